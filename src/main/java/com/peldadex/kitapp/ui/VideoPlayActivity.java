/*
 * Shows a paged, pull-to-refresh list of videos under the title "浏览记录". setupUI wires the refresh
 * layout, the adapter and this activity as the page loader, then starts the first load.
 * getPageData fetches one page, and its callback hands the list and the total count back to the
 * refresh layout, which drives the adapter. The return button closes the screen.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.VideoPlayListAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.bean.VideoListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.views.refresh.mvc.AdvRefreshListener;
import com.tubb.smrv.SwipeMenuRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class VideoPlayActivity extends MyBaseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_return) LinearLayout ivReturn;
    @BindView(R.id.tv_titleName) TextView tvTitleName;
    private VideoPlayListAdapter videoListAdapter;
    @BindView(R.id.recyclerView) SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.ptrRefresh) PtrFrameLayout ptrRefresh;
    /**
     * Refresh wrapper around ptrRefresh; it owns the adapter and calls back into getPageData for
     * each page.
     */
    private MyUltraRefreshLayout<List<VideoBean>> baseRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        ButterKnife.bind(this);
        setupUI();
    }

    protected void setupUI() {
        tvTitleName.setText("浏览记录");
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the refresh layout so that the two share the loaded list.
        videoListAdapter = new VideoPlayListAdapter(mContext, baseRefreshLayout, mActivity);
        baseRefreshLayout.setAdapter(videoListAdapter);
        // Registered under the class name plus "1" alongside this activity as the listener.
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
        // Runs only after the adapter and listener are set, since loading reports into both.
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode map = new HttpParamsEncode();
        map.put("page", page);
        map.put("offset", 10);
        httpParams.put("dbd_data", map.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.PLAY_LIST,
                new HttpJsonCallBackRasDialog<VideoListBean>() {
                    @Override
                    public void onDataSuccess(VideoListBean data) {
                        // A missing response or data block is passed on as a null list and count,
                        // so the refresh layout can still finish the load.
                        if (data == null || data.getData() == null) {
                            baseRefreshLayout.resultLoadData(null, null);
                        } else {
                            baseRefreshLayout.resultLoadData(data.getData().getList(), data.getData().getCount(),10);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_return)
    public void onClick(View view) {
        switch (view.getId()) {
            // The return button is the only view bound to this handler.
            case R.id.iv_return:
                finish();
                break;
        }
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,VideoPlayActivity.class));
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}
