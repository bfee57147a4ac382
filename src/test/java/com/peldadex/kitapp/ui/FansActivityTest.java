package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

@RunWith(StandIn.class)
public class FansActivityTest {

    /**
     * J35: my fans tab lists who follows me, with my follow state; following one back from its
     * row marks it followed and counts me among its fans.
     */
    @Test
    public void fanRowFollowsBack() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        RecyclerView fans = list(new Intent().putExtra("memid", 1).putExtra("type", 1));
        StandIn.idleUntil(() -> fans.getAdapter().getItemCount() == 3);
        fans.layout(0, 0, 480, 800);
        assertEquals("Q版爱好者", text(fans, 2, R.id.tv_name));
        assertEquals("已关注", text(fans, 0, R.id.btn_status));
        assertEquals("+关注", text(fans, 2, R.id.btn_status));

        Screen.tap(fans.getChildAt(2).findViewById(R.id.btn_status));
        StandIn.idleUntil(() -> "已关注".equals(text(fans, 2, R.id.btn_status)));
        assertEquals("关注 3 | 粉丝 2", text(fans, 2, R.id.tv_coin));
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
        StandIn.idleUntil(() -> follow.getText().toString().equals("+关注"));
        RecyclerView videos = profile.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> videos.getAdapter().getItemCount() == 5);
        assertEquals("3", ((TextView) profile.findViewById(R.id.tv_fans)).getText().toString());
        Screen.tap(follow);
        StandIn.idleUntil(() -> follow.getText().toString().equals("已关注"));
        assertEquals("4", ((TextView) profile.findViewById(R.id.tv_fans)).getText().toString());

        RecyclerView follows = list(new Intent().putExtra("memid", 4).putExtra("type", 0));
        StandIn.idleUntil(() -> follows.getAdapter().getItemCount() == 3);
        follows.layout(0, 0, 480, 800);
        assertEquals("手办控", text(follows, 0, R.id.tv_name));
    }

    /**
     * Opens FansActivity with extras and returns the list of its page shown.
     */
    private static RecyclerView list(Intent extras) {
        FansActivity activity = Robolectric.buildActivity(FansActivity.class,
                extras.setClass(RuntimeEnvironment.getApplication(), FansActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
