/*
 * Opens the main screen on tab position 2 (视频) and checks the video feed inside its
 * VideoChannelFragment: a banner row, paged videos, and a banner tap that opens a video and is
 * reported to the server. The adapter count is one banner row plus the loaded videos, so 11, 21
 * and 24 mean 10, 20 and 23 videos. feed() finds the VideoFragment among the channel fragment's
 * children. Every check waits with StandIn.idleUntil, because loading is asynchronous.
 */
package com.peldadex.kitapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.google.gson.JsonObject;
import com.peldadex.kitapp.ui.MainActivity;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(StandIn.class)
public class VideoFragmentTest {

    /**
     * The 视频 tab shows the banner and the first ten videos, scrolling to the end pages in the
     * rest, ten at a time, and a banner tap opens its video.
     */
    @Test
    public void feedPagesThroughAllVideosAndABannerTapOpensItsVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = feed(activity).getRecyclerView();
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        // View type 1 at position 0 is the banner row, so the first video is child 1.
        assertEquals(1, list.getAdapter().getItemViewType(0));
        StandIn.idleUntil(() -> list.getChildCount() > 1);
        assertEquals("限定版初音未来手办开箱", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("手办控", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        // A 100000-pixel scroll reaches the end of these lists, which asks for the next page.
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 21);
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 24);
        list.scrollBy(0, 100000);
        // A third scroll must load nothing more: the count stays 24, and the last laid-out row is
        // the 23rd video.
        StandIn.idleUntil(() -> true);
        assertEquals(24, list.getAdapter().getItemCount());
        TextView last = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_title);
        assertEquals("年末手办市场回顾", last.getText().toString());

        list.scrollToPosition(0);
        StandIn.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Banner banner = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.banner);
        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, and that
        // RecyclerView's holders are the banner pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, opened.getIntExtra("id", 0));
        JsonObject tapped = StandIn.server().section("Video").getAsJsonArray("banner").get(0).getAsJsonObject();
        // The tap is also reported to the server: the first banner entry in its Video section
        // gains click_num.
        StandIn.idleUntil(() -> tapped.has("click_num"));
    }

    private static VideoFragment feed(MainActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab instanceof VideoChannelFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof VideoFragment) {
                        return (VideoFragment) page;
                    }
                }
            }
        }
        throw new AssertionError("no video feed on the 视频 tab");
    }
}
