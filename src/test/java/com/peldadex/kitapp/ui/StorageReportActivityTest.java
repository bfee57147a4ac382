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

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReportNeedsACheckedFilledRowAndIsStored() {
        AppLoginControl.saveHsToken(StandIn.server().login("2").get("hs_token").getAsString());
        Intent intent = new Intent().putExtra("storageId", 1);
        StorageReportActivity activity = Robolectric.buildActivity(StorageReportActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        View complete = activity.findViewById(R.id.btn_complete);

        tap(complete);
        assertEquals("请选择错误原因", ShadowToast.getTextOfLatestToast());
        // 中文名称错误, the second row: checked, its box shows, left empty.
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title));
        tap(complete);
        assertEquals("请填写错误原因", ShadowToast.getTextOfLatestToast());

        EditText name = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et_content);
        assertEquals(View.VISIBLE, name.getVisibility());
        name.requestFocus();
        name.setText("卡尔 晚礼服Ver.");
        tap(complete);
        JsonArray reports = StandIn.server().section("Detail").getAsJsonArray("reports");
        StandIn.idleUntil(() -> reports.size() == 1);
        JsonObject report = reports.get(0).getAsJsonObject();
        assertEquals("卡尔 晚礼服Ver.", report.get("chinese_name").getAsString());
        assertEquals(1, report.get("gk_id").getAsInt());
        assertEquals(2, report.get("mem_id").getAsInt());
        StandIn.idleUntil(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
