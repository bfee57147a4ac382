/*
 * Tests following between members: the follows page of FansActivity, the follow button on another
 * member's UserOtherActivity profile, and how both change the fans count and the Video section's
 * follows on the StandIn server. FansActivity shows its list inside a fragment, so list builds the
 * activity, idles the main looper and takes the RecyclerView from the first fragment's view. Rows
 * are read by child index, which only works after each list is laid out. The second test also
 * rebuilds a FansActivity with recreate, and installs a failing handler for the user index call to
 * check a profile that did not load.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Server;

@RunWith(StandIn.class)
public class FansActivityTest {

    /**
     * J35: my follows tab lists whom I follow; unfollowing one from its row marks it so, lowers
     * its fans and drops it from my follows on the server.
     */
    @Test
    public void followRowUnfollows() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        // memid picks whose list is shown and type 0 picks the follows page; user 1 is also the
        // one logged in, so the rows are the user's own follows.
        RecyclerView follows = list(new Intent().putExtra("memid", 1).putExtra("type", 0));
        StandIn.idleUntil(() -> follows.getAdapter().getItemCount() == 2);
        // Rows exist only after a layout, so the list is laid out at 480x800 before rows are read
        // by position.
        follows.layout(0, 0, 480, 800);
        assertEquals("模型达人", text(follows, 0, R.id.tv_name));
        assertEquals("已关注", text(follows, 0, R.id.btn_status));
        // Row 0 starts with 3 follows and 3 fans; after the unfollow its fans drop to 2 while its
        // follows stay at 3.
        assertEquals("关注 3 | 粉丝 3", text(follows, 0, R.id.tv_coin));

        Screen.tap(follows.getChildAt(0).findViewById(R.id.btn_status));
        // The row stays in the list and only its button text changes.
        StandIn.idleUntil(() -> "+关注".equals(text(follows, 0, R.id.btn_status)));
        assertEquals("关注 3 | 粉丝 2", text(follows, 0, R.id.tv_coin));
        // The server keeps one followed id for user 1, down from the two rows shown before the
        // tap.
        assertEquals("[3]", StandIn.server().section("Video").getAsJsonObject("follows").get("1").toString());
    }

    /**
     * J36: another user's profile lists their videos; following them from it raises their fans
     * and puts them in my follows list.
     */
    @Test
    public void followFromProfileShowsInFollows() {
        AppLoginControl.saveHsToken(StandIn.server().login("4").get("hs_token").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        UserOtherActivity profile = Robolectric.buildActivity(UserOtherActivity.class,
                new Intent(app, UserOtherActivity.class).putExtra("id", 1)).setup().get();
        TextView follow = profile.findViewById(R.id.tv_fouces);
        TextView fans = profile.findViewById(R.id.tv_fans);
        // The profile is member 1 seen by user 4: fans start at 3 and the follow raises them to 4.
        StandIn.idleUntil(() -> fans.getText().toString().equals("3"));
        assertEquals("+关注", follow.getText().toString());
        RecyclerView videos = profile.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> videos.getAdapter().getItemCount() == 5);
        Screen.tap(follow);
        StandIn.idleUntil(() -> follow.getText().toString().equals("已关注"));
        assertEquals("4", ((TextView) profile.findViewById(R.id.tv_fans)).getText().toString());

        RecyclerView follows = list(new Intent().putExtra("memid", 4).putExtra("type", 0));
        // User 4's follows list grows to three entries after following from the profile.
        StandIn.idleUntil(() -> follows.getAdapter().getItemCount() == 3);
        follows.layout(0, 0, 480, 800);
        assertEquals("手办控", text(follows, 0, R.id.tv_name));

        // Pages that the system rebuilds list the same member's follows and fans.
        FansActivity rebuilt = Robolectric.buildActivity(FansActivity.class, new Intent(app, FansActivity.class)
                .putExtra("memid", 4).putExtra("type", 0)).setup().recreate().get();
        // recreate destroys and rebuilds the activity, so the looper is idled before the restored
        // fragment's view is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView again = rebuilt.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> again.getAdapter().getItemCount() == 3);

        // A profile that did not load shows no likes.
        StandIn.server().on("Video/user_index", call -> {
            throw new Server.Failure(404, "用户不存在");
        });
        UserOtherActivity failed = Robolectric.buildActivity(UserOtherActivity.class,
                new Intent(app, UserOtherActivity.class).putExtra("id", 2)).setup().get();
        StandIn.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is kept so that tapping likes on the unloaded profile can be checked
        // to open no new one.
        Dialog shown = ShadowDialog.getLatestDialog();
        Screen.tap(failed.findViewById(R.id.ll_like));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /**
     * Opens FansActivity with extras and returns the list of its page shown.
     */
    private static RecyclerView list(Intent extras) {
        FansActivity activity = Robolectric.buildActivity(FansActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), FansActivity.class)).setup().get();
        // Idling runs the pending fragment work, so the fragment's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads by child index, so the list must be laid out first and only rows that fit in that
     * layout can be read.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
