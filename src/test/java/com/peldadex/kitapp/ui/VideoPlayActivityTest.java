/*
 * Checks watch history (VideoPlayActivity) and saved videos (VideoSaveActivity) for user 1, who is
 * logged in before each test. ids reads user 1's id list under a key of the server's Video
 * section. Each test acts on the first row, then waits on the adapter count and the server list,
 * and waits again for the child views before reading titles, since the views are rebound later
 * than the count changes.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Watch history and saved videos: the two lists of VideoPlayListAdapter rows.
 */
@RunWith(StandIn.class)
public class VideoPlayActivityTest {

    @Before
    public void logIn() {
        // Runs before each test, so every screen built afterwards has user 1's token.
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String ids(String key) {
        // Returns the JSON text of user 1's list under key, for example "[9,12,7,3]".
        return StandIn.server().section("Video").getAsJsonObject(key).get("1").toString();
    }

    @Test
    public void historyListsWatchedVideosAndDeletesOne() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 9);
        // Opening video 9's detail records a play; the new id goes to the front of the list.
        Robolectric.buildActivity(VideoDetailActivity.class, detail).setup();
        StandIn.idleUntil(() -> ids("plays").equals("[9,12,7,3]"));

        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Four rows, one per id in the history.
        StandIn.idleUntil(() -> list.getChildCount() == 4);
        assertEquals("手机游戏联动手办评测", title(list, 0));

        // Deleting the first row removes id 9, the front of the list.
        list.getChildAt(0).findViewById(R.id.btn_del).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[12,7,3]", ids("plays"));
        StandIn.idleUntil(() -> list.getChildCount() == 3);
        assertEquals("手办真伪辨别指南", title(list, 0));
    }

    @Test
    public void savedVideosListAndUnsaveRemovesOne() {
        VideoSaveActivity activity = Robolectric.buildActivity(VideoSaveActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals("高达RG系列拼装全过程", title(list, 0));

        // iv_more opens a dialog whose tv_unsave_type removes the row's save.
        list.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unsave_type).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The saves list drops from two ids to [5]; the removed id was the first row.
        assertEquals("[5]", ids("saves"));
        StandIn.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("机甲模型上色入门", title(list, 0));
    }
}
