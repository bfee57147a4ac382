// Stand-in for the app's customised FlycoTabLayout tab strip CustomSlidingTablayout (the served SlidingTabLayout as it is).
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served SlidingTabLayout: setViewPager makes a tab per page from the pager's page titles and
 * follows the pager; setCurrentTab shows a page. Its tl_* attributes apply as they do there.
 */
public class CustomSlidingTablayout extends SlidingTabLayout {

    public CustomSlidingTablayout(Context context) {
        super(context);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
