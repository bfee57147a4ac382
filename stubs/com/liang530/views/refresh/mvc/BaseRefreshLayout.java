// Stand-in for the liang530 base library's BaseRefreshLayout: the paging core of the app's lists.
package com.liang530.views.refresh.mvc;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drives a paged list inside a pull-to-refresh frame (an {@link IRefreshView}).
 * <p>
 * refresh() (or a pull on the frame) asks the AdvRefreshListener for page 1; scrolling to the end
 * of the RecyclerView, or loadMore(), asks for the page after the last one shown while pages are
 * left. The listener answers with resultLoadData: null data is a failure (the rows stay and the
 * same page may be asked again), an empty list an empty page, and a page is handed to the
 * adapter through IDataAdapter.notifyDataChanged, replacing the rows for page 1 and appended
 * otherwise. No page is left once the page shown reaches maxPage, or the count of rows.
 */
public class BaseRefreshLayout<DATA> {

    protected final IRefreshView refreshView;
    private IDataAdapter<DATA> dataAdapter;
    private AdvRefreshListener advRefreshListener;
    private RecyclerView recyclerView;
    /** Last page handed to the adapter. */
    private int pageNo;
    /** Page asked for and not answered yet; 0 when none. */
    private int requestPageNo;
    private boolean hasMore;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isAtEnd(rv)) {
                loadMore();
            }
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy > 0 && isAtEnd(rv)) {
                loadMore();
            }
        }
    };

    public BaseRefreshLayout(IRefreshView refreshView) {
        this.refreshView = refreshView;
        refreshView.setOnRefreshListener(new IRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /** Keeps the adapter and sets it on the RecyclerView found in the frame's content view. */
    public void setAdapter(IDataAdapter<DATA> adapter) {
        dataAdapter = adapter;
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        recyclerView = findRecyclerView(refreshView.getContentView());
        if (recyclerView != null) {
            recyclerView.setAdapter((RecyclerView.Adapter) adapter);
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        advRefreshListener = listener;
    }

    /** lastUpdateTimeKey names where the frame's header keeps the time of its last refresh. */
    public void setAdvRefreshListener(AdvRefreshListener listener, String lastUpdateTimeKey) {
        advRefreshListener = listener;
        refreshView.setLastUpdateTimeKey(lastUpdateTimeKey);
    }

    /** Asks for page 1; its rows replace the ones shown. */
    public void refresh() {
        request(1);
    }

    /**
     * Asks for the next page, unless a page is still loading or none is left. Scrolling to the end
     * of the list calls this. Returns whether a page was asked for.
     */
    public boolean loadMore() {
        if (requestPageNo != 0 || !hasMore) {
            return false;
        }
        request(pageNo + 1);
        return true;
    }

    /**
     * Answers the page asked for. maxPage is the number of pages, null when unknown (then no
     * further page is asked for). An answer that nothing here asked for, as when the screen calls
     * getPageData(1) itself, counts as page 1.
     */
    public void resultLoadData(DATA data, Integer maxPage) {
        int page = requestPageNo != 0 ? requestPageNo : 1;
        requestPageNo = 0;
        if (page == 1) {
            refreshView.refreshComplete();
        }
        if (data == null) {
            return;
        }
        pageNo = page;
        hasMore = maxPage != null && page < maxPage;
        if (dataAdapter != null) {
            dataAdapter.notifyDataChanged(data, page == 1);
        }
    }

    /** Answers the page asked for, with the total count of rows and the page size asked for. */
    public void resultLoadData(DATA data, int count, int pageSize) {
        resultLoadData(data, pageSize > 0 ? (count + pageSize - 1) / pageSize : 0);
    }

    private void request(int page) {
        requestPageNo = page;
        if (advRefreshListener != null) {
            advRefreshListener.getPageData(page);
        }
    }

    private static boolean isAtEnd(RecyclerView rv) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            return last != RecyclerView.NO_POSITION && last >= layoutManager.getItemCount() - 1;
        }
        return !rv.canScrollVertically(1);
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
