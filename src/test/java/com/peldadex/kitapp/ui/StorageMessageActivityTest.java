/*
 * Drives StorageMessageActivity under Robolectric against the StandIn server. It logs in as user
 * 1, opens the edit log of storage 1, and checks rows, follow buttons, a profile launch and
 * paging. The tap and text helpers both work on the main looper's rows: tap runs queued work
 * before and after a click, and text reads a bound row's label. The steps must run in order, since
 * each tap changes the server or screen state that the next check reads.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(StandIn.class)
public class StorageMessageActivityTest {

    /**
     * Idles the main looper for one second before the click, so work posted by earlier steps has
     * run. After the click it drains the queue, so the click's effects are visible to the next
     * assertion.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with NullPointerException if the row at position has no bound view holder, that is, if
     * it is not laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theEditLogPagesAndOpensAContributor() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        Intent intent = new Intent().putExtra("storageId", 1);
        StorageMessageActivity activity = Robolectric.buildActivity(StorageMessageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until the first page has arrived; 20 is the page size this test expects from the
        // server.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        // Newest first: 游戏玩家 (user 3), whom user 1 follows; then user 2; then user 1 themself.
        assertEquals("游戏玩家", text(list, 0, R.id.tv_name));
        assertEquals("上传了图片", text(list, 0, R.id.tv_coin));
        assertEquals("已关注", text(list, 0, R.id.btn_status));
        assertEquals("+关注", text(list, 3, R.id.btn_status));

        // Row 2 is user 1's own entry, so following it is refused with a toast instead of a
        // request.
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_status));
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        // Tapping the row's container opens the contributor's profile, passing user id 3 as the
        // "id" extra.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.laylout_view_gc));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserOtherActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(3, profile.getIntExtra("id", 0));

        // Row 3 starts as +关注; once the follow request completes the row rebinds to 已关注.
        tap(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_status));
        StandIn.idleUntil(() -> text(list, 3, R.id.btn_status).equals("已关注"));

        // Scrolling far past the end triggers the next page; the count going from 20 to 23 shows
        // three more entries were appended.
        list.scrollBy(0, 100000);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 23);
    }
}
