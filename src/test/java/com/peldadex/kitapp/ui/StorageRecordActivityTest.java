/*
 * Tests the records list and the detail screen it opens, against the StandIn server. One test logs
 * in as user 1, checks the additions list and follows a row into UserDetailActivity with tab 0. It
 * then makes the detail endpoint fail and checks that 完成 starts nothing. The other test opens an
 * error report's detail with tab 1 and checks that the reported values replace the item's own.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

@RunWith(StandIn.class)
public class StorageRecordActivityTest {

    /**
     * J40: the additions tab lists the user's additions, newest first; a row opens the addition
     * in UserDetailActivity.
     */
    @Test
    public void additionRowOpensItsDetail() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        StorageRecordActivity records = Robolectric.buildActivity(StorageRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // User 1 has two additions. The explicit 480x800 layout gives the list real children, so
        // getChildAt(0) returns a bound row.
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        list.layout(0, 0, 480, 800);
        assertEquals("露娜 1/7 婚纱Ver.", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        Screen.tap(list.getChildAt(0).findViewById(R.id.ll_storage));

        Intent opened = shadowOf(app).getNextStartedActivity();
        // Tab 0 marks an addition; the second test passes tab 1 for an error report.
        assertEquals(0, opened.getIntExtra("tab", -1));
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class, opened).setup().get();
        TextView factory = detail.findViewById(R.id.tv_factory);
        StandIn.idleUntil(() -> factory.getText().toString().equals("白鸟制作所"));
        assertEquals("是", ((TextView) detail.findViewById(R.id.tv_limit)).getText().toString());

        // Before a detail has loaded, 完成 opens nothing.
        StandIn.server().on("Gk/gk_mem_make_info", call -> {
            // The handler is registered after the first detail has loaded, so only the second
            // activity built from the same intent sees the 404. Its message becomes the toast
            // below.
            throw new Server.Failure(404, "记录不存在");
        });
        UserDetailActivity failed = Robolectric.buildActivity(UserDetailActivity.class, opened).setup().get();
        // The toast carrying the server's message is the signal that loading ended without a
        // detail.
        StandIn.idleUntil(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        Screen.tap(failed.findViewById(R.id.btn_complete));
        // The start from the row tap was already consumed by getNextStartedActivity above, so any
        // intent here could only come from 完成.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * An error report's detail is its item with the reported values in their place.
     */
    @Test
    public void errorReportDetailShowsReportedValuesOverItsItem() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        // Id 1002 with tab 1 is read as an error report, so the screen shows the item with the
        // report's values laid over it.
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(app, UserDetailActivity.class).putExtra("id", 1002).putExtra("tab", 1)).setup().get();
        TextView role = detail.findViewById(R.id.tv_role);
        // Waiting on the role label ensures the response has been bound before the date and price
        // from the same response are checked.
        StandIn.idleUntil(() -> role.getText().toString().equals("诺娃"));
        assertEquals("2021-11", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("3800日元", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }
}
