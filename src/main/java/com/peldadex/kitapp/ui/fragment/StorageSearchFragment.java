/*
 * Shows a paged, pull-to-refresh list of search results for one storage tab. onCreateViewLazy sets
 * the layout first, because setupUI uses views from it. setupUI reads the tab id and search text
 * from the arguments, joins a StorageSecondAdapter to a MyUltraRefreshLayout and starts a refresh.
 * The layout asks for each page through getPageData, which sends the search request and reports
 * the result back with resultLoadData.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StorageSecondAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.NewsListBean;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StorageSearchFragment extends AutoLazyFragment implements  AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private StorageSecondAdapter storageSecondAdapter;
    int position;
    int channelid;
    String searchKey;

    /**
     * The arguments start as an empty Bundle. Unless a caller adds "id" and "searchKey" to it
     * before the view is created, setupUI reads tab id 0 and a null search text (getString returns
     * null for a missing key).
     */
    public static StorageSearchFragment getInstance() {
        StorageSearchFragment fragment = new StorageSearchFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_storagesecond);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        mLayoutManager = new LinearLayoutManager(mContext);
        position = bundle.getInt("position", 0);
        channelid=bundle.getInt("id",0);
        searchKey=bundle.getString("searchKey");
        baseRefreshLayout = new MyUltraRefreshLayout<List<StorageBean>>(ptrRefresh, mContext, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storageSecondAdapter = new StorageSecondAdapter(ptrRefresh);
        baseRefreshLayout.setAdapter(storageSecondAdapter);

        // Registers this fragment as the AdvRefreshListener that supplies page data, keyed by its
        // class name with "1" appended.
        baseRefreshLayout.setAdvRefreshListener(this, this.getClass().getName() + "1");
        baseRefreshLayout.refresh();
    }

    /**
     * The refresh layout calls this with the page number it wants, and each call sends one
     * request.
     */
    @Override
    public void getPageData(int page) {
        getNewsListData(page);
    }

    private void getNewsListData(int page) {
        // All search fields go into one encoded "dbd_data" value on top of AppApi's base
        // parameters. The page size is fixed at 10 here, and the same 10 is passed to
        // resultLoadData below, so the two must be changed together.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("page", page);
        httpParamsEncode.put("offset", 10);
        httpParamsEncode.put("tab_id", channelid);
        httpParamsEncode.put("name", searchKey);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.GK_SEARCH_LIST,
                new HttpJsonCallBackRasDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean response) {
                        // A response with data passes its list, its total count and the page size
                        // 10. A null response, or one without data, is reported with nulls in the
                        // same way as a failure.
                        if (response != null && response.getData() != null) {
                            baseRefreshLayout.resultLoadData(response.getData().getList(), response.getData().getCount(), 10);
                        }else {
                            baseRefreshLayout.resultLoadData(null, null);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String message, String json) {
                        baseRefreshLayout.resultLoadData(new ArrayList<>(),0);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String json) {
                        baseRefreshLayout.resultLoadData(null, null);

                    }
                }
        );
    }

    /**
     * 返回RecyclerView
     *
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }
}
