package com.peldadex.kitapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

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

@RunWith(StandIn.class)
public class NewsFragmentTest {

    @Test
    public void feedPagesTheNewsAndABannerTapOpensItsItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewsFragment latest = newsTab(main, 1);
        RecyclerView list = latest.getRecyclerView();
        // The banner row, then page 1: the ten newest news.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("星见 1/8 睡衣Ver.", titles(list).get(0));

        // Scrolling to the end asks for page 2: the five older news.
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 16);
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> titles(list).contains("白夜 1/6 限定版"));

        list.scrollToPosition(0);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Banner banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StorageDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(5, opened.getIntExtra("id", 0));
        JsonObject tapped = StandIn.server().section("News").getAsJsonArray("banner").get(0).getAsJsonObject();
        StandIn.idleUntil(() -> tapped.has("click_num"));
        assertEquals(1, tapped.get("click_num").getAsInt());
    }

    @Test
    public void weekTabShowsOnlyTheLastSevenDaysAndNoBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_channel)).setCurrentItem(1);
        NewsFragment week = newsTab(main, 2);
        StandIn.idleUntil(() -> week.getRecyclerView() != null && week.getRecyclerView().getAdapter().getItemCount() == 7);
        RecyclerView list = week.getRecyclerView();
        assertEquals("星见 1/8 睡衣Ver.", titles(list).get(0));
        assertEquals(NewsAdapter.TYPE_VIDEO, list.getAdapter().getItemViewType(0));
    }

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
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }
}
