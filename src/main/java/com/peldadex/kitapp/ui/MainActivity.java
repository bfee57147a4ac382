/*
 * Hosts the app's four-tab home screen and the app-wide start-up work. onCreate binds views,
 * initializes the native and sharing SDKs, then runs a version check, reports the app open to the
 * server and builds the tab pager, and also registers a package install receiver that onDestroy
 * unregisters. setupUI first forwards any push-style extras (msgType and msgValue) to a detail or
 * web page. It then selects the tab from the "position" extra and finally shows either the
 * one-time agreement dialog or the once-a-day youth-mode dialog. positionFrag tracks the visible
 * tab and drives back-key handling, and the shared preferences named by TAG hold the agreement,
 * guide and youth-dialog flags.
 */
package com.peldadex.kitapp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.CommonVpAdapter;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.base.MainViewPager;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.OpenBean;
import com.peldadex.kitapp.entity.TabEntity;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.receiver.AppInstallReceiver;
import com.peldadex.kitapp.ui.dialog.AgreeDialog;
import com.peldadex.kitapp.ui.dialog.ShareDialog;
import com.peldadex.kitapp.ui.dialog.YoungDialog;
import com.peldadex.kitapp.ui.fragment.NewsChannelFragment;
import com.peldadex.kitapp.ui.fragment.StorgaeTabFragment;
import com.peldadex.kitapp.ui.fragment.UserCenterFragment;
import com.peldadex.kitapp.ui.fragment.VideoChannelFragment;
import com.peldadex.kitapp.update.VersionUpdateManager;
import com.peldadex.kitapp.util.AppLoginControl;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.SdkConstant;
import com.game.sdk.so.SdkNative;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.manager.AppManager;
import com.liang530.time.BaseTimeUtil;
import com.liang530.utils.BaseAppUtil;

import java.util.ArrayList;

public class MainActivity extends MyBaseActivity implements VersionUpdateManager.VersionUpdateListener, AgreeDialog.ConfirmDialogListener {

