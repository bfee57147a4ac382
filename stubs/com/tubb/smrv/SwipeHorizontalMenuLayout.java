// Stand-in for tubb's SwipeHorizontalMenuLayout (a list row that swipes left to show a menu).
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row of two children: the content (id smContentView, else the first child) fills the row, and
 * the menu (the other child, e.g. id smMenuViewRight) waits past its right edge. A horizontal drag
 * to the left slides the menu in; on release the row snaps open when more than half of the menu
 * shows, else closed. A row that leaves the window closes.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {

    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private float lastX;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            scrollTo(0, 0);
        }
    }

    private View contentView() {
        int id = getResources().getIdentifier("smContentView", "id", getContext().getPackageName());
        View content = id != 0 ? findViewById(id) : null;
        return content != null && content.getParent() == this ? content : getChildAt(0);
    }

    private View menuView() {
        View content = contentView();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != content) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * This stub always lays the second child out past the right edge as the menu, whereas tubb's
     * layout also takes a left menu (smMenuViewLeft) that a swipe to the right opens.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = contentView();
        View menu = menuView();
        if (content == null || menu == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        content.layout(0, 0, width, content.getMeasuredHeight());
        menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (!dragging && swipeEnable && menuView() != null && dx > touchSlop
                        && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View menu = menuView();
        if (!swipeEnable || menu == null) {
            return super.onTouchEvent(ev);
        }
        int menuWidth = menu.getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Here the row jumps open or shut at once, while tubb's layout animates
                    // opening and closing with a Scroller.
                    scrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
                    dragging = false;
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
