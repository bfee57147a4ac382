/*
 * AppBarLayout behavior whose nested scrolling can be switched off. While noScroll is true,
 * onStartNestedScroll refuses every nested scroll, so scrolling content no longer moves the app
 * bar; otherwise the default behavior applies. The two-argument constructor lets the behavior be
 * created from layout XML.
 */
package com.peldadex.kitapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class NoScrollBehavior extends AppBarLayout.Behavior {
    public boolean noScroll;

    public NoScrollBehavior() {
    }

    public NoScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNoScroll() {
        return noScroll;
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }


    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child,
            View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The flag is read only when a scroll starts, so setting it during a scroll that was
        // already accepted does not stop that scroll.
        if (noScroll) {
            return false;
        } else {
            return super.onStartNestedScroll(
                    parent, child, directTargetChild, target, nestedScrollAxes,
                    type);
        }
    }
}
