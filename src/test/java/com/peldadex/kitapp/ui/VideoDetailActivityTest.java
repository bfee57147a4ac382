/*
 * Tests the video detail screen against the StandIn server: loading and playback, play-auth
 * renewal after expiry, switching to full screen and back, like, save, share, follow, reporting
 * and commenting. open and shown build the activity and wait until tv_conent has text, which marks
 * the detail as loaded. player reads the private aliPlayer field of mAliyunVodPlayerView by
 * reflection. Counts are read from the server's Video section before acting, so each expectation
 * is the starting number plus one rather than a fixed value, and the server's JSON is checked
 * again after the clicks.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.google.gson.JsonObject;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.ui.fragment.VideoDetailDiscussFragment;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(StandIn.class)
public class VideoDetailActivityTest {

    /**
     * Opens video id's detail and waits until its info tab shows.
     */
    private static VideoDetailActivity open(int id) {
        // The "id" extra picks the video and is counted from 1, the same ids that video(id) turns
        // into array indexes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", id);
        return shown(Robolectric.buildActivity(VideoDetailActivity.class, intent).setup());
    }

    private static VideoDetailActivity shown(ActivityController<VideoDetailActivity> controller) {
        VideoDetailActivity activity = controller.get();
        // Waits for the view to exist and for the title to be non-empty, because the detail
        // arrives asynchronously after setup.
        StandIn.idleUntil(() -> activity.findViewById(R.id.tv_conent) != null
                && text(activity, R.id.tv_conent).length() > 0);
        return activity;
    }

    private static String text(VideoDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AliPlayer player(VideoDetailActivity activity) {
        // aliPlayer is a private field of the player view; renaming it breaks every test that
        // calls player.
        return ReflectionHelpers.getField(activity.mAliyunVodPlayerView, "aliPlayer");
    }

    private static void logIn(String userId) {
        AppLoginControl.saveHsToken(StandIn.server().login(userId).get("hs_token").getAsString());
    }

    private static JsonObject video(int id) {
        // Videos sit in id order, so id n is at index n - 1; id 4 reads index 3.
        return StandIn.server().section("Video").getAsJsonArray("videos").get(id - 1).getAsJsonObject();
    }

    @Test
    public void detailShowsTheVideoAndPlaysItsSource() {
        VideoDetailActivity activity = open(4);

        assertEquals("Q版手办收纳技巧", text(activity, R.id.tv_conent));
        // The poster's name is compared with the fourth entry in the server's users list.
        assertEquals(StandIn.server().section("User").getAsJsonArray("users").get(3).getAsJsonObject()
                .get("nick_name").getAsString(), text(activity, R.id.tv_name));
        assertEquals(String.valueOf(video(4).get("like").getAsInt()), text(activity, R.id.tv_like));
        assertEquals(String.valueOf(video(4).get("play_num").getAsInt()), text(activity, R.id.tv_playnum));
        // The fan count shown before anyone in these tests follows.
        assertEquals("粉丝:1", text(activity, R.id.tv_fans));
        AliPlayer player = player(activity);
        // Vid "vod00004" belongs to video 4; a non-empty play auth and the started state show
        // playback began during setup.
        assertEquals("vod00004", player.getDataSource().getVid());
        assertTrue(player.getDataSource().getPlayAuth().length() > 0);
        assertEquals(IPlayer.started, player.getState());
    }

    @Test
    public void expiredPlayAuthIsRenewedFromTheReplay() {
        VideoDetailActivity activity = open(4);
        String first = player(activity).getDataSource().getPlayAuth();

        // The player reports the expiry to the error listener that the view registered on it.
        IPlayer.OnErrorListener errors = ReflectionHelpers.getField(player(activity), "onErrorListener");
        // Calls the registered listener as the player would, with the token-expired code, so the
        // screen's own handler has to fetch a new play auth.
        errors.onError(new ErrorInfo(ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "play auth expired"));
        // The wait ends as soon as the auth differs, so the test does not depend on how long the
        // renewal takes.
        StandIn.idleUntil(() -> !first.equals(player(activity).getDataSource().getPlayAuth()));

        // The vid stays the same: only the auth is replaced.
        assertEquals("vod00004", player(activity).getDataSource().getVid());
        assertNotEquals(first, player(activity).getDataSource().getPlayAuth());
    }

    @Test
    public void fullScreenTurnsToLandscapeAndBackTurnsUpright() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 4);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        VideoDetailActivity activity = controller.get();
        // clickText clicks every TextView inside the player view whose text is "全屏".
        clickText(activity.mAliyunVodPlayerView, "全屏");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Robolectric does not rotate on its own after setRequestedOrientation, so the qualifier
        // is switched and the configuration change is delivered by hand.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(View.GONE, activity.llTop.getVisibility());
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, activity.mAliyunVodPlayerView.getLayoutParams().height);

        // Back while in landscape makes onKeyDown return false and request portrait.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertEquals(View.VISIBLE, activity.llTop.getVisibility());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Upright, the player is 9/16 of the screen width tall; a 480-pixel-wide screen gives
        // (int) 270.0, that is 270.
        assertEquals((int) (width * 9.0f / 16.0f), activity.mAliyunVodPlayerView.getLayoutParams().height);
    }

    @Test
    public void likeSaveShareAndFollowChangeServerAndScreen() {
        // Logged in as user 1, so every action is recorded under the key "1" in the server's
        // lists.
        logIn("1");
        VideoDetailActivity activity = open(4);
        // The counts are read before clicking, so each can be expected to grow by exactly one.
        int likes = video(4).get("like").getAsInt();
        int saves = video(4).get("save").getAsInt();
        int shares = video(4).get("share").getAsInt();
        assertEquals("+关注", text(activity, R.id.tv_fouces));

        activity.findViewById(R.id.ll_like).performClick();
        StandIn.idleUntil(() -> text(activity, R.id.tv_like).equals(String.valueOf(likes + 1)));
        activity.findViewById(R.id.ll_collect).performClick();
        StandIn.idleUntil(() -> text(activity, R.id.tv_collect).equals(String.valueOf(saves + 1)));
        activity.findViewById(R.id.ll_share).performClick();
        // The share sheet's grid is found by type in the dialog's window; item position 0 picks
        // the first platform.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((GridView) find(sheet, GridView.class)).performItemClick(null, 0, 0);
        StandIn.idleUntil(() -> text(activity, R.id.tv_share).equals(String.valueOf(shares + 1)));
        activity.findViewById(R.id.tv_fouces).performClick();
        StandIn.idleUntil(() -> text(activity, R.id.tv_fouces).equals("已关注"));

        JsonObject state = StandIn.server().section("Video");
        // Each of user 1's lists ends with id 4, appended after the entries already there; for
        // example likes grow from [2] to [2,4].
        assertEquals("[2,4]", state.getAsJsonObject("likes").get("1").toString());
        assertEquals("[2,5,4]", state.getAsJsonObject("saves").get("1").toString());
        assertEquals("[2,3,4]", state.getAsJsonObject("follows").get("1").toString());
        assertEquals("[4]", state.getAsJsonObject("shares").get("1").toString());
        assertEquals(likes + 1, video(4).get("like").getAsInt());
        // The fan count goes from 1 to 2 with the new follow.
        assertEquals("粉丝:2", text(activity, R.id.tv_fans));
    }

    @Test
    public void reportFromTheMoreMenuIsStored() {
        // Logged in as user 2, so the stored report carries mid 2.
        logIn("2");
        VideoDetailActivity activity = open(6);
        clickText(activity.mAliyunVodPlayerView, "更多");
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_type);
        sheet.performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        ReportActivity reportActivity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        ((TextView) reportActivity.findViewById(R.id.et_report)).setText("标题与内容不符");
        reportActivity.findViewById(R.id.tv_edit).performClick();
        // The report screen finishes once the submission goes through, so the test waits on
        // isFinishing.
        StandIn.idleUntil(reportActivity::isFinishing);

        // The reports array must hold exactly this one entry: reporting user, video and text.
        assertEquals("[{\"mid\":2,\"vid\":6,\"content\":\"标题与内容不符\"}]",
                StandIn.server().section("Video").getAsJsonArray("reports").toString());
    }

    @Test
    public void commentPostsAndShowsInTheCommentsTab() {
        logIn("3");
        // Also when the system has rebuilt the screen with its pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 7);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        shown(controller);
        // recreate() gives the same controller a new activity instance, which shown waits on
        // again; only this new instance is used from here.
        VideoDetailActivity activity = shown(controller.recreate());
        assertEquals("手办涂装修复实录", text(activity, R.id.tv_conent));
        // Page 1 of detailPager is the comments page, matching fragment index 1 read next; false
        // skips the smooth scroll.
        activity.detailPager.setCurrentItem(1, false);
        VideoDetailDiscussFragment discuss = (VideoDetailDiscussFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The fragment's view, and with it ll_discuss, only exists once the page has been created.
        StandIn.idleUntil(() -> discuss.findViewById(R.id.ll_discuss) != null);
        discuss.findViewById(R.id.ll_discuss).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.dialog_comment_et)).setText("修复前后对比很清楚");
        reply.findViewById(R.id.dialog_comment_bt).performClick();

        RecyclerView comments = (RecyclerView) discuss.findViewById(R.id.recyclerView);
        // The posted comment must appear as the first row of the list.
        StandIn.idleUntil(() -> comments.getChildCount() > 0);
        assertEquals("修复前后对比很清楚",
                ((TextView) comments.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Walks the tree depth-first and clicks every match, not only the first one.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Returns the first view of the type in depth-first order, the given view itself included, or
     * null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
