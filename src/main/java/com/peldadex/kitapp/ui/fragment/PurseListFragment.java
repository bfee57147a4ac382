/*
 * Shows a paged list of purse records from one of two logs, chosen by an int argument. getInstance
 * stores the type in the arguments Bundle. onCreateViewLazy inflates the layout, then setupUI
 * reads the type, wires the refresh layout with its adapter and this listener, and starts a
 * refresh. The refresh layout calls getPageData with a page number. getPageData asks for 20 rows
 * from the get log or the cash log and reports rows, an empty page or failure back through
 * resultLoadData.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.PursetListAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.PurseListBean;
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

public class PurseListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    /**
     * Holds the paging state; every network callback in getPageData reports into it.
     */
    private BaseRefreshLayout<List<PurseListBean.PurseRecordBean>> baseRefreshLayout;

    /**
     * Argument key under which getInstance stores the log type.
     */
    public static final String TYPE = "type";
    public static final int TYPE_GET = 0x01;
    public static final int TYPE_CASH = 0x02;
    private int type;

    /**
     * The type goes into the arguments rather than a field, so it is restored when Android
     * re-creates the fragment.
     */
    public static Fragment getInstance(int type) {
        PurseListFragment purseListFragment = new PurseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        purseListFragment.setArguments(bundle);
        return purseListFragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        // With no arguments at all, type keeps its default 0, which is not TYPE_GET, so
        // getPageData uses the cash log. With arguments but no key, the default is TYPE_GET.
        if (bundle != null)
            type = bundle.getInt(TYPE, TYPE_GET);
        // Built here, after setContentView, because ptrRefresh is only bound once the layout is
        // inflated.
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        baseRefreshLayout.setAdapter(new PursetListAdapter(ptrRefresh));
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();

        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));

    }

    @Override
    public void getPageData(final int requestPageNo) {
        final HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        final String url;
        // Any type other than TYPE_GET selects the cash log, including TYPE_CASH and 0.
        if (type == TYPE_GET)
            url = AppApi.SEND_GET_LOG;
        else
            url = AppApi.SEND_CASH_LOG;
        paramsEncode.put("page", requestPageNo);
        // offset is the page size; the same 20 is passed to resultLoadData below, so both sides
        // agree on the page length.
        paramsEncode.put("offset", 20);
        // The paging fields travel encoded in a single dbd_data parameter, added to the common
        // params from getHttpParams(true).
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(url, new HttpJsonCallBackRasDialog<PurseListBean>() {
            @Override
            public void onDataSuccess(PurseListBean purseListBean) {
                if (purseListBean == null || purseListBean.getData() == null) {
                    // A 404 code with no data is reported as an empty page with the previous page
                    // number, e.g. a request for page 3 reports 2. Any other missing data reports
                    // failure with null, null.
                    if (purseListBean != null && purseListBean.getCode() == 404)
                        baseRefreshLayout.resultLoadData(new ArrayList<PurseListBean.PurseRecordBean>(), requestPageNo - 1);
                    else
                        baseRefreshLayout.resultLoadData(null, null);
                } else {
                    // Passes the rows, the server's total count and the page size 20, which the
                    // layout uses to judge whether more pages remain.
                    baseRefreshLayout.resultLoadData(purseListBean.getData().getList(), purseListBean.getData().getCount(), 20);

                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // This callback ends the load with an empty list and a null page, unlike
                // onFailure, which passes null for the list too.
                baseRefreshLayout.resultLoadData(new ArrayList<PurseListBean.PurseRecordBean>(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // null for both values is the failure signal used on every error path in this
                // class.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
    }

}
