/*
 * Exercises StorageReportActivity's validation and submission as user 2 for storage 1. The test
 * presses 完成 first with no reason checked, then with a checked but empty reason. It then fills two
 * reasons, toggles a third on and off, and scrolls back so recycled rows must keep their typed
 * text. Finally it checks the single report stored in the server's Detail section field by field.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(StandIn.class)
public class StorageReportActivityTest {

    /**
     * Idles one second, clicks, then drains the main looper, so each tap sees earlier posted work
     * done and leaves its own effects applied.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view id of the row at position, scrolled into sight.
     */
    private static View row(RecyclerView rows, int position, int id) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out. The one-second idle lets the scroll and rebind run.
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void type(RecyclerView rows, int position, String text) {
        EditText box = (EditText) row(rows, position, R.id.et_content);
        // The box is only visible while its reason is checked, so calling type on an unchecked row
        // fails here instead of typing into a hidden field.
        assertEquals(View.VISIBLE, box.getVisibility());
        box.requestFocus();
        box.setText(text);
    }

    @Test
    public void aReportNeedsACheckedFilledRowAndIsStored() {
        AppLoginControl.saveHsToken(StandIn.server().login("2").get("hs_token").getAsString());
        Intent intent = new Intent().putExtra("storageId", 1);
        StorageReportActivity activity = Robolectric.buildActivity(StorageReportActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        View complete = activity.findViewById(R.id.btn_complete);

        // With no reason checked, 完成 is refused before any request is sent.
        tap(complete);
        assertEquals("请选择错误原因", ShadowToast.getTextOfLatestToast());
        // 价格错误: checked, its box shows, left empty.
        tap(row(rows, 3, R.id.tv_title));
        tap(complete);
        assertEquals("请填写错误原因", ShadowToast.getTextOfLatestToast());

        // Position 3 is 价格错误, which was just checked.
        type(rows, 3, "25800日元");
        // 角色错误 checked and typed; 尺寸错误 on and off again rebinds every row.
        tap(row(rows, 7, R.id.tv_title));
        type(rows, 7, "驱动角色·琥珀");
        tap(row(rows, 10, R.id.tv_title));
        tap(row(rows, 10, R.id.tv_title));
        // Scrolling back up to 价格错误 rebinds a box to it.
        row(rows, 3, R.id.et_content);
        tap(complete);
        // reports is the server's live array, so idleUntil can poll its size until the
        // asynchronous submit lands.
        JsonArray reports = StandIn.server().section("Detail").getAsJsonArray("reports");
        StandIn.idleUntil(() -> reports.size() == 1);
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("25800日元", report.get("price").getAsString());
        assertEquals("驱动角色·琥珀", report.get("role").getAsString());
        // gk_id comes from the storageId extra 1, and mem_id from the logged-in user 2.
        assertEquals(1, report.get("gk_id").getAsInt());
        assertEquals(2, report.get("mem_id").getAsInt());
        StandIn.idleUntil(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
