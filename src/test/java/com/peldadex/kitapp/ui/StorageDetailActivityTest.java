/*
 * Tests the detail screen for item 1; every test opens it through open, which starts it with an id
 * extra and waits for the name to load. open keeps the controller so that leave can pause it after
 * each test. Screens the detail starts are followed by reading the started intent and building
 * that activity by hand. Taps go through tap, replies through the newest dialog. The tests cover
 * the photos and banner, comments with replies and likes, the login needed to comment, rating and
 * sharing.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.view.DiscussItem;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(StandIn.class)
public class StorageDetailActivityTest {
    /**
     * Set by open and used by leave, so every test has to call open before it ends.
     */
    private ActivityController<StorageDetailActivity> controller;

    /**
     * Pauses the screen, so that it leaves the event bus as it does on leaving the foreground.
     */
    @After
    public void leave() {
        controller.pause();
    }

    private StorageDetailActivity open(int id) {
        Intent intent = new Intent().putExtra("id", id);
        controller = Robolectric.buildActivity(StorageDetailActivity.class, intent).setup();
        StorageDetailActivity activity = controller.get();
        TextView name = activity.findViewById(R.id.tv_storage_name);
        // The name text filling in shows that the detail request has been answered.
        StandIn.idleUntil(() -> name.getText().length() > 0);
        return activity;
    }

    /**
     * Checks that the next intent started from from targets type, then builds that activity from
     * the same intent so its extras carry over.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, so ids in any part of the screen are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheItemAndItsPhotosAndABannerTapOpensThePagerAtThatPhoto() {
        StorageDetailActivity activity = open(1);
        assertEquals("8.6", text(activity, R.id.tv_mark));
        assertEquals("青木工房", text(activity, R.id.tv_factory));
        assertEquals("苍穹骑士团中的卡尔（礼服Ver.）", text(activity, R.id.tv_info));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_info).getVisibility());
        // 12 user photos: 9 in the strip, all 12 behind 查看全部.
        RecyclerView strip = activity.findViewById(R.id.pic_recyclerView);
        assertEquals(9, strip.getAdapter().getItemCount());
        // Child 2 of the strip opens ShowPhotoActivity, which then shows who uploaded that photo
        // and when.
        tap(strip.getChildAt(2));
        ShowPhotoActivity upload = follow(activity, ShowPhotoActivity.class);
        StandIn.idleUntil(() -> text(upload, R.id.tv_info).length() > 0);
        assertEquals("Q版爱好者 2023-02-04 20:09 上传", text(upload, R.id.tv_info));
        tap(activity.findViewById(R.id.tv_picall));
        StoragePhotoActivity photos = follow(activity, StoragePhotoActivity.class);
        assertEquals(12, ((RecyclerView) photos.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        Banner banner = activity.findViewById(R.id.bannerview);
        // Moves the banner to position 2 without smooth scrolling; idling lets its pager lay out
        // so that position has a view holder.
        banner.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The ViewPager2's first child is its inner RecyclerView, whose holders are the banner
        // pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShowPicVPActivity pager = follow(activity, ShowPicVPActivity.class);
        // Position 2 opens the second of the two photos: the label counts from 1, the pager from
        // 0.
        assertEquals("2/2", text(pager, R.id.tv_photo_count));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.viewpager)).getCurrentItem());
        // The banner tap also records a click for item 1 on the server, which is waited for last.
        StandIn.idleUntil(() -> StandIn.server().section("Detail").getAsJsonObject("clicks").has("1"));
    }

    /**
     * Taps view as a user would: a second after the last tap (the app's fast-tap guard), and lets
     * the tap's follow-ups run (ButterKnife's click guard is re-armed through the main looper).
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types text into the open reply dialog and sends it.
     */
    private static void reply(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(text);
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
    }

    private static DiscussItem row(RecyclerView comments, int position) {
        // Rows are read by adapter position rather than by child index, because a new comment
        // shifts the children.
        return (DiscussItem) comments.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aPostedCommentAndAReplyAppearAndALikeChangesTheCount() {
        // Logs in as user 1, whose name shows on the new rows as 手办控.
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        StorageDetailActivity activity = open(1);
        RecyclerView comments = activity.findViewById(R.id.recyclerView);
        // The two seeded comments have to be laid out before posting.
        StandIn.idleUntil(() -> comments.getAdapter() != null && comments.getChildCount() == 2);

        tap(activity.findViewById(R.id.ll_discuss));
        reply("期待再版");
        StandIn.idleUntil(() -> comments.getChildCount() == 3);
        // The new comment goes to position 0, ahead of the two seeded ones.
        DiscussItem mine = row(comments, 0);
        assertEquals("期待再版", text(mine, R.id.tv_content));
        assertEquals("手办控", text(mine, R.id.tv_name));

        // Tapping a comment's text opens a reply dialog for that comment.
        tap(mine.findViewById(R.id.tv_content));
        reply("自己顶一下");
        RecyclerView subs = mine.findViewById(R.id.sub_recyclerView);
        StandIn.idleUntil(() -> subs.getAdapter().getItemCount() == 1);
        // Extra idle so the reply row is laid out before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("手办控:自己顶一下", text(subs.getChildAt(0), R.id.tv_content));

        // A reply to 游戏玩家's reply under the oldest comment, through the reply's text.
        RecyclerView oldest = row(comments, 2).findViewById(R.id.sub_recyclerView);
        TextView theirs = oldest.getChildAt(0).findViewById(R.id.tv_content);
        // The reply's text holds clickable spans, and the test calls the last one directly.
        ClickableSpan[] spans = ((Spanned) theirs.getText()).getSpans(0, theirs.length(), ClickableSpan.class);
        // The same one-second wait that tap uses, needed here because onClick on the span is
        // called directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        spans[spans.length - 1].onClick(theirs);
        reply("说得对");
        StandIn.idleUntil(() -> oldest.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // A reply to a reply reads as author 回复 target:text.
        assertEquals("手办控 回复 游戏玩家:说得对", text(oldest.getChildAt(1), R.id.tv_content));

        // Liking toggles: the count goes from 0 to 1, and a second tap takes it back to 0.
        tap(mine.findViewById(R.id.ll_like));
        StandIn.idleUntil(() -> text(mine, R.id.tv_like).equals("1"));
        tap(mine.findViewById(R.id.ll_like));
        StandIn.idleUntil(() -> text(mine, R.id.tv_like).equals("0"));
    }

    @Test
    public void commentingAsksForLoginFirst() {
        StorageDetailActivity activity = open(1);
        tap(activity.findViewById(R.id.ll_discuss));
        // With no saved token, the comment entry starts the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRatingUpdatesTheScore() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        StorageDetailActivity activity = open(1);
        assertEquals("快来打个分吧~", text(activity, R.id.tv_ismark));
        tap(activity.findViewById(R.id.ll_star));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View stars = dialog.findViewById(R.id.baseratingbar);
        // An ACTION_UP at 78% of the bar's width, which the bar takes as the rating of 4 asserted
        // below.
        float x = stars.getWidth() * 0.78f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
        tap(dialog.findViewById(R.id.confirm_tv));
        // Waits until the score differs from the seeded 8.6, then expects the server's new score
        // of 8.0.
        StandIn.idleUntil(() -> !text(activity, R.id.tv_mark).equals("8.6"));
        assertEquals("8.0", text(activity, R.id.tv_mark));
        assertEquals("感谢您的打分~", text(activity, R.id.tv_ismark));
        assertEquals(4f, ((BaseRatingBar) activity.findViewById(R.id.baseratingbar)).getRating(), 0f);
    }

    @Test
    public void shareReportsItsOutcome() {
        StorageDetailActivity activity = open(1);
        tap(activity.findViewById(R.id.iv_shareimg));
        GridView targets = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
        // populateItems makes the GridView create its item views, so child 0 exists to click.
        shadowOf(targets).populateItems();
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Sharing to the first target fails in the test environment, and the screen reports the
        // failure in a toast.
        assertEquals("分享失败啊Wechat客户端未安装", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search that returns the first view that is an instance of type, or null; the
     * loop's condition stops non-group views from being searched.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
