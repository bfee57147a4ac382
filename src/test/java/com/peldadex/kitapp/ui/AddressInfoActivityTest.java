/*
 * Drives the address list screen through a full add, edit and delete cycle as user 3, against the
 * StandIn server. Each step taps a button on the list, opens the EditAddressActivity that the list
 * started, fills it and waits for it to finish. The list is then paused and resumed, and its first
 * row is read after a forced layout. The first save is refused for a seven-digit phone and
 * accepted with eleven digits. The last check reads the server's User section to count the
 * addresses left.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.AccountSteps.logIn;
import static com.peldadex.kitapp.ui.AccountSteps.openStarted;
import static com.peldadex.kitapp.ui.AccountSteps.tap;
import static com.peldadex.kitapp.ui.AccountSteps.toast;
import static com.peldadex.kitapp.ui.AccountSteps.type;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(StandIn.class)
public class AddressInfoActivityTest {

    @Test
    public void addressAddedEditedAndDeleted() {
        // The token is saved before the activity is built so that the list loads user 3's
        // addresses; the wait below expects the empty-state view, so user 3 starts with none.
        logIn("3");
        ActivityController<AddressInfoActivity> controller = Robolectric.buildActivity(AddressInfoActivity.class).setup();
        AddressInfoActivity list = controller.get();
        StandIn.idleUntil(() -> list.findViewById(R.id.ll_noadd).getVisibility() == View.VISIBLE);

        // With no addresses, btn_complete is the visible button and it starts the add screen; once
        // a row exists it turns INVISIBLE, as asserted after the first save.
        tap(list, R.id.btn_complete);
        EditAddressActivity add = openStarted(EditAddressActivity.class);
        type(add, R.id.et_name, "李四");
        type(add, R.id.et_phone, "1390000");
        type(add, R.id.et_address, "北京市朝阳区建国路1号");
        tap(add, R.id.btn_complete);
        toast("请正确填写手机号码");
        type(add, R.id.et_phone, "13900000003");
        tap(add, R.id.btn_complete);
        StandIn.idleUntil(add::isFinishing);
        // Pauses and resumes the list, as coming back from the edit screen would, before waiting
        // for the saved row to appear.
        controller.pause().resume();
        StandIn.idleUntil(() -> row(list) != null && text(row(list), R.id.tv_name).equals("李四"));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.btn_complete).getVisibility());

        tap(row(list).findViewById(R.id.tv_edit));
        EditAddressActivity edit = openStarted(EditAddressActivity.class);
        // The edit screen is built from the intent that the row's edit tap started, so its phone
        // field already holds the saved number.
        assertEquals("13900000003", ((TextView) edit.findViewById(R.id.et_phone)).getText().toString());
        type(edit, R.id.et_address, "北京市朝阳区建国路2号");
        tap(edit, R.id.btn_complete);
        StandIn.idleUntil(edit::isFinishing);
        controller.pause().resume();
        StandIn.idleUntil(() -> text(row(list), R.id.tv_address).equals("北京市朝阳区建国路2号"));

        tap(row(list).findViewById(R.id.tv_del));
        toast("删除成功");
        // After the delete the empty state returns, so btn_complete shows again.
        StandIn.idleUntil(() -> list.findViewById(R.id.btn_complete).getVisibility() == View.VISIBLE);
        // Left: user 1's seeded address.
        assertEquals(1, StandIn.server().section("User").getAsJsonArray("addresses").size());
    }

    private static View row(AddressInfoActivity list) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // A RecyclerView adds no child views until it is measured and laid out, and Robolectric
        // draws no frame, so each call forces a 1080x1920 layout; it returns null while the
        // adapter is empty.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView.getChildCount() == 0 ? null : recyclerView.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
