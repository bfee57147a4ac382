/*
 * Shows a web page in a WebView with a title bar, pull-to-refresh reload and an optional share
 * button. start packs the title, url and share fields into Intent extras, and setupUI reads them
 * back, configures the WebView and loads the url. onShare opens a ShareDialog whose tapped item
 * picks QQ, WeChat Moments or WeChat friends through ShareSDK. Share results come back through the
 * PlatformActionListener callbacks, which post toasts on the UI thread.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.ui.dialog.ShareDialog;
import com.jaeger.library.StatusBarUtil;
import com.liang530.log.T;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;

/**
 * 描述：网页。extras "titleName" 和 "url"；"type" 不为 0 时显示分享按钮，分享 shareTitle、shareTxt、
 * shareImg 和 shareUrl。
 */
public class WebViewActivity extends MyBaseActivity implements PlatformActionListener {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.ptrRefresh)
    PtrFrameLayout ptrRefresh;
    @BindView(R.id.iv_shareimg)
    ImageView ivShareImg;
    @BindView(R.id.iv_share)
    RelativeLayout ivShare;

    /**
     * Filled from extras in setupUI. Each is null when its extra is absent.
     */
    String url;
    String shareTitle, shareImg, shareTxt, shareUrl;
    ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        Intent it = getIntent();
        tvTitleName.setText(it.getStringExtra("titleName"));
        url = it.getStringExtra("url");
        shareTitle = it.getStringExtra("shareTitle");
        shareImg = it.getStringExtra("shareImg");
        shareTxt = it.getStringExtra("shareTxt");
        shareUrl = it.getStringExtra("shareUrl");
        // Type 0, which is also the default when the extra is missing, hides the share button. Any
        // other value shows it.
        ivShare.setVisibility(it.getIntExtra("type", 0) != 0 ? View.VISIBLE : View.GONE);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are switched on before the first load so that they apply to
        // it.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本页内打开，加载完收起下拉刷新
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished load, including the first loadUrl, so
                // refreshComplete is also called when no pull is in progress.
                ptrRefresh.refreshComplete();
            }
        });
        // 下拉重新加载
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                webView.reload();
            }
        });
        // Loading comes last so the client and the refresh handler are already in place when the
        // first page finishes.
        webView.loadUrl(url);
    }

    @OnClick({R.id.iv_return, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                onShare();
                break;
        }
    }

    private void onShare() {
        // ShareDialog shows itself in its constructor, so each tap on the share button opens a new
        // sheet.
        shareDialog = new ShareDialog(mContext);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The items are the HashMaps built by ShareDialog, and "ItemText" holds the
                // target's label.
                HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
                Platform.ShareParams params = new Platform.ShareParams();
                params.setTitle(shareTitle);
                params.setText(shareTxt);
                params.setImageUrl(shareImg);
                Platform platform;
                // QQ gets the link through setTitleUrl. Both WeChat targets get a webpage share
                // type and setUrl instead.
                if (item.get("ItemText").equals("QQ")) {
                    params.setTitleUrl(shareUrl);
                    platform = ShareSDK.getPlatform(QQ.NAME);
                } else {
                    params.setShareType(Platform.SHARE_WEBPAGE);
                    params.setUrl(shareUrl);
                    // Any label other than "朋友圈", including "微信好友", goes to WeChat friends.
                    platform = ShareSDK.getPlatform(item.get("ItemText").equals("朋友圈") ? WechatMoments.NAME : Wechat.NAME);
                }
                platform.setPlatformActionListener(WebViewActivity.this); // 设置分享事件回调
                platform.share(params);
                // The sheet closes as soon as share() is called, before any result callback
                // arrives.
                shareDialog.dismiss();
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        showToast("分享失败" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int action) {
        showToast("取消分享");
    }

    /* 分享回调可能不在主线程 */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                T.s(mContext, msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity); // 状态栏字体黑色
    }

    public static void start(Context context, String title, String url) {
        // Share type 0 hides the share button. The share strings are empty and shareId is 0.
        start(context, title, url, 0, "", "", "", "", 0);
    }

    /**
     * shareType is stored under "type", which setupUI uses only to show or hide the share button.
     */
    public static void start(Context context, String title, String url, int shareType, String shareTitle, String shareImg, String shareTxt, String shareUrl, int shareId) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra("titleName", title);
        starter.putExtra("url", url);
        starter.putExtra("type", shareType);
        starter.putExtra("shareTitle", shareTitle);
        starter.putExtra("shareImg", shareImg);
        starter.putExtra("shareTxt", shareTxt);
        starter.putExtra("shareUrl", shareUrl);
        starter.putExtra("shareId", shareId);
        context.startActivity(starter);
    }
}
