/*
 * Robolectric test of the message screen: it logs user 1 in against StandIn's server and seeds the
 * unread counts kept on HsApplication before building the activity. It waits for the comment list
 * to reach 10 rows, scrolls past the end until the list holds 12, and taps the first row to read
 * the Intent it starts. It then opens the like tab and polls the server's message records until
 * none of user 1's likes is unread.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.bean.MessageRedBean;
import com.peldadex.kitapp.util.AppLoginControl;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(StandIn.class)
public class MessageActivityTest {

    /**
     * J34: the comment tab pages the user's comment messages (12, ten a page) and a row opens its
     * item on its comment; opening the like tab hides its badge and marks the user's likes read on
     * the server.
     */
    @Test
    public void commentsPageAndOpeningLikesReadsThem() {
        // The token is saved before the activity is built, so the screen's first loads run as user
        // 1.
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        MessageRedBean red = new MessageRedBean();
        red.setData(new MessageRedBean.DataBean());
        // Non-zero counts give the tabs badges; the like tab's badge, at index 1, is checked
        // before and after that tab is opened.
        red.getData().setComment_message_num(3);
        red.getData().setLike_message_num(2);
        ((HsApplication) HsApplication.getInstance()).setMessageRedBean(red);

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView comments = activity.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> comments.getAdapter().getItemCount() == 10);
        // Measuring and laying out at 480x800 gives the RecyclerView real children, without which
        // getChildAt(0) returns no row to read.
        comments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        comments.layout(0, 0, 480, 800);
        TextView newest = comments.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("评论了你：已关注，求更新", newest.getText().toString());
        // Scrolling 5000px past the ten loaded rows reaches the end of the list and brings in the
        // next page: 12 rows in all means that page held 2.
        comments.scrollBy(0, 5000);
        StandIn.idleUntil(() -> comments.getAdapter().getItemCount() == 12);
        // Back to the top and laid out again, so child 0 is once more the newest row.
        comments.scrollToPosition(0);
        comments.layout(0, 0, 480, 800);
        Screen.tap(comments.getChildAt(0).findViewById(R.id.ll_message));
        Intent item = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StorageDetailActivity.class.getName(), item.getComponent().getClassName());
        // The item id 3 and the comment id 111 both come from the seeded server data.
        assertEquals(3, item.getIntExtra("id", 0));
        assertEquals(111, item.getIntExtra("msgid", 0));

        SlidingTabLayout tabs = activity.findViewById(R.id.tab_message);
        assertEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());
        // The title view's parent is the clickable tab cell, so tapping it switches to tab 1.
        Screen.tap((View) tabs.getTitleView(1).getParent());
        assertNotEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());
        StandIn.idleUntil(() -> unreadLikes() == 0);
    }

    /**
     * Counts user 1's messages of type 2 that are unread. Each such message adds 1 - is_read, so
     * one with is_read 1 adds nothing; for example, three likes with is_read 0, 1, 0 give 2.
     */
    private static int unreadLikes() {
        int unread = 0;
        for (JsonElement message : StandIn.server().section("Me").getAsJsonArray("messages")) {
            boolean like = message.getAsJsonObject().get("mem_id").getAsInt() == 1
                    && message.getAsJsonObject().get("types").getAsInt() == 2;
            unread += like ? 1 - message.getAsJsonObject().get("is_read").getAsInt() : 0;
        }
        return unread;
    }
}
