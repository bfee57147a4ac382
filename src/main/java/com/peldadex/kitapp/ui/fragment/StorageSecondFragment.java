/*
 * Shows a paged, pull-to-refresh list of storage items for one category. setupUI reads the
 * category id from the arguments, joins a StorageSecondAdapter to a MyUltraRefreshLayout and
 * starts a refresh. The layout then asks for each page through getPageData. That method sends the
 * list request and reports the response, or the failure, back through resultLoadData.
 * onCreateViewLazy sets the layout before setupUI runs, because setupUI uses its views.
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

public class StorageSecondFragment extends AutoLazyFragment implements  AdvRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    private BaseRefreshLayout<List<StorageBean>> baseRefreshLayout;
    private LinearLayoutManager mLayoutManager;
    private StorageSecondAdapter storageSecondAdapter;
    int position;
    int channelid;

    /**
     * The Bundle starts empty, so setupUI reads category id 0 unless a caller puts "id" into the
     * arguments before the view is created.
     */
    public static StorageSecondFragment getInstance() {
        StorageSecondFragment storageSecondFragment = new StorageSecondFragment();
        Bundle bundle = new Bundle();
        storageSecondFragment.setArguments(bundle);
        return storageSecondFragment;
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
        // Unlike StorageSearchFragment, this refresh layout is built without the third constructor
        // argument.
        baseRefreshLayout = new MyUltraRefreshLayout<List<StorageBean>>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storageSecondAdapter = new StorageSecondAdapter(ptrRefresh);
        baseRefreshLayout.setAdapter(storageSecondAdapter);

        // Registers this fragment as the page source under the key "class name plus 1". The class
        // name differs from the search fragment's, so the two keys never clash.
        baseRefreshLayout.setAdvRefreshListener(this, this.getClass().getName() + "1");
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        getNewsListData(page);
    }

    private void getNewsListData(int page) {
        // The category id is sent as "type" rather than "tab_id", with no search text. It is
        // encoded into the single "dbd_data" value, with a page size of 10 that matches the 10
        // given to resultLoadData.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("page", page);
        httpParamsEncode.put("offset", 10);
        httpParamsEncode.put("type", channelid);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.STORAGE_SECOND_LIST,
                new HttpJsonCallBackRasDialog<NewsListBean>() {
                    @Override
                    public void onDataSuccess(NewsListBean response) {
                        // A missing response or missing data is reported with nulls, the same as
                        // onFailure. Only a full response passes its list, total count and page
                        // size.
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
