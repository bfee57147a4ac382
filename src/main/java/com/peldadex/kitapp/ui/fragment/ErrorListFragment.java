/*
 * Shows a paged, pull-to-refresh list backed by StorageReportListAdapter. As the
 * AdvRefreshListener, the fragment has its getPageData(page) called by MyUltraRefreshLayout.
 * getPageData requests AppApi.SEND_ERROR_LIST with the page number and a page size of 20, packed
 * into the "dbd_data" parameter. Each callback path returns its result to the layout through
 * resultLoadData. setupUI starts a refresh when the lazy view is created, and onResumeLazy
 * requests page 1 again on every lazy resume.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageReportListAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.NewsListBean;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ErrorListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    /**
     * This layout owns paging: it calls getPageData and receives the results through
     * resultLoadData.
     */
    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;

    public static Fragment getInstance() {
        return new ErrorListFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {

        // The refresh layout wraps ptrRefresh and must exist before getPageData runs, because the
        // callbacks write to it.
        baseRefreshLayout=new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        StorageReportListAdapter storAdapter = new StorageReportListAdapter(ptrRefresh,1);
        baseRefreshLayout.setAdapter(storAdapter);
        // The listener is registered before refresh() so that the refresh triggered on the next
        // line can call getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The divider is drawn between rows in the line_text color.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("page", requestPageNo);
        // 20 is the page size. It must match the 20 passed to resultLoadData below, or the
        // layout's paging would not line up with the server's pages.
        paramsEncode.put("offset", 20);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.SEND_ERROR_LIST, new HttpJsonCallBackRasDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // The layout gets this page's list, the server's total count and the
                            // page size of 20.
                            baseRefreshLayout.resultLoadData(bean.getData().getList(), bean.getData().getCount(), 20);
                        } else if (bean != null && bean.getCode() == 404) {
                            // A 404 with no data is treated as having no more pages, so an empty
                            // list is reported with the previous page number. For example,
                            // requesting page 3 and getting 404 reports page 2 as the last page.
                            baseRefreshLayout.resultLoadData(new ArrayList<>(), requestPageNo - 1);
                        } else {
                            // A null bean, or any code other than 404 without data, is reported as
                            // a failed load with null values.
                            baseRefreshLayout.resultLoadData(null, null);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        // A reply that reaches onJsonSuccess instead of onDataSuccess shows as an
                        // empty list with no page information.
                        baseRefreshLayout.resultLoadData(new ArrayList<>(), null);
                    }

                    @Override
                    public void onFailure(int code, String msg, String json) {
                        baseRefreshLayout.resultLoadData(null, null);
                    }
                });
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Every lazy resume reloads page 1, on top of the refresh that setupUI started.
        getPageData(1);
    }
}
