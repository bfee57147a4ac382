/*
 * Lists the user's saved videos page by page from SAVE_LIST and lets a row be unsaved. setupUI
 * builds the refresh layout and adapter, then refresh() drives getPageData for each page. A
 * VideoUnSaveEvent records the row and opens the unsave dialog. Choice 0 sends a VIDEO_LIKE type 2
 * request and reloads the list when the reply code is 200. The event subscription exists only
 * between onResume and onPause, so events posted while the screen is paused are not delivered
 * here.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldadex.kitapp.adapter.VideoPlayListAdapter;
import com.peldadex.kitapp.base.MyUltraRefreshLayout;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.bean.VideoListBean;
import com.peldadex.kitapp.bean.VideoUnSaveEvent;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.view.UnSaveDialogChooseInterface;
import com.kymjs.rxvolley.client.HttpParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Saved videos (我的收藏): the browsing-history screen over SAVE_LIST, with each row's more button
 * offering to unsave the video.
 */
public class VideoSaveActivity extends VideoPlayActivity implements UnSaveDialogChooseInterface {

    private MyUltraRefreshLayout<List<VideoBean>> baseRefreshLayout;
    /**
     * The row whose more button was tapped last; the unsave dialog acts on it.
     */
    private VideoBean unSaveBean;

    @Override
    protected void setupUI() {
        tvTitleName.setText("我的收藏");
        baseRefreshLayout = new MyUltraRefreshLayout<>(ptrRefresh, mContext, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Type 1 shows the more button on each row.
        baseRefreshLayout.setAdapter(new VideoPlayListAdapter(mContext, baseRefreshLayout, 1));
        baseRefreshLayout.setAdvRefreshListener(this, getClass().getName() + "1");
        baseRefreshLayout.refresh();
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode map = new HttpParamsEncode();
        // Page number and page size are both packed into the single encoded "dbd_data" parameter,
        // not sent as plain parameters.
        map.put("page", page);
        // Page size 10; it must match the 10 passed to resultLoadData below.
        map.put("offset", 10);
        httpParams.put("dbd_data", map.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.SAVE_LIST,
                new HttpJsonCallBackRasDialog<VideoListBean>() {
                    @Override
                    public void onDataSuccess(VideoListBean data) {
                        // A null body or null data hands nulls to resultLoadData instead of
                        // dereferencing them.
                        if (data == null || data.getData() == null) {
                            baseRefreshLayout.resultLoadData(null, null);
                        } else {
                            // Passes the page's list together with the server's total count and
                            // the page size 10, the same as offset.
                            baseRefreshLayout.resultLoadData(data.getData().getList(), data.getData().getCount(), 10);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoUnSaveEvent event) {
        // The row is stored before the dialog opens, because the dialog's callback carries only
        // the chosen index and not the row.
        unSaveBean = event.data;
        DialogUtils.showUnSaveDialog(mContext, this);
    }

    /**
     * 0 unsaves: the same toggle as the detail screen's save button (VIDEO_LIKE type 2), then the
     * list reloads.
     */
    @Override
    public void onUnSaveChoose(int typeChoose) {
        // Only 0 acts; any other choice closes with no request.
        switch (typeChoose) {
            case 0:
                sendUnSave();
                break;
        }
    }

    private void sendUnSave() {
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("type", 2);
        // Uses the row from the latest VideoUnSaveEvent, so onEvent must have run first.
        httpParamsEncode.put("vid", unSaveBean.getId());
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).get(AppApi.VIDEO_LIKE, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // Any code other than 200 leaves the list unchanged.
                if (data.getCode() == 200) {
                    // The row is not removed locally; the list shows the change only after this
                    // reload.
                    baseRefreshLayout.refresh();
                }
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoSaveActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and paired with the unregister in onPause, so events reach
        // this screen only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The check keeps the unregister matched to a prior register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
