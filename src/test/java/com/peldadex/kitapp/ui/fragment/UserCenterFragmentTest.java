/*
 * Checks the 我的 tab logged out, logged in and with a failing profile load, each time on a newly
 * built MainActivity. Login goes through the StandIn server, and AppLoginControl saves its token
 * so later activities start logged in. A handler registered with server().on replaces the
 * user_info reply for the activity built after it. tapMenu lays out a menu RecyclerView so its
 * rows exist, and started() pops the next started intent, so each expected launch leaves the queue
 * before the final check that nothing else started.
 */
package com.peldadex.kitapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.ui.AddressInfoActivity;
import com.peldadex.kitapp.ui.LoginActivity;
import com.peldadex.kitapp.ui.MainActivity;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Server;

@RunWith(StandIn.class)
public class UserCenterFragmentTest {

    @Test
    public void loggedOutMenuAsksForLoginAndLoggedInShowsProfileBadgeAndMenu() {
        MainActivity main = open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.sv_login).getVisibility());
        // Logged out, the menu sits in recyclerView_L, and 地址管理 leads to LoginActivity instead of
        // the address screen.
        tapMenu(main, R.id.recyclerView_L, "地址管理");
        assertEquals(LoginActivity.class.getName(), started());

        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        main = open();
        // A final copy for the lambda, because main is reassigned.
        MainActivity shown = main;
        StandIn.idleUntil(() -> text(shown, R.id.tv_userName).equals("手办控")
                && shown.findViewById(R.id.ll_redpoint).getVisibility() == View.VISIBLE);
        assertEquals("比例手办收藏中", text(main, R.id.tv_desc));
        // User 1 follows 2 and 3; 2, 3 and 5 follow user 1.
        assertEquals("2", text(main, R.id.tv_fouce));
        assertEquals("3", text(main, R.id.tv_fans));
        // Unread: 3 comments, 2 likes, 1 notice.
        assertEquals("6", text(main, R.id.tv_redpoint));

        // Tapping 获赞 leaves the follow row working.
        main.findViewById(R.id.ll_like).performClick();
        assertTrue(main.findViewById(R.id.ll_fouce).isEnabled());
        tapMenu(main, R.id.recyclerView, "地址管理");
        assertEquals(AddressInfoActivity.class.getName(), started());

        // Until the user info has loaded, 粉丝 opens nothing.
        StandIn.server().on("User/user_info", call -> {
            throw new Server.Failure(404, "用户不存在");
        });
        MainActivity failed = open();
        StandIn.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        failed.findViewById(R.id.ll_fans).performClick();
        // The queue is empty here only because started() popped each earlier launch.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The home screen on its 我的 tab.
     */
    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 3);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void tapMenu(MainActivity main, int list, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView menu = main.findViewById(list);
        // RecyclerView creates its rows during layout, so it is measured and laid out at 1080×1920
        // before its children are read; only rows that fit in that area are searched.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (((TextView) row.findViewById(R.id.option_name)).getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
