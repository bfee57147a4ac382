/*
 * Shows paged search results for storage items within one tab. getInstance attaches an empty
 * Bundle, and setupUI reads position, id and searchKey from it once, then wires the refresh layout
 * with a StorageSecondAdapter and starts a refresh. Each getPageData call goes through
 * getNewsListData, which sends page, page size 10, tab_id and name to SEARCH_LIST. The result, an
 * empty page or a failure is fed into resultLoadData.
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

public class SearchStorageFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    private StorageSecondAdapter storageSecondAdapter;
    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the arguments but not used in any request.
     */
    int position;
    String searchKey;
    /**
     * Sent as tab_id; 0 when the id argument is absent.
     */
    int channelid;

    public static SearchStorageFragment getInstance() {
        SearchStorageFragment searchStorageFragment = new SearchStorageFragment();
        // A Bundle is always attached, so getArguments in setupUI is non-null; the keys setupUI
        // reads can be put into it before the view is created.
        searchStorageFragment.setArguments(new Bundle());
        return searchStorageFragment;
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
        // The arguments are read once here, so changing them later does not change the requests.
        // searchKey is null if it was never put.
        position = bundle.getInt("position", 0);
        channelid = bundle.getInt("id", 0);
        searchKey = bundle.getString("searchKey");
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext, 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storageSecondAdapter = new StorageSecondAdapter(ptrRefresh);
        baseRefreshLayout.setAdapter(storageSecondAdapter);
        // The key is the class name with "1" appended, e.g.
        // "com.peldadex.kitapp.ui.fragment.SearchStorageFragment1". This keeps it distinct from the
        // user search key.
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + 1);
        // Starts loading right away; this calls back into getPageData.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(final int requestPageNo) {
        // Paging calls are forwarded unchanged to the request builder.
        getNewsListData(requestPageNo);
    }

    private void getNewsListData(final int requestPageNo) {
        final HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("page", requestPageNo);
        // Page size 10, which must match the 10 passed to resultLoadData.
        paramsEncode.put("offset", 10);
        paramsEncode.put("tab_id", channelid);
        paramsEncode.put("name", searchKey);
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEARCH_LIST, new HttpJsonCallBackRasDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean newsListBean) {
                // Unlike the repair and purse lists, there is no 404 case here: any missing data
                // is reported as a failure.
                if (newsListBean == null || newsListBean.getData() == null)
                    baseRefreshLayout.resultLoadData(null, null);
                else {
                    // Rows, server total and page size 10 let the layout tell whether more pages
                    // remain.
                    baseRefreshLayout.resultLoadData(newsListBean.getData().getList(), newsListBean.getData().getCount(), 10);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // Ends with an empty list and page 0, where the repair and purse lists pass null.
                baseRefreshLayout.resultLoadData(new ArrayList<StorageBean>(), 0);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }


    /**
     * Exposes the list to a host; it is null until the view is bound.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
    }
}
