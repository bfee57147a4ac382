/*
 * Shows a paged list of videos for one member id. getInstance puts the id in the arguments, and
 * setupUI reads it when the view is lazily created. setupUI then wires a pull-to-refresh layout to
 * a VideoListAdapter, registers this fragment as the layout's page loader and starts a refresh.
 * getPageData requests one page of 20 items and always hands a result back to the refresh layout,
 * which feeds the adapter. A list, an empty list or null is passed depending on the response.
 * onResumeLazy reloads page 1 each time the fragment becomes visible.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.VideoListAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.UserOtherBean;
import com.peldadex.kitapp.bean.VideoBean;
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

public class UserVideoListFragment extends AutoLazyFragment implements AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;

    private BaseRefreshLayout<List<VideoBean>> baseRefreshLayout;
    private VideoListAdapter videoListAdapter;
    /**
     * Member id sent as "mid"; stays 0 when the fragment has no arguments.
     */
    private int memid;


    /**
     * The id goes into the arguments so a fragment recreated by the system still has it.
     */
    public static Fragment getInstance(int memid) {
        UserVideoListFragment fragment = new UserVideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memid", memid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list_message);
        setupUI();
    }

    private void setupUI() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            memid = arguments.getInt("memid", 0);
        }

        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        videoListAdapter = new VideoListAdapter(mContext, baseRefreshLayout);
        baseRefreshLayout.setAdapter(videoListAdapter);
        // The refresh layout calls getPageData back through this listener; the key is the class
        // name with "1" appended.
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
        baseRefreshLayout.refresh();
        ptrRefresh.autoRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical divider drawn between rows, with 1 passed as its size and the line_text color.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_text)));


    }

    @Override
    public void getPageData(final int requestPageNo) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("page", requestPageNo);
        // Page size 20; it must match the 20 passed to resultLoadData below, or the page count
        // worked out from the total would be off.
        httpParamsEncode.put("offset", 20);
        httpParamsEncode.put("mid", memid);
        // All request fields are packed into the single encoded "dbd_data" parameter.
        httpParams.put("dbd_data", httpParamsEncode.getEncode());


        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SEND_VIDEO_LIST, new HttpJsonCallBackRasDialog<UserOtherBean>() {
            @Override
            public void onDataSuccess(UserOtherBean data) {
                if (data != null && data.getData() != null) {

                    // Hands over the page items, the server's total count and the page size, so
                    // the layout can tell how far the list reaches; for example, a total of 45 at
                    // 20 per page spans three pages.
                    baseRefreshLayout.resultLoadData(data.getData().getVideo_list(), data.getData().getVideo_count(), 20);
                } else {
                    // A 404 code with no data is reported as an empty page at the previous page
                    // number, so asking for page 3 reports page 2.
                    if (data != null && data.getCode() == 404) {
                        baseRefreshLayout.resultLoadData(new ArrayList(), requestPageNo - 1);
                    } else {
                        // Null list and null page report the load as failed.
                        baseRefreshLayout.resultLoadData(null, null);
                    }

                }

            }

            @Override
            public void onJsonSuccess(int code, String msg, String strJson) {
                // A response the callback did not turn into data is treated as an empty result.
                baseRefreshLayout.resultLoadData(new ArrayList(), null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String strJson) {

                baseRefreshLayout.resultLoadData(null, null);
            }

        });

    }


    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        // Every resume reloads from page 1, in addition to the refresh started in setupUI.
        getPageData(1);
    }
}
