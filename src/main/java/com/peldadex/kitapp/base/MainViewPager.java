/*
 * Turns off user swiping when noScroll is set by refusing both to intercept and to handle touches,
 * which leaves them to the child views; setCurrentItem still changes pages.
 */
package com.peldadex.kitapp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off (setNoScroll); pages still change through
 * setCurrentItem.
 */
public class MainViewPager extends ViewPager {
    private boolean noScroll;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The short circuit skips super when noScroll is set, so the pager starts no drag at all.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
