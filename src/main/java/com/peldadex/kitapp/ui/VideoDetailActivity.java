/*
 * Shows one video: the id and an optional message id come from the launching intent, the video
 * detail is fetched from the server, and then the player starts and a two-tab pager of info and
 * discussion fragments is built. Player events reach the activity through static listener classes
 * that hold weak references to it, so brightness, credential expiry, the "more" button and
 * completion only call back while the activity is still reachable. Configuration and window focus
 * changes both resize the player: 16:9 in portrait, filling the screen in landscape. An expired
 * play credential is requested again from a second endpoint and handed back to the player.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.aliyunvideo.utils.FixedToastUtils;
import com.peldadex.kitapp.aliyunvideo.utils.ScreenUtils;
import com.peldadex.kitapp.aliyunvideo.view.control.ControlView;
import com.peldadex.kitapp.aliyunvideo.view.gesturedialog.BrightnessDialog;
import com.peldadex.kitapp.aliyunvideo.view.more.AliyunShowMoreValue;
import com.peldadex.kitapp.aliyunvideo.widget.AliyunVodPlayerView;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.VideoDetailBean;
import com.peldadex.kitapp.bean.VideoReplayBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.fragment.VideoDetailDiscussFragment;
import com.peldadex.kitapp.ui.fragment.VideoDetailInfoFragment;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.view.ReportDialogChooseInterface;
import com.flyco.tablayout.CustomSlidingTablayout;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseTextUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VideoDetailActivity extends MyBaseActivity implements ReportDialogChooseInterface{

    /**
     * Holds this activity itself, set in setupUI, and is passed to the report dialog so the user's
     * choice comes back to onReportChoose.
     */
    ReportDialogChooseInterface mChooseInterface;
    /**
     * Detail response kept after the first successful load; showVideo, showPager and the
     * credential renewal all read it, so none of them may run before sendInfo succeeds.
     */
    private VideoDetailBean videoDetailBean;
    /**
     * Video id from the "id" extra, 0 when absent; it is sent in both the detail and replay
     * requests and passed to the report screen.
     */
    int videoId;
    @BindView(R.id.video_view) AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.ll_top) LinearLayout llTop;

    private ArrayList<Fragment> fragments;
    VideoDetailDiscussFragment videoDetailDiscussFragment;
    VideoDetailInfoFragment videoDetailInfoFragment;
    @BindView(R.id.tab_detail) CustomSlidingTablayout tabDetail;
    @BindView(R.id.detail_pager) ViewPager detailPager;
    CommonVpAdapter commonVpAdapter;
    /**
     * Message id from the "msgid" extra, 0 when absent; any nonzero value opens the comment tab
     * and is handed to the discussion fragment.
     */
    int msgId;
    /**
     * Time in milliseconds of the last accepted "more" click, used to drop repeat clicks within
     * 500 ms.
     */
    private long oldTime;
    /**
     * Default tab titles; showPager replaces them once the comment count is known.
     */
    private String[] titleName = {"简介", "评论"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because the request callback later touches the bound
        // views.
        setupUI();
    }

    private void setupUI() {
        mChooseInterface = this;
        Intent intent = getIntent();
        videoId = intent.getIntExtra("id", 0);
        msgId = intent.getIntExtra("msgid",0);
        sendInfo();
    }



    /**
     * Puts the video id into an encoded map sent as "dbd_data" and requests the detail endpoint.
     * The response is stored, and the player and pager start, only when it carries data; with null
     * data the screen gets no video source and no tabs.
     */
    private void sendInfo() {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode map = new HttpParamsEncode();
        map.put("id", videoId);
        httpParams.put("dbd_data", map.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.VIDEO_DETAIL,
                new HttpJsonCallBackRasDialog<VideoDetailBean>() {
                    @Override
                    public void onDataSuccess(VideoDetailBean data) {
                        if (data.getData()!=null){
                            videoDetailBean = data;
                            showVideo();
                            showPager();
                        }
                    }
                });
    }

    /**
     * Builds a VidAuth from the response's video id and play credential with region "cn-shanghai"
     * and passes it with the size converted by byteToMB. It then attaches the weak-reference
     * listeners and restores the brightness saved for this activity.
     */
    private void showVideo() {
        mAliyunVodPlayerView.setAutoPlay(true);
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoDetailBean.getData().getVideo_id());
        vidAuth.setPlayAuth(videoDetailBean.getData().getPlayAuth());
        vidAuth.setRegion("cn-shanghai");
        mAliyunVodPlayerView.setAuthInfo(vidAuth, BaseTextUtil.byteToMB(videoDetailBean.getData().getSize()));
        //设置亮度监听（改变亮度时触发该方法，亮度值0到100）
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        //设置当前亮度（当转入活动时，加载之前保存的亮度）
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        // 设置鉴权过期监听
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
        //设置"更多"按钮点击回调（弹出举报框）
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        // 设置播放器界面的完成监听
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        //初始化默认的音量
        AliyunShowMoreValue aliyunShowMoreValue = new AliyunShowMoreValue();
        aliyunShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());



    }

    /**
     * The title of the second tab depends on content_num: with 0 it reads just "评论", with 12 it
     * reads "评论(12)".
     */
    private void showPager() {
        if (videoDetailBean.getData().getContent_num()==0){
            titleName = new String[]{"简介", "评论"};
        }else {
            titleName = new String[]{"简介", "评论"+"("+videoDetailBean.getData().getContent_num()+")"};
        }
        videoDetailInfoFragment = new VideoDetailInfoFragment();
        videoDetailInfoFragment = videoDetailInfoFragment.getInstance(videoDetailBean);
        videoDetailDiscussFragment = new VideoDetailDiscussFragment();
        videoDetailDiscussFragment = videoDetailDiscussFragment.getInstance(videoDetailBean,msgId);
        // Adapter order pairs fragments with titleName, so index 0 is info and index 1 is
        // discussion; the msgId check below depends on this order.
        fragments = new ArrayList<>();
        fragments.add(videoDetailInfoFragment);
        fragments.add(videoDetailDiscussFragment);
        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragments, titleName);
        detailPager.setAdapter(commonVpAdapter);
        tabDetail.setViewPager(detailPager);

        // When opened for a message, both the tab strip and the pager move to index 1, the
        // discussion tab, without a page animation.
        if (msgId!=0){
            tabDetail.setCurrentTab(1);
            detailPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // This runs when the activity handles the change itself, so the loaded detail and player
        // keep their state and only the layout is updated.
        updatePlayerViewMode();

    }

    /**
     * 根据屏幕方向切换播放器的竖屏/全屏显示
     */
    private void updatePlayerViewMode() {
        // Guards against calls that arrive before the views are bound.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//如果是竖直的
                llTop.setVisibility(View.VISIBLE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);




                // The cast requires the player's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Keeps a 16:9 frame from the screen width; for example, a width of 1080 gives
                // 1080 * 9 / 16 = 607.5, which the cast cuts to 607.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16.0f);
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;


            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                // 非特殊机型才切换为沉浸式全屏
                if (!isStrangePhone()) {
                    llTop.setVisibility(View.GONE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                // Landscape sizing runs on every device, including those that skip the immersive
                // flags above.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    private void popReport() {
        DialogUtils.showReprotDialog(mContext,mChooseInterface);
    }

    @Override
    public void onReportChoose(int choice) {
        // Choice 0 opens the report screen for this video; other choices do nothing here.
        switch (choice) {
            case 0:
                ReportActivity.start(mContext,videoId);
                break;

        }
    }

    /**
     * Called from MyCompletionListener; the toast uses the application context.
     */
    private void onCompletion() {
        // 播放结束时提示
        FixedToastUtils.show(getApplicationContext(), R.string.toast_play_compleion);
    }

    /**
     * 鉴权过期时重新请求并重新设置播放凭证
     */
    private void onTimExpiredError() {
        // Sends the same encoded id request as sendInfo, but to the replay endpoint. On data it
        // builds a new VidAuth from the fresh credential but reuses the size from the earlier
        // detail response, so it depends on sendInfo having succeeded.
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode map = new HttpParamsEncode();
        map.put("id",videoId);
        httpParams.put("dbd_data",map.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.VIDEO_REPLAY,
                new HttpJsonCallBackRasDialog<VideoReplayBean>() {
                    @Override
                    public void onDataSuccess(VideoReplayBean data) {
                        if (data.getData()!=null){
                            mAliyunVodPlayerView.setAutoPlay(true);
                            VidAuth vidAuth = new VidAuth();
                            vidAuth.setVid(data.getData().getVideo_id());
                            vidAuth.setPlayAuth(data.getData().getPlayAuth());
                            vidAuth.setRegion("cn-shanghai");
                            mAliyunVodPlayerView.setAuthInfo(vidAuth,
                                    BaseTextUtil.byteToMB(videoDetailBean.getData().getSize()));
                        }
                    }
                });
    }



    /**
     * 当弹出亮度控制栏时，改变窗口亮度(0-1)
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The player reports 0 to 100, while the window expects 0 to 1, so 60 becomes 0.6f.
        float f = brightness / 100.0f;// 转换到(0-1)内
        lp.screenBrightness = f;
        window.setAttributes(lp);
    }

    /**
     * 手势亮度 弱引用
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {

        /**
         * Weak reference so that the player holding this listener does not keep a finished
         * activity alive.
         */
        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyOnScreenBrightnessListener(VideoDetailActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            // Null once the activity has been collected, in which case the event is ignored.
            VideoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                // 屏幕亮度改变后，重新保存亮度
                if (activity.mAliyunVodPlayerView != null) {
                    // Writes the value back to the player so that its stored brightness matches
                    // the window.
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }
        }
    }





    /**
     * "更多"按钮点击后弹出举报框 弱引用
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        //弱引用
        WeakReference<VideoDetailActivity> weakReference;

        MyShowMoreClickLisener(VideoDetailActivity activity) {
            this.weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void showMore() {
            VideoDetailActivity activity = weakReference.get();
            if (activity != null) {
                // A click within 500 ms of the last accepted one is dropped. oldTime changes only
                // on accepted clicks, so clicks at 1000, 1400 and 1600 ms open the dialog at 1000
                // and at 1600.
                long currentTime = System.currentTimeMillis();
                if (currentTime - activity.oldTime <= 500) {
                    return;
                }
                activity.oldTime = currentTime;
                activity.popReport();
            }
        }
    }



    /**
     * 鉴权过期监听  弱引用
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {

        WeakReference<VideoDetailActivity> weakReference;

        public MyOnTimeExpiredErrorListener(VideoDetailActivity activity) {
            this.weakReference = new WeakReference<VideoDetailActivity>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            VideoDetailActivity activity = weakReference.get();
            // A collected activity means the expired credential is not renewed.
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }


    /**
     * 播放器界面的完成监听  弱引用
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<VideoDetailActivity> activityWeakReference;

        public MyCompletionListener(VideoDetailActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            VideoDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * Launches without "msgid", so msgId reads 0 and the info tab opens first.
     */
    public static void start(Context context,int id){
        Intent intent = new Intent(context,VideoDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    /**
     * Passing a nonzero msgid makes the screen open on the discussion tab.
     */
    public static void start(Context context,int id,int msgid){
        Intent intent = new Intent(context,VideoDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("msgid",msgid);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume, so the status bar style returns after other screens change it.
        StatusBarUtil.setDarkMode(mActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            // Autoplay is switched off before stopping; showVideo and the credential renewal are
            // the places that switch it on again.
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            // The player sees each key first. When it returns false, the activity reports the key
            // unhandled and skips the default handling; only a true result goes on to super.
            boolean b = mAliyunVodPlayerView.onKeyDown(keyCode, event);
            if (!b) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resizing again on focus change reapplies the portrait or immersive setup after something
        // else has taken focus.
        updatePlayerViewMode();
    }



}