    /**
     * Checked once per creation in delayEntryPage, with this activity as the VersionUpdateListener
     * that receives cancel(String) and gotoDown.
     */
    VersionUpdateManager manager = new VersionUpdateManager();
    CommonVpAdapter commonVpAdapter;
    /**
     * Set in onCreate, so it always points at the most recently created instance.
     */
    public static MainActivity mtx;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.tab_cyhome)
    CommonTabLayout tabHome;
    @BindView(R.id.home_cypager)
    MainViewPager homePager;
    @BindView(R.id.rv_guide)
    RelativeLayout rvGuide;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Icon and animation arrays are indexed by tab position and must keep the same order and
     * length as titleName, because setupUI loops over titleName.length and reads index i from
     * each.
     */
    private int[] mIconUnselectIds = {R.mipmap.tab_qingbao_default, R.mipmap.tab_ziliao_default, R.mipmap.tab_shipin_default, R.mipmap.tab_user_default};
    private int[] mIconSelectIds = {R.mipmap.tab_qingbao_select, R.mipmap.tab_ziliao_select, R.mipmap.tab_shipin_select, R.mipmap.tab_user_select};
    private String[] mAniSelectIds = {"new.json", "information.json", "video.json", "me.json"};
    private String[] titleName;
    ShareDialog shareDialog;
    /**
     * Copy of the "guide101_1" preference; 0 means the storage-tab guide overlay has not been
     * dismissed yet.
     */
    int isGuide;
    private int isFlag;
    /**
     * Index of the visible tab. Tab selection, the "position" extra and the back key all update
     * it, and onKeyDown reads it to decide between exiting and returning to tab 0.
     */
    private int positionFrag = 0 ;
    /**
     * Assigned in setupUI; showGuide, showYoung, ok and onKeyDown all read it and rely on setupUI
     * having run first.
     */
    private SharedPreferences mSp;
    AppInstallReceiver appInstallReceiver;
    /**
     * Kept as a field so onActivityResult can hand channel choices to this same instance shown in
     * the pager.
     */
    StorgaeTabFragment storgaeTabFragment;
    /**
     * Results carrying this request code and RESULT_OK are forwarded to the storage tab's
     * changeTab.
     */
    public final int REQUEST_CODE_CHANNEL = 4001;
    private int isNewDownNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SdkNative.soInit(getApplicationContext());
        ButterKnife.bind(this);
        //分享初始化
        ShareSDK.initSDK(this);
        mtx = this;
        // init_permission only delegates to delayEntryPage, which checks for updates, sends the
        // open report and builds the UI, in that order.
        init_permission();
        registerInstallAppBroadcastReceiver();
    }

    private void init_permission() {

        delayEntryPage();
    }

    private void delayEntryPage() {
        manager.checkVersionUpdate(this, this);
        sendOpen();
        setupUI();
    }


    /**
     * Packs the app version code and the device id, info and user agent from
     * SdkConstant.deviceBean into an encoded "dbd_data" parameter and sends a GET to URL_OPENAPP.
     * The reply arrives asynchronously, after setupUI has already built the tabs, so the storage
     * list is stored on the application rather than pushed to a fragment.
     */
    private void sendOpen() {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode paramsEncode = new HttpParamsEncode();
        paramsEncode.put("verid", BaseAppUtil.getAppVersionCode());
        paramsEncode.put("device_id", SdkConstant.deviceBean.getDevice_id());
        paramsEncode.put("deviceinfo", SdkConstant.deviceBean.getDeviceinfo());
        paramsEncode.put("userua", SdkConstant.deviceBean.getUserua());
        httpParams.put("dbd_data", paramsEncode.getEncode());
        NetRequestRas.request().setParams(httpParams).get(AppApi.URL_OPENAPP,
                new HttpJsonCallBackRasDialog<OpenBean>() {
                    @Override
                    public void onDataSuccess(OpenBean entity) {
                        // Without entity data nothing is stored, so the application keeps whatever
                        // storage tab list it had before; raw JSON and failures are ignored.
                        if (entity!=null && entity.getData()!=null) {
                            ((HsApplication)HsApplication.getInstance()).setStorageTab(entity.getData().getList());
                        }
                    }

                    @Override
                    public void onJsonSuccess(int status, String info, String data) {

                    }

                    @Override
                    public void onFailure(int erroNo, String strMsg, String OriMsg) {
                    }
                });
    }

    private void setupUI() {
        Intent intent = getIntent();
        if (intent != null) {
            L.e("daozheliset??");
            // msgType defaults to 0, meaning no redirect. Types 1 and 2 both open
            // StorageDetailActivity, 3 opens VideoDetailActivity and 4 opens a web page. For 1–3,
            // msgValue is parsed as an integer id; for example, msgType 3 with msgValue "42" opens
            // VideoDetailActivity with id 42.
            int msgType = intent.getIntExtra("msgType", 0);
            String msgValue = intent.getStringExtra("msgValue");
            String title = intent.getStringExtra("title");
            if (msgType == 1) {
                Intent videoIntent = new Intent(this, StorageDetailActivity.class);
                videoIntent.putExtra("id", Integer.parseInt(msgValue));
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(videoIntent);
            } else if (msgType == 2) {
                Intent videoIntent = new Intent(this, StorageDetailActivity.class);
                videoIntent.putExtra("id", Integer.parseInt(msgValue));
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(videoIntent);
            } else if (msgType == 3) {
                Intent videoIntent = new Intent(this, VideoDetailActivity.class);
                videoIntent.putExtra("id", Integer.parseInt(msgValue));
                videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(videoIntent);
            } else if (msgType == 4) {
                Intent webViewIntent = new Intent(this, WebViewActivity.class);
                webViewIntent.putExtra("titleName",title);
                // For type 4, msgValue is the page URL and the share fields are sent empty.
                webViewIntent.putExtra("url", msgValue);
                webViewIntent.putExtra("type", 0);
                webViewIntent.putExtra("shareTitle", "");
                webViewIntent.putExtra("shareImg", "");
                webViewIntent.putExtra("shareTxt", "");
                webViewIntent.putExtra("shareUrl", "");
                webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webViewIntent);
            }
        }
        AppManager.getAppManager().finishOtherActivity(this);
        storgaeTabFragment = new StorgaeTabFragment();
        fragments = new ArrayList<>();
        // Title order fixes the tab order and must match both the fragments list below and the
        // icon arrays.
        titleName = new String[]{"情报", "资料库", "视频", "我的"};
        fragments.add(new NewsChannelFragment());
        fragments.add(storgaeTabFragment);
        fragments.add(new VideoChannelFragment());
        fragments.add(new UserCenterFragment());
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < titleName.length; i++) {
            mTabEntities.add(new TabEntity(titleName[i], mIconSelectIds[i], mIconUnselectIds[i],mAniSelectIds[i]));
        }
        commonVpAdapter = new CommonVpAdapter(getSupportFragmentManager(), fragments, titleName);
        tabHome.setTabData(mTabEntities);
        homePager.setAdapter(commonVpAdapter);
        //禁止ViewPager滑动功能
        homePager.setNoScroll(true);
        Intent intentDetail = getIntent();
        if (intentDetail != null) {
            // Tab strip and pager are set together without animation so they stay in step; a
            // missing extra gives position 0.
            int pos = intentDetail.getIntExtra("position", 0);
            tabHome.setCurrentTab(pos);
            homePager.setCurrentItem(pos, false);
            positionFrag = pos;
        }

        //设置viewpage缓存
        homePager.setOffscreenPageLimit(4);
        changePage();
        tabHome.setVisibility(View.VISIBLE);

        //青少年弹框
        mSp = BaseApplication.getInstance().getSharedPreferences(TAG, MODE_PRIVATE);
        // agree1 stays 0 until ok() stores 1. While it is 0 the agreement dialog appears on every
        // launch, and the youth dialog waits until the user agrees.
        int agree1 = mSp.getInt("agree1", 0);
        if (agree1 == 0) {
            // mlistener is a one-shot guard: ok and cancel act only while it is set and clear it
            // first, so repeated callbacks do nothing.
            mlistener = this;
            new AgreeDialog().showCommitDialog(mContext,mlistener);
        } else {
            //青少年模式
            showYoung();
        }
    }

    /**
     * Called when tab 1 is selected; the overlay keeps reappearing until the guide image is tapped
     * or back is pressed on that tab, which stores guide101_1 = 1.
     */
    private void showGuide() {
        isGuide = mSp.getInt("guide101_1", 0);
        if (isGuide == 0) {
            rvGuide.setVisibility(View.VISIBLE);
        } else {
            rvGuide.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the youth dialog at most once per calendar day. The last day shown is stored before
     * the dialog opens; for example, a stored 0 (never shown) is not the same day as now, so the
     * dialog appears and today's millis are saved.
     */
    private void showYoung() {
        long youngday = mSp.getLong("youngday",0);
        long timesp = Long.parseLong(AppLoginControl.getTimestamp());
        if (!BaseTimeUtil.isSameDay(youngday,timesp)){
            L.e("young:",youngday + " / " + timesp+"/" + BaseTimeUtil.isSameDay(youngday,timesp));
            mSp.edit().putLong("youngday",BaseTimeUtil.getTodayMillis()).commit();
            new YoungDialog().showCommitDialog(mContext);
        }
    }

    private AgreeDialog.ConfirmDialogListener mlistener;
    @Override
    public void ok() {
        if (mlistener != null) {
            mlistener = null;
            mSp.edit().putInt("agree1", 1).commit();
            showYoung();
        }
    }

    @Override
    public void cancel() {
        if (mlistener != null) {
            mlistener = null;
            System.exit(0);
        }
    }

    /**
     * Status bar mode follows the tab: tabs 0 and 2 use dark mode, tabs 1 and 3 light mode, and
     * tab 1 also decides whether to show the guide overlay.
     */
    private void changePage() {
        tabHome.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0){
                    StatusBarUtil.setDarkMode(mActivity);
                }else if (position ==1) {
                    showGuide();
                    StatusBarUtil.setLightMode(mActivity);//状态栏白色
                }else if (position ==2){
                    StatusBarUtil.setDarkMode(mActivity);
                }else {
                    StatusBarUtil.setLightMode(mActivity);//状态栏白色
                }

                // Uses the pager's default smooth scroll, unlike the intent paths, which switch
                // without animation.
                homePager.setCurrentItem(position);
                positionFrag = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Tapping the guide image hides the overlay and stores the flag, so showGuide and onKeyDown
     * treat it as dismissed.
     */
    @OnClick({R.id.iv_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guide:
                rvGuide.setVisibility(View.GONE);
                mSp.edit().putInt("guide101_1", 1).commit();
                break;
        }
    }

    /**
     * Pager adapter that serves pages and titles straight from the fragments and titleName fields.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleName[position];
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }

    /**
     * start() with an existing instance lands here. The tab switches without animation, and
     * positionFrag follows it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // An intent without "position" sends the user back to tab 0.
            int pos = intent.getIntExtra("position", 0);
            tabHome.setCurrentTab(pos);
            homePager.setCurrentItem(pos, false);
            positionFrag = pos;
        }
    }
    /**
     * position is the tab index 0–3, read by setupUI on creation or by onNewIntent when an
     * existing instance receives the intent.
     */
    public static void start(Context cxt, int position){
        Intent it = new Intent(cxt, MainActivity.class);
        it.putExtra("position",position);
        cxt.startActivity(it);
    }


    @Override
    public void cancel(String type) {
        L.d(TAG, "用户取消更新");
    }

    /**
     * Moves only the pager to index 2, the video page, without animation.
     */
    public void gotoActivities() {
        homePager.setCurrentItem(2, false);
    }

    @Override
    public void gotoDown() {
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterInstallAppBroadcastReceiver();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data carries the chosen channel as "channelvid" and "channelid" strings, passed on to
        // the storage tab.
        if (requestCode == REQUEST_CODE_CHANNEL && resultCode == Activity.RESULT_OK){
            storgaeTabFragment.changeTab(data.getStringExtra("channelvid"),data.getStringExtra("channelid"));
            L.e("chanenelid+"+data.getStringExtra("channelid")+"/channelvid +"+data.getStringExtra("channelvid"));
        }
    }

    private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;


    /**
     * 注册安装应用监听
     */
    private void registerInstallAppBroadcastReceiver() {
        appInstallReceiver = new AppInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry package: URIs, so the filter needs this scheme to match added,
        // replaced or removed apps.
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(appInstallReceiver, intentFilter);
    }

    /**
     * 注销应用安装状态监听
     */
    private void unRegisterInstallAppBroadcastReceiver() {
        // The guard skips unregistering when no receiver was created.
        if (appInstallReceiver != null){
            mContext.unregisterReceiver(appInstallReceiver);
        }
    }

    /**
     * Static back-press state: 1 means the first press is awaited, 2 means a second press within
     * the window will leave. mHandler resets it.
     */
    private static int isExit = 1;
    //返回键处理：首页时两次返回退出，其他页回到首页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // On tab 0, back goes through the two-press exit. On other tabs, back on tab 1 first
        // dismisses an undismissed guide; otherwise it returns to tab 0 without animation.
        // Non-back keys use default handling.
        if (positionFrag == 0) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                return exit();
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            isGuide = mSp.getInt("guide101_1", 0);
            if (isGuide ==0 && positionFrag == 1){
                rvGuide.setVisibility(View.GONE);
                mSp.edit().putInt("guide101_1", 1).commit();
            }else {
                tabHome.setCurrentTab(0);
                homePager.setCurrentItem(0,false);
                positionFrag = 0;
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * First press sets isExit to 2, shows a toast and schedules a reset after 2000 ms. A second
     * press before the reset opens the launcher, which moves the app to the background instead of
     * finishing it. For example, presses at 0 s and 1.5 s leave; presses at 0 s and 2.5 s show the
     * toast twice.
     */
    private boolean exit() {
        if (isExit == 1) {
            isExit = 2;
            Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
            return false;
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }


    }


    /**
     * Created on the main thread with its looper; any message, here the delayed 0, re-arms the
     * exit state.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            MainActivity.isExit = 1;
        }
    };

}
