/*
 * Adapts a PtrFrameLayout to the IRefreshView that BaseRefreshLayout drives. A pull on the frame
 * calls the refresh listener, refreshComplete ends the frame's indicator, and the last-update key
 * reaches only the classic frame.
 */
package com.peldadex.kitapp.base;

import android.content.Context;
import android.view.View;

import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IRefreshView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Paging over a list inside an ultra-ptr pull-to-refresh frame: pulling down reloads page 1.
 */
public class MyUltraRefreshLayout<DATA> extends BaseRefreshLayout<DATA> {

    public MyUltraRefreshLayout(PtrFrameLayout ptr, Context context) {
        // Uses type 0 for lists that give no type.
        this(ptr, context, 0);
    }

    /**
     * type names the kind of list (2 play history, 3 search results); every kind pages alike.
     */
    public MyUltraRefreshLayout(PtrFrameLayout ptr, Context context, int type) {
        // type is not used; each type builds the same RefreshView around the frame.
        super(new RefreshView(ptr));
    }

    static class RefreshView implements IRefreshView {
        private final PtrFrameLayout ptr;

        RefreshView(PtrFrameLayout ptr) {
            this.ptr = ptr;
        }

        @Override
        public View getContentView() {
            return ptr.getContentView();
        }

        @Override
        public void setOnRefreshListener(final OnRefreshListener listener) {
            // Setting a handler replaces any earlier one, so only the latest listener receives
            // refreshes.
            ptr.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    listener.onRefresh();
                }
            });
        }

        @Override
        public void refreshComplete() {
            ptr.refreshComplete();
        }

        @Override
        public void setLastUpdateTimeKey(String key) {
            // Any other kind of PtrFrameLayout ignores the key.
            if (ptr instanceof PtrClassicFrameLayout) {
                ((PtrClassicFrameLayout) ptr).setLastUpdateTimeKey(key);
            }
        }
    }
}
