/*
 * Shows one paged video feed from MAIN_INDEX, built lazily when the fragment's view is first
 * created. setupUI reads the request type from the "id" argument, connects CoverAdapter to a
 * refresh layout and starts the first refresh, which calls getPageData. Each response fills the
 * list, and on page 1 it may also replace the banner. getInstance supplies an empty Bundle, so the
 * type stays 0 unless a caller puts "id" into the arguments.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CoverAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.bean.VideoListBean;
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

/**
 * One video tab; the "id" argument chosen by VideoChannelFragment becomes the request type. Page 1
 * also brings the banner.
 */
public class VideoFragment extends AutoLazyFragment implements AdvRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    private BaseRefreshLayout<List<VideoBean>> baseRefreshLayout;

    private CoverAdapter coverAdapter;

    /**
     * Sent with every request as "type". Defaults to 0 when the argument is missing.
     */
    private int type;

    public static VideoFragment getInstance() {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        // The Bundle is empty, so a caller can add "id" through getArguments() before the view is
        // created.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_cover);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read once at setup, so changing the argument after the view is built does not change
            // the feed.
            type = bundle.getInt("id", 0);
        }
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        coverAdapter = new CoverAdapter(this, mActivity, ptrRefresh);
        baseRefreshLayout.setAdapter(coverAdapter);
        // With this fragment as the listener, refresh() and later page loads call getPageData.
        baseRefreshLayout.setAdvRefreshListener(this);
        baseRefreshLayout.refresh();
    }

    //HTTP  网络数据处理
    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode http = new HttpParamsEncode();

        http.put("page", requestPageNo);
        // Page size 10; it must match the 10 passed to resultLoadData below.
        http.put("offset", 10);
        // The feed type travels inside the same encoded "dbd_data" as the paging fields.
        http.put("type", type);

        httpParams.put("dbd_data", http.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.MAIN_INDEX, new HttpJsonCallBackRasDialog<VideoListBean>() {
            @Override
            public void onDataSuccess(VideoListBean result) {
                if (result != null && result.getData() != null) {
                    // The banner comes with page 1 only, and only a non-empty one replaces it.
                    if (requestPageNo == 1 && result.getData().getBanner() != null
                            && result.getData().getBanner().getCount() != 0) {
                        coverAdapter.notifyDataChanged(result.getData().getBanner().getList(), 1);
                    }
                    baseRefreshLayout.resultLoadData(result.getData().getList(), result.getData().getCount(), 10);
                } else {
                    baseRefreshLayout.resultLoadData(null, null);
                }
            }

            @Override
            public void onJsonSuccess(int errorNo, String strMsg, String t) {
                // This path passes an empty list with a null count, unlike the failure path, which
                // passes a null list.
                baseRefreshLayout.resultLoadData(new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorMsg) {
                // A failed request ends the load with nulls, the same as a reply with no data.
                baseRefreshLayout.resultLoadData(null, null);
            }
        });
    }

    /**
     * Returns null before the lazy view is created and after the binding is cleared.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
