/*
 * Settings screen whose rows open other screens, check for a new version, clear the cache, log out
 * or show the about list. Every click comes through the bound listeners into onClick, which
 * dispatches by view id and calls delayClick on the clicked view before acting. The about list and
 * logout are both NetRequestRas GET requests, and their results are handled only in the success
 * callbacks. The activity is also the listener for the about dialog and for the version manager.
 * cancel() clears mlistener, and onClick sets it again before each about request.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.AboutListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.dialog.AboutDialog;
import com.peldadex.kitapp.update.VersionUpdateManager;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.CleanDataUtils;
import com.peldadex.kitapp.util.DialogUtils;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

import java.util.Objects;

/**
 * 系统设置
 *
 */
public class SettingActivity extends MyBaseActivity implements View.OnClickListener, VersionUpdateManager.VersionUpdateListener, AboutDialog.ConfirmDialogListener {
    /**
     * One manager is reused for every version check. This activity is passed as both context and
     * listener, so the result comes back through cancel(String) or gotoDown.
     */
    VersionUpdateManager manager = new VersionUpdateManager();
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.llt_check_version)
    RelativeLayout lltCheckVersion;
    @BindView(R.id.llt_clean)
    RelativeLayout lltClean;
    @BindView(R.id.llt_about)
    RelativeLayout lltAbout;
    @BindView(R.id.llt_agree)
    RelativeLayout lltAgree;

    @BindView(R.id.llt_young)
    RelativeLayout lltYoung;

    @BindView(R.id.btn_quit)
    Button btnQuit;
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.tv_data)
    TextView tvData;

    /**
     * Holds this activity only while an about request or dialog is in play. sendAbout's callback
     * passes whatever value it holds when the response arrives.
     */
    private AboutDialog.ConfirmDialogListener mlistener;
    Intent intent;
    /**
     * Stays -1 when the screen was opened through start(Context), which puts no "type" extra.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run after setContentView so the bound views exist. setupUI writes into tvTitleName
        // and tvNowVersion, which would still be null if these two calls were reordered.
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("设置中心");
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        tvNowVersion.setText(BaseAppUtil.getAppVersionName());
    }

    /**
     * 监听ev
     */
    @OnClick({R.id.btn_quit, R.id.iv_return, R.id.llt_about, R.id.llt_agree, R.id.llt_check_version, R.id.llt_clean, R.id.llt_young})
    @Override
    public void onClick(View v) {
        // Every id listed in @OnClick has a case here. Each case except return calls delayClick on
        // its own view before acting.
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_quit:
                delayClick(btnQuit);
                popQuit();
                break;
            case R.id.llt_about:
                delayClick(lltAbout);
                // Reassigned on each tap because cancel() nulls it when the dialog is dismissed.
                // It must be set before sendAbout, whose callback reads it.
                mlistener = this;
                sendAbout();
                break;
            case R.id.llt_agree:
                delayClick(lltAgree);
                WebViewActivity.start(mContext, "用户服务协议及隐私保护政策", AppApi.USER_SERVICE);
                break;
            case R.id.llt_check_version:
                delayClick(lltCheckVersion);
                manager.checkVersionUpdate(this, this);
                break;
            case R.id.llt_clean:
                delayClick(lltClean);
                popClean();
                break;
            case R.id.llt_young:
                delayClick(lltYoung);
                YoungActivity.start(mContext);
                break;
        }
    }

    private void popClean(){
        DialogUtils.showStandardDialog(mContext, "清除缓存", "是否确定要清理缓存?", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button clears anything; the negative button just dismisses the
                // dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        // The cache is cleared first and the size read afterwards, so tvData shows
                        // what remains. An exception in either step skips the label update and the
                        // message.
                        CleanDataUtils.clearAllCache(Objects.requireNonNull(mContext));
                        tvData.setText(CleanDataUtils.getTotalCacheSize(Objects.requireNonNull(mContext)));
                        T.s(mContext, "清理成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 关于我们
     */
    private void sendAbout() {
        HttpParams httpParams = AppApi.getHttpParams(false);
        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(
                        AppApi.ABOUT_US,
                        new HttpJsonCallBackRasDialog<AboutListBean>() {
                            @Override
                            public void onDataSuccess(AboutListBean bean) {
                                // A response with null data shows nothing. Otherwise the data's
                                // list goes to a new dialog, together with mlistener as it stands
                                // at that moment.
                                if (bean.getData() != null) {
                                    new AboutDialog().showAboutDialog(mContext, mActivity, bean.getData().getList(), mlistener);
                                }
                            }
                        });
    }


    //退出弹窗
    private void popQuit() {
        DialogUtils.showStandardDialog(mContext, "确定登出账户？", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    logOutSend();
                }
            }
        });
    }

    private void logOutSend() {
        // This passes true where sendAbout passes false; that flag is the only difference between
        // the two requests' parameter setup.
        HttpParams httpParams = AppApi.getHttpParams(true);
        NetRequestRas.request(this)
                .setParams(httpParams)
                .showDialog(false)
                .get(
                        AppApi.USER_LOGOUT,
                        new HttpJsonCallBackRasDialog<CommonBean>() {
                            @Override
                            public void onDataSuccess(CommonBean bean) {
                                // An empty token is stored and the screen closed only after the
                                // server reports success. A failed request leaves both untouched
                                // here.
                                AppLoginControl.saveHsToken("");
                                finish();
                            }
                        });
    }

    /**
     * 取消关于的dialog弹窗的回调
     */
    @Override
    public void cancel() {
        // Called when the about dialog is dismissed. The next about tap sets the field again in
        // onClick.
        if (mlistener != null) {
            mlistener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation, so the status bar style returns after
        // coming back from the screens this one opens.
        StatusBarUtil.setLightMode(mActivity);
    }

    //跳转
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Supplies the "type" extra that setupUI reads into type.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 取消升级
     */
    @Override
    public void cancel(String tag) {
        L.d(TAG, "用户取消更新");
        // A null tag only logs the cancel. A non-null tag is shown in a one-button dialog whose
        // click handler is empty.
        if (tag!=null){
            DialogUtils.showStandardDialog(mContext, tag, "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
    }

    /**
     * 去下载
     */
    @Override
    public void gotoDown() {
    }
}
