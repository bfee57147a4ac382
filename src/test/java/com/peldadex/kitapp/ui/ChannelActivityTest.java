/*
 * Tests the channel screen, where a logged-in user follows categories and picks one for the
 * storage tab. The first test starts on MainActivity's storage tab and opens ChannelActivity with
 * the very intent that MainActivity started for a result. It follows one category and picks
 * another, then hands the result back and waits for the list to show only the picked category. The
 * second test seeds a follow on the server and checks that a later session that only unfollows is
 * reported and stored as such. Both read the Gk section of the StandIn server to see what was
 * stored.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.LibraryViews.click;
import static com.peldadex.kitapp.ui.LibraryViews.text;
import static com.peldadex.kitapp.ui.LibraryViews.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandIn.class)
public class ChannelActivityTest {

    @Test
    public void followIsStoredAndPickSwitchesTheStorageTab() {
        AppLoginControl.saveHsToken(StandIn.server().login("7").get("hs_token").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        // Waits for HsApplication to hold the storage tabs before tapping the tab that lists them.
        StandIn.idleUntil(() -> ((HsApplication) HsApplication.getInstance()).getStorageTab() != null);
        click(text(home, "资料库"));
        StandIn.idleUntil(() -> titles(home).size() == 10);
        click(home.findViewById(R.id.iv_channel));
        // The channel icon starts ChannelActivity for a result; the request's intent, with vid
        // "1", is reused below both to build ChannelActivity and to deliver its result back.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("1", request.intent.getStringExtra("vid"));

        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, request.intent).setup().get();
        View screen = channels.getWindow().getDecorView();
        StandIn.idleUntil(() -> text(screen, "景品") != null);
        click(screen.findViewById(R.id.iv_guide));
        click(text(screen, "订阅"));
        click(text(screen, "景品"));
        click(text(screen, "模型"));
        click(text(screen, "银河模型社"));
        // Tapping the maker entry only raises a toast; the stored follows checked below hold no
        // extra id for it.
        assertEquals("产商暂时无法关注", ShadowToast.getTextOfLatestToast());
        click(text(screen, "完成"));
        StandIn.idleUntil(() -> "关注成功，您将在该分类上新品时收到推送".equals(ShadowToast.getTextOfLatestToast()));
        // After this session the server holds a single followed id for user 7.
        assertEquals("[\"12\"]", StandIn.server().section("Gk").getAsJsonObject("follows").get("7").toString());

        click(text(screen, "游戏"));
        click(text(screen, "手机游戏"));
        assertEquals(Activity.RESULT_OK, shadowOf(channels).getResultCode());
        // Robolectric does not route setResult between activities by itself, so the result code
        // and intent are handed to MainActivity with receiveResult.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        StandIn.idleUntil(() -> titles(home).size() == 2 && titles(home).get(0).contains("手机游戏"));
    }

    @Test
    public void aSessionThatOnlyUnfollowsIsReportedAsSuch() {
        // The test keeps a reference to the seeded array so that, at the end, it can read what the
        // server holds for user 7.
        JsonArray followed = new JsonArray();
        followed.add("12");
        StandIn.server().section("Gk").getAsJsonObject("follows").add("7", followed);
        AppLoginControl.saveHsToken(StandIn.server().login("7").get("hs_token").getAsString());
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        View screen = channels.getWindow().getDecorView();
        StandIn.idleUntil(() -> text(screen, "景品") != null);
        // A followed category is drawn in text_red: the seeded follow makes one entry red and
        // leaves the other in its normal color.
        int red = channels.getResources().getColor(R.color.text_red);
        assertEquals(red, text(screen, "景品").getCurrentTextColor());
        assertNotEquals(red, text(screen, "比例手办").getCurrentTextColor());

        click(text(screen, "订阅"));
        click(text(screen, "比例手办"));
        click(text(screen, "完成"));
        StandIn.idleUntil(() -> "关注成功，您将在该分类上新品时收到推送".equals(ShadowToast.getTextOfLatestToast()));
        // The next session sends its own choices only.
        click(text(screen, "订阅"));
        click(text(screen, "景品"));
        click(text(screen, "完成"));
        StandIn.idleUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        // Starting from one seeded id, the first session adds one and the second removes the
        // seeded one, so user 7 is left with the single id the first session added.
        assertEquals("[\"11\"]", followed.toString());
    }
}
