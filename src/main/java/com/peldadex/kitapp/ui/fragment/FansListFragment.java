/*
 * Shows a paged, pull-to-refresh list of UserListBean.UserBean items for the member id passed to
 * getInstance. As the AdvRefreshListener, the fragment has its getPageData(page) called by
 * MyUltraRefreshLayout, which is also given to UserAdapter. Each request goes to
 * AppApi.MY_FANS_LIST with the id, the page and a page size of 20. The "from" argument chooses
 * which AppApi.getHttpParams variant the request is built on. setupUI reads the arguments and
 * starts a refresh, and onResumeLazy requests page 1 again on every lazy resume.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.UserAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.UserListBean;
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

public class FansListFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    /**
     * This layout owns paging: it calls getPageData and receives the results through
     * resultLoadData.
     */
    private BaseRefreshLayout<List<UserListBean.UserBean>> baseRefreshLayout;
    /**
     * Read in setupUI from the arguments that getInstance sets, so an instance rebuilt by the
     * framework keeps them.
     */
    int mfrom, memid;

    /**
     * The id is stored under "memid" and from under "from", the keys setupUI reads back.
     */
    public static Fragment getInstance(int id, int from) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memid", id);
        bundle.putInt("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {
        // getArguments() is used without a null check, so it relies on the Bundle that getInstance
        // attaches.
        memid = getArguments().getInt("memid");
        mfrom = getArguments().getInt("from");
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // UserAdapter receives the refresh layout itself as well as the context.
        UserAdapter userAdapter = new UserAdapter(mContext, baseRefreshLayout);
        baseRefreshLayout.setAdapter(userAdapter);
        // The listener is registered before refresh() so that the refresh can call getPageData
        // with memid and mfrom already read.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));
    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams;
        // A "from" value of 0 builds the request on getHttpParams(true); every other value uses
        // getHttpParams(false).
        if (mfrom == 0) {
            httpParams = AppApi.getHttpParams(true);
        } else {
            httpParams = AppApi.getHttpParams(false);
        }
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("id", memid);
        paramsEncode.put("page", requestPageNo);
        // 20 is the page size. It must match the 20 passed to resultLoadData below.
        paramsEncode.put("offset", 20);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.MY_FANS_LIST, new HttpJsonCallBackRasDialog<UserListBean>() {
                    @Override
                    public void onDataSuccess(UserListBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // The layout gets this page's list, the server's total count and the
                            // page size of 20.
                            baseRefreshLayout.resultLoadData(bean.getData().getList(), bean.getData().getCount(), 20);
                        } else if (bean != null && bean.getCode() == 404) {
                            // A 404 with no data ends paging at the previous page. For example, a
                            // 404 on page 2 reports page 1 as the last page.
                            baseRefreshLayout.resultLoadData(new ArrayList<>(), requestPageNo - 1);
                        } else {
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
                        // Network or server failures report null values so the layout treats the
                        // load as failed.
                        baseRefreshLayout.resultLoadData(null, null);
                    }
                });
    }

    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Every lazy resume reloads page 1 for the same memid, on top of the refresh that setupUI
        // started.
        getPageData(1);
    }
}
