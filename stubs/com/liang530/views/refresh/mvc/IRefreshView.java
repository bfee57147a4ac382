// Stand-in for the liang530 base library's pull-to-refresh view interface of BaseRefreshLayout.
package com.liang530.views.refresh.mvc;

import android.view.View;

/**
 * The pull-to-refresh frame that a BaseRefreshLayout drives, e.g. a wrapper of an ultra-ptr
 * PtrFrameLayout: its content view holds the list, a pull calls the listener's onRefresh, and
 * refreshComplete closes the pull header.
 */
public interface IRefreshView {
    /** The content of the frame: a RecyclerView, or a view group with one inside. */
    View getContentView();

    void setOnRefreshListener(OnRefreshListener listener);

    void refreshComplete();

    /** Key under which the frame's header keeps its last update time; nothing by default. */
    default void setLastUpdateTimeKey(String key) {
    }

    interface OnRefreshListener {
        void onRefresh();
    }
}
