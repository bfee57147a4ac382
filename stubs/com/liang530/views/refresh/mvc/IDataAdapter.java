// Stand-in for the liang530 base library's IDataAdapter (the list adapter side of BaseRefreshLayout).
package com.liang530.views.refresh.mvc;

/**
 * An adapter that BaseRefreshLayout fills page by page. DATA is the page type, a List of rows.
 */
public interface IDataAdapter<DATA> {
    /** Shows a loaded page: with isRefresh it replaces the rows, otherwise it is appended. */
    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    boolean isEmpty();
}
