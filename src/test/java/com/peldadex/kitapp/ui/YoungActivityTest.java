/*
 * Tests the youth-mode screen: a first password, a second one that must match it, and a two-step
 * check to turn the mode off, each typed and confirmed through enter. The first test keeps a
 * MainActivity controller stopped in the background and restarts it after each change, so the
 * video channel bar can be seen reacting to the mode. The mode is read from key "young" in the
 * "YOUNG" preferences and from the server's Me section. The second test walks back through the
 * entry steps with onBackPressed.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.ui.fragment.VideoChannelFragment;
import com.peldadex.kitapp.util.AppLoginControl;
import com.liang530.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(StandIn.class)
public class YoungActivityTest {

    /**
     * J44: youth mode is refused with two different passwords, turns on with matching ones (kept
     * for the user on the server and in the "YOUNG" preferences) and turns off with them; the 视频
     * tab, opened once before, hides its channel bar while the mode is on.
     */
    @Test
    public void youthModeTurnsOnWithMatchingPasswordsAndOff() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        // Key "young" in these preferences is 1 while the mode is on and 0 or absent while it is
        // off.
        SharedPreferences young = BaseApplication.getInstance().getSharedPreferences("YOUNG", Context.MODE_PRIVATE);
        // This server object is read once and checked again later, so the server must change this
        // same object when the mode changes.
        JsonObject kept = StandIn.server().section("Me").getAsJsonObject("young");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, videoChannelBar(home));
        // Pausing and stopping the home screen matches it being covered by the youth-mode screen.
        home.pause().stop();
        YoungActivity activity = Robolectric.buildActivity(YoungActivity.class).setup().get();

        Screen.tap(activity.findViewById(R.id.btn_noyoung));
        enter(activity, R.id.pv_password1, R.id.btn_password1, "1234");
        enter(activity, R.id.pv_password2, R.id.btn_password2, "4321");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // The default 0 is still read back, so a mismatch leaves the mode off.
        assertEquals(0, young.getInt("young", 0));

        // Only the second entry is redone; the first still holds "1234", so the two now match.
        enter(activity, R.id.pv_password2, R.id.btn_password2, "1234");
        StandIn.idleUntil(() -> young.getInt("young", 0) == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_young).getVisibility());
        assertEquals("1234", kept.get("1").getAsString());
        // Restarting and resuming the home screen lets it pick up the new mode before the bar is
        // checked.
        home.restart().resume();
        assertEquals(View.INVISIBLE, videoChannelBar(home));
        home.pause().stop();

        Screen.tap(activity.findViewById(R.id.btn_young));
        enter(activity, R.id.pv_check1, R.id.btn_check1, "1234");
        enter(activity, R.id.pv_check2, R.id.btn_check2, "1234");
        // The default here is 1, so the wait cannot pass before 0 has actually been written.
        StandIn.idleUntil(() -> young.getInt("young", 1) == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_noyoung).getVisibility());
        // Turning the mode off removes user 1's stored password on the server.
        assertNull(kept.get("1"));
        home.restart().resume();
        assertEquals(View.VISIBLE, videoChannelBar(home));
    }

    /**
     * Shows the home screen's 视频 tab, from 我的, and returns its channel bar's visibility.
     */
    private static int videoChannelBar(ActivityController<MainActivity> home) {
        // Clicking tab 3 first makes the click on tab 2 a real switch, even when the 视频 tab was
        // already showing.
        for (int tab : new int[]{3, 2}) {
            MainActivityTest.clickTab(home.get(), tab);
        }
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoChannelFragment) {
                // ll_all is the channel bar whose visibility the test compares.
                return ((VideoChannelFragment) fragment).findViewById(R.id.ll_all).getVisibility();
            }
        }
        throw new AssertionError("no 视频 tab");
    }

    /**
     * Stepping back from an entry shows the screen before it, alone.
     */
    @Test
    public void backFromEntryShowsOnlyThePreviousScreen() {
        YoungActivity activity = Robolectric.buildActivity(YoungActivity.class).setup().get();
        Screen.tap(activity.findViewById(R.id.btn_noyoung));
        enter(activity, R.id.pv_password1, R.id.btn_password1, "1234");
        // The first back goes from the second password step to the first, the second back to the
        // start screen.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.llt_password2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_password1).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.llt_password1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_noyoung).getVisibility());
    }

    private static void enter(YoungActivity activity, int field, int button, String password) {
        EditText input = activity.findViewById(field);
        // The field is cleared first, so a repeated entry replaces the earlier text instead of
        // adding to it.
        input.setText("");
        input.getText().append(password);
        Screen.tap(activity.findViewById(button));
    }
}
