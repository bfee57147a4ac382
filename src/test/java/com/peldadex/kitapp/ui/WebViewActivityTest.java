/*
 * Opens WebViewActivity from SettingActivity in two ways and checks what it shows. open runs the
 * action that starts the screen, then builds WebViewActivity from the intent Robolectric recorded,
 * so the action has to start exactly that activity. The agreement entry in settings gives a page
 * with no share button. A direct WebViewActivity.start call with share arguments shows the button,
 * and sharing to the first platform is expected to fail with a toast saying the client is not
 * installed.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.http.AppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(StandIn.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheUrlItWasGivenUnderItsTitle() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WebViewActivity web = open(settings, () -> settings.findViewById(R.id.llt_agree).performClick());
        assertEquals("用户服务协议及隐私保护政策", web.tvTitleName.getText().toString());
        // The shadow WebView records each loadUrl, so the last one must be the agreement address.
        assertEquals(AppApi.USER_SERVICE, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.ivShare.getVisibility());
    }

    @Test
    public void sharesThroughTheChosenPlatform() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        WebViewActivity web = open(settings, () -> WebViewActivity.start(settings, "协议",
                AppApi.USER_SERVICE, 1, "协议", "", "用户服务协议", AppApi.USER_SERVICE, 1));
        assertEquals(View.VISIBLE, web.ivShare.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        web.ivShare.performClick();
        // The grid is the first child of the first child of the dialog's content root; a change to
        // the sheet's layout breaks these casts.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        GridView targets = (GridView) sheet.getChildAt(0);
        targets.performItemClick(null, 0, 0); // 微信好友
        // The share result is posted to the main looper, so it is idled before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("分享失败Wechat客户端未安装", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs start on the screen from, then opens the web page screen that it started.
     */
    private static WebViewActivity open(SettingActivity from, Runnable start) {
        start.run();
        // The intent recorded on from is consumed here, so each open call gets the activity its
        // own start action launched.
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }
}
