/*
 * Exercises the news tabs inside MainActivity's NewsChannelFragment: the latest tab's paged feed
 * with its banner row, a banner tap, a refresh after an item is added on the server, removal of
 * the banner row, and the week tab. newsTab finds a tab fragment by its "id" argument. titles
 * reads titles from the row views currently laid out, so it only covers rows on screen. Scroll
 * animations repost themselves, so after a pull or data change idleScrollingUntil steps the main
 * looper one task at a time with the clock moving.
 */
package com.peldadex.kitapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.adapter.NewsAdapter;
import com.peldadex.kitapp.ui.MainActivity;
import com.peldadex.kitapp.ui.StorageDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(StandIn.class)
public class NewsFragmentTest {

    @Test
    public void feedPagesTheNewsAndABannerTapOpensItsItem() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab id 1 is the latest feed; the week tab below is id 2.
        NewsFragment latest = newsTab(main, 1);
        RecyclerView list = latest.getRecyclerView();
        // The banner row, then page 1: the ten newest news.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("星见 1/8 睡衣Ver.", titles(list).get(0));

        // Scrolling to the end asks for page 2: the five older news.
        list.scrollBy(0, 100000);
        // Eleven rows plus page 2's five gives 16.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 16);
        // A second scroll brings the older rows into view, since titles only sees rows on screen.
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> titles(list).contains("白夜 1/6 限定版"));

        list.scrollToPosition(0);
        // After scrolling back, the first holder is only bound once a layout pass has run.
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Banner banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        // The first child of the banner's ViewPager2 is its inner RecyclerView, whose holders are
        // the banner pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StorageDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The first banner entry opens storage item 5.
        assertEquals(5, opened.getIntExtra("id", 0));
        JsonObject tapped = StandIn.server().section("News").getAsJsonArray("banner").get(0).getAsJsonObject();
        // The click count is written asynchronously and the key is absent until the first tap,
        // which sets it to 1.
        StandIn.idleUntil(() -> tapped.has("click_num"));
        assertEquals(1, tapped.get("click_num").getAsInt());

        // A news item added on the server shows on top after pulling the list down.
        JsonObject news = StandIn.server().section("News");
        // A new array with the added item first and the old entries after it replaces "news".
        JsonArray entries = new JsonArray();
        JsonObject added = new JsonObject();
        added.addProperty("gk_id", 1);
        // days_ago 0 puts the item in the present, so after the refresh it has to lead the list.
        added.addProperty("days_ago", 0);
        entries.add(added);
        entries.addAll(news.getAsJsonArray("news"));
        news.add("news", entries);
        // The list's parent frame receives the pull-down gesture.
        pullDown((View) list.getParent());
        idleScrollingUntil(() -> titles(list).get(0).equals("卡尔 1/8 礼服Ver."));

        // An emptied banner list takes its row, on screen, away.
        ((NewsAdapter) list.getAdapter()).notifyDataChanged(new ArrayList<>(), 1);
        // The first child must now be a video row rather than the banner.
        idleScrollingUntil(() -> list.getChildViewHolder(list.getChildAt(0)).getItemViewType() == NewsAdapter.TYPE_VIDEO);
        // Every on-screen row has a title, so no banner row is left.
        assertEquals(titles(list).size(), list.getChildCount());
    }

    /**
     * As StandIn.idleUntil, but a task at a time with the clock moving on: the frame's scroll
     * animation posts itself until its time is up, which a plain idle never reaches.
     */
    private static void idleScrollingUntil(BooleanSupplier done) throws InterruptedException {
        // At most 2000 steps of 16 ms simulated time, that is 32 simulated seconds, each with a 5
        // ms real pause, about 10 real seconds.
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 2000) {
                throw new AssertionError("timed out waiting for the server stand-in");
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
    }

    /**
     * Drags down from the top of frame and lets go.
     */
    private static void pullDown(View frame) {
        long now = SystemClock.uptimeMillis();
        // Presses at y 10, moves in 30-pixel steps from 40 to 1000, 33 moves, and lifts at 1000,
        // all with the same event time.
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 30) {
            frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void weekTabShowsOnlyTheLastSevenDaysAndNoBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(1);
        NewsFragment week = newsTab(main, 2);
        // getRecyclerView is null until the fragment's view exists, so it is checked before the
        // count.
        StandIn.idleUntil(() -> week.getRecyclerView() != null && week.getRecyclerView().getAdapter().getItemCount() == 7);
        RecyclerView list = week.getRecyclerView();
        assertEquals("星见 1/8 睡衣Ver.", titles(list).get(0));
        // The week tab has no banner: row 0 is already a video row.
        assertEquals(NewsAdapter.TYPE_VIDEO, list.getAdapter().getItemViewType(0));
    }

    /**
     * Looks through each NewsChannelFragment's child fragments for the "id" argument and throws if
     * no tab has it.
     */
    static NewsFragment newsTab(MainActivity main, int tabId) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof NewsChannelFragment) {
                for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                    if (tab.getArguments().getInt("id") == tabId) {
                        return (NewsFragment) tab;
                    }
                }
            }
        }
        throw new AssertionError("no news tab " + tabId);
    }

    /**
     * The titles that the list's rows show, top to bottom.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title TextView, such as the banner row, are skipped, so index 0 is
            // the first news title.
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
