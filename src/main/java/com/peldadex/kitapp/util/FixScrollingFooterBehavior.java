/*
 * Pads the bottom of a scrolling view placed under an AppBarLayout by the distance the bar can
 * still collapse. On each app bar change, the base ScrollingViewBehavior positions the child
 * first, then the padding is recomputed as total scroll range plus the bar's top. With a range of
 * 200, an expanded bar (top 0) gives 200, top -100 gives 100, and a fully collapsed bar gives 0.
 */
package com.peldadex.kitapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    public FixScrollingFooterBehavior() {
    }

    /**
     * Used when the behavior is named in a layout_behavior attribute, which CoordinatorLayout
     * instantiates through this two-argument constructor.
     */
    public FixScrollingFooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppBarLayout appBarLayout;
    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Caches the first dependency; the base behavior depends only on AppBarLayout views, so
        // the cast holds.
        if (appBarLayout == null) appBarLayout = (AppBarLayout) dependency;
        boolean result = super.onDependentViewChanged(parent, child, dependency);

        int paddingBottom = calculateBottomPadding(appBarLayout);


        boolean paddingChanged = paddingBottom != child.getPaddingBottom();

        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(),child.getPaddingTop(),child.getPaddingRight(), paddingBottom);
            child.requestLayout();
        }
        // True when the base moved the child or the padding changed, which tells CoordinatorLayout
        // that the child was modified.
        return result || paddingChanged;
    }

    private int calculateBottomPadding(AppBarLayout abl) {
        return abl.getTotalScrollRange() + abl.getTop();
    }


}
