/*
 * Keeps a height per page position in a map and forces the pager to measure at the height stored
 * for the current page, so pages of different heights don't share one size. Callers record heights
 * with addHeight, then call resetHeight when the page changes, which updates currentPage and the
 * layout params together.
 */
package com.peldadex.kitapp.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

//按页保存高度，测量时使用当前页的高度
public class CustomViewPager extends ViewPager {
    private Map<Integer,Integer> map = new HashMap<>(3);
    private int currentPage;
    public CustomViewPager(Context context) {
        this(context,null);
    }
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height=0;
        // A stored height is used only when the map holds more entries than the current index,
        // e.g. three stored heights and currentPage 1; otherwise the pager measures with an exact
        // height of 0.
        if(map.size()>currentPage){
            height = map.get(currentPage);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * 重置高度
     * @param current
     */
    public void resetHeight(int current){
        currentPage=current;
        MarginLayoutParams layoutParams = (MarginLayoutParams)getLayoutParams();
        if (map.size() > currentPage) {
            if (layoutParams==null){
                layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, map.get(current));
            }else{
                layoutParams.height = map.get(current);
            }
            setLayoutParams(layoutParams);
        }
    }
    /**
     * 保存位置与对应页的高度
     * @param position
     * @param height
     */
    public void addHeight(int position, int height) {
        map.put(position, height);
    }
}
