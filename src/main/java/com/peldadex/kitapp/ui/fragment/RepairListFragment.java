/*
 * Shows a paged list of repair entries, shown as StorageBean rows. onCreateViewLazy inflates the
 * layout, then setupUI wires the refresh layout with a StorageReportListAdapter and this listener
 * and starts a refresh. getPageData asks SEND_REPAIR_LIST for 20 rows per page and reports rows,
 * an empty page or failure through resultLoadData. Each lazy resume requests page 1 again.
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

public class RepairListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    /**
     * Typed on StorageBean; the NewsListBean response's list is passed in directly, so its rows
     * must be StorageBean values.
     */
    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;

    /**
     * No arguments are needed; every request uses the same URL and page size.
     */
    public static Fragment getInstance() {
        return new RepairListFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {
        // Created only after setContentView, when ptrRefresh is bound.
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseRefreshLayout.setAdapter(new StorageReportListAdapter(ptrRefresh, 0));
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }

    @Override
    public void getPageData(final int requestPageNo) {
        final HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("page", requestPageNo);
        // offset is the page size and must match the 20 passed to resultLoadData below.
        paramsEncode.put("offset", 20);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEND_REPAIR_LIST, new HttpJsonCallBackRasDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean newsListBean) {
                if (newsListBean == null || newsListBean.getData() == null) {
                    // A 404 with no data becomes an empty page reported as the previous page
                    // number, e.g. page 2 reports 1. Any other missing data is treated as a
                    // failure.
                    if (newsListBean != null && newsListBean.getCode() == 404)
                        baseRefreshLayout.resultLoadData(new ArrayList<StorageBean>(), requestPageNo - 1);
                    else
                        baseRefreshLayout.resultLoadData(null, null);
                } else {
                    // Rows, server total and page size 20 let the layout decide whether further
                    // pages exist.
                    baseRefreshLayout.resultLoadData(newsListBean.getData().getList(), newsListBean.getData().getCount(), 20);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Ends the load with an empty list and no page number.
                baseRefreshLayout.resultLoadData(new ArrayList<StorageBean>(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // null for both list and page marks the load as failed.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Page 1 is requested on every lazy resume, on top of the refresh that setupUI starts.
        getPageData(1);
    }

}
