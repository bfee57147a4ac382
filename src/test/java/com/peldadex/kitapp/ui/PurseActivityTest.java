/*
 * Logs user 1 in, opens the purse screen and waits until its balance shows 120. Screens started by
 * a tap are built by hand from getNextStartedActivity, first the cash-out form and later the
 * record screen. The cash-out checks the cap on the amount and submits 60; the purse is then
 * paused and resumed so it reloads and shows 60. The record screen's second page must list two
 * entries, with the new one first.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(StandIn.class)
public class PurseActivityTest {

    /**
     * J37: the balance shows; cashing out caps the amount typed at the balance, a valid amount
     * lowers the balance, and the cash-out heads the cash log after the seeded one.
     */
    @Test
    public void cashOutIsCappedAtBalanceAndLowersIt() {
        AppLoginControl.saveHsToken(StandIn.server().login("1").get("hs_token").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<PurseActivity> purse = Robolectric.buildActivity(PurseActivity.class).setup();
        TextView money = purse.get().findViewById(R.id.tv_money);
        StandIn.idleUntil(() -> money.getText().toString().equals("120"));
        Screen.tap(purse.get().findViewById(R.id.btn_complete));

        PurseCashActivity cash = Robolectric.buildActivity(PurseCashActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText amount = cash.findViewById(R.id.et_money);
        // The digits are typed one at a time: after 15, the 0 would make 150, which is more than
        // the balance of 120, so the field keeps 15.
        for (String digit : new String[]{"1", "5", "0"}) {
            amount.getText().append(digit);
        }
        assertEquals("15", amount.getText().toString());
        // 60 is within the balance, and 120 - 60 leaves the 60 checked on the purse afterwards.
        amount.setText("60");
        ((EditText) cash.findViewById(R.id.et_account)).setText("kitfan@example.com");
        ((EditText) cash.findViewById(R.id.et_name)).setText("张三");
        Screen.tap(cash.findViewById(R.id.btn_complete));
        StandIn.idleUntil(cash::isFinishing);

        // Pausing and then resuming the same controller makes the purse reload, and the money
        // TextView taken earlier is still the one on screen.
        purse.pause().resume();
        StandIn.idleUntil(() -> money.getText().toString().equals("60"));
        Screen.tap(purse.get().findViewById(R.id.rl_record));
        PurseRecordActivity records = Robolectric.buildActivity(PurseRecordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((ViewPager) records.findViewById(R.id.vp_fans)).setCurrentItem(1);
        RecyclerView cashLog = records.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> cashLog.getAdapter().getItemCount() == 2);
        // Layout gives the list children to read.
        cashLog.layout(0, 0, 480, 800);
        assertEquals("-60", ((TextView) cashLog.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // The second row is the cash-out seeded on the server.
        assertTrue(((TextView) cashLog.getChildAt(1).findViewById(R.id.tv_title)).getText().toString().startsWith("提现至支付宝"));
    }
}
