// Stand-in for the liang530 base library's AdvRefreshListener (page requests of BaseRefreshLayout).
package com.liang530.views.refresh.mvc;

/**
 * Loads one page for a BaseRefreshLayout and answers with one of its resultLoadData calls.
 * Pages are 1-based: refresh asks for page 1, load-more for the page after the last one shown.
 */
public interface AdvRefreshListener {
    void getPageData(int requestPageNo);
}
