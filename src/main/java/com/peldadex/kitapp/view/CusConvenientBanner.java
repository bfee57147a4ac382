/*
 * Banner that, once a parent is given through setParentView, asks that parent not to intercept
 * touches. This happens for every event other than ACTION_UP that passes through
 * dispatchTouchEvent, onInterceptTouchEvent or onTouchEvent, so a scrolling container cannot take
 * the banner's swipes. With no parent set, it behaves exactly like ConvenientBanner.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.liang530.views.convenientbanner.ConvenientBanner;

public class CusConvenientBanner<T> extends ConvenientBanner {

    /**
     * Until this is called mView is null and none of the touch hooks asks anything of a parent.
     */
    public void setParentView(ViewGroup mView) {
        this.mView = mView;
    }

    private ViewGroup mView;
    public CusConvenientBanner(Context context) {
        super(context);
    }

    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != mView) {
            // Only ACTION_UP is skipped, so down, move and cancel events each renew the request
            // before the superclass handles the event.
            if (ev.getAction()!=MotionEvent.ACTION_UP) {
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != mView) {
            if (ev.getAction()!=MotionEvent.ACTION_UP) {
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(ev);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (null != mView) {
            if (ev.getAction()!=MotionEvent.ACTION_UP) {
                mView.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
