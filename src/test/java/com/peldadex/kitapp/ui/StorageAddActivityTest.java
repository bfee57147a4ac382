/*
 * Tests the add-item form. The first test reaches it from the record screen, feeds two photos
 * through PictureSelector's static result listener, recreates the activity and fills every field
 * and picker, then reads what StandIn's server stored, including the uploaded bytes of each photo.
 * The second taps complete after filling each field in turn and reads the latest toast, which
 * names the first field still missing. The helpers share one pattern: click, idle the main looper
 * so posted work runs, then read the newest dialog or toast.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.util.AppLoginControl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(StandIn.class)
public class StorageAddActivityTest {
    /**
     * Gives each test a fresh folder for the photo files, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filledFormWithTwoPhotosIsStoredWithBothFiles() throws Exception {
        // Logs in as user 7; the stored submission must carry user 7.
        AppLoginControl.saveHsToken(StandIn.server().login("7").get("hs_token").getAsString());
        StorageRecordActivity record = Robolectric.setupActivity(StorageRecordActivity.class);
        // The record screen's edit button starts the add screen; its intent goes into a controller
        // so the activity can be recreated later.
        record.findViewById(R.id.rv_edit).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<StorageAddActivity> controller = Robolectric.buildActivity(StorageAddActivity.class, add).setup();
        // The same id on the add screen starts WebViewActivity, checked by class name only.
        controller.get().findViewById(R.id.rv_edit).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The add cell opens PictureSelector, which hands the picked photos to its result listener.
        RecyclerView photos = controller.get().findViewById(R.id.recycler);
        // Cell 0 is the add cell while no photo has been picked.
        photos.getChildAt(0).findViewById(R.id.fiv).performClick();
        List<LocalMedia> picked = new ArrayList<>();
        // Two different byte arrays, so each upload can be matched to its own photo.
        byte[][] bytes = {{1, 2, 3, (byte) 0xff}, {4, 5, 6, 7, 8}};
        for (int i = 0; i < 2; i++) {
            File file = folder.newFile("photo" + i + ".png");
            Files.write(file.toPath(), bytes[i]);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // Calling the static listener directly hands over the result as the picker would after a
        // choice.
        PictureSelectionConfig.listener.onResult(picked);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The picked photos outlive the screen's recreation.
        StorageAddActivity activity = controller.recreate().get();
        photos = activity.findViewById(R.id.recycler);
        // Three rows: the two photos plus one more, matching the add cell tapped above.
        assertEquals(3, photos.getAdapter().getItemCount());

        type(activity, R.id.et_name, "卡尔 1/7 战斗Ver.");
        type(activity, R.id.et_oname, "カール 戦闘Ver.");
        type(activity, R.id.et_price, "21000");
        type(activity, R.id.et_date, "2021-03");
        type(activity, R.id.et_works, "苍穹骑士团");
        type(activity, R.id.et_scale, "1/7");
        type(activity, R.id.et_role, "卡尔");
        type(activity, R.id.et_size, "全高约250mm");
        // The pickers need the server's category lists, so each list is waited for before its
        // dialog is opened.
        StandIn.idleUntil(() -> activity.storageTabBean != null);
        pick(activity, R.id.tv_sp1, 0);
        pick(activity, R.id.tv_sp2, 0);
        // Once the first two levels are picked, tv_name shows this example text.
        assertEquals("例：角色名 比例 版本名，如：卡尔 1/8 礼服Ver.", text(activity, R.id.tv_name));
        StandIn.idleUntil(() -> activity.storageFactoryTabBean != null);
        // Row 1 of the factory list is 青木工房, stored below as factory 2 and fname.
        pick(activity, R.id.tv_sp3, 1);
        StandIn.idleUntil(() -> activity.storageSeriesTabBean != null);
        pick(activity, R.id.tv_sp4, 0);
        assertEquals("手办 比例手办 青木工房 苍穹骑士团系列", text(activity, R.id.tv_sp1) + " " + text(activity, R.id.tv_sp2)
                + " " + text(activity, R.id.tv_sp3) + " " + text(activity, R.id.tv_sp4));
        // tv_type1 in the currency dialog is 日元; it is stored as currency 1 and added to the
        // price, so 21000 becomes 21000日元.
        choose(activity, R.id.tv_spmoney, R.id.tv_type1);
        // tv_type2 in the limit dialog is 未限定, stored as is_limit 0.
        choose(activity, R.id.tv_splimit, R.id.tv_type2);
        assertEquals("日元 未限定", text(activity, R.id.tv_spmoney) + " " + text(activity, R.id.tv_splimit));

        activity.findViewById(R.id.btn_complete).performClick();
        // Waits for the success toast, by which point the screen is finishing.
        StandIn.idleUntil(() -> "上传资料成功,请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JsonArray submissions = StandIn.server().section("Make").getAsJsonArray("submissions");
        assertEquals(1, submissions.size());
        JsonObject stored = submissions.get(0).getAsJsonObject();
        // Each pair is a field name and its stored text. Picking row 0 at both category levels
        // gives cla1 1 and cla2 11.
        String[][] expected = {{"user", "7"}, {"chinese_name", "卡尔 1/7 战斗Ver."}, {"original_name", "カール 戦闘Ver."},
                {"price", "21000日元"}, {"sale_date", "2021-03"}, {"works", "苍穹骑士团"}, {"proportion", "1/7"},
                {"role", "卡尔"}, {"size", "全高约250mm"}, {"cla1", "1"}, {"cla2", "11"}, {"factory", "2"},
                {"series", "2"}, {"currency", "1"}, {"is_limit", "0"}, {"fname", "青木工房"}};
        for (String[] field : expected) {
            // The field name is the assertion message, so a failure says which field is wrong.
            assertEquals(field[0], field[1], stored.get(field[0]).getAsString());
        }
        JsonArray pics = stored.getAsJsonArray("pics");
        assertEquals(2, pics.size());
        for (int i = 0; i < 2; i++) {
            // Each pic value is looked up among the server's uploads and must hold the same bytes
            // as the photo at the same index.
            assertArrayEquals(bytes[i], StandIn.server().uploaded(pics.get(i).getAsJsonObject().get("pic").getAsString()));
        }
    }

    @Test
    public void completeNamesTheFirstMissingFieldInOrderAndNoPhotoLast() {
        // No login in this test; the last assertion shows that no submission reached the server.
        StorageAddActivity activity = Robolectric.setupActivity(StorageAddActivity.class);
        // Each tap toasts the first empty field, and filling it moves the message on to the next
        // field in the order the form checks them.
        assertEquals("请填写中文名称", complete(activity));
        type(activity, R.id.et_name, "蔷薇");
        assertEquals("请填写原名称", complete(activity));
        type(activity, R.id.et_oname, "ローズ");
        assertEquals("请填写发售价格", complete(activity));
        type(activity, R.id.et_price, "9800");
        assertEquals("请填写发售日期", complete(activity));
        type(activity, R.id.et_date, "2021-07");
        assertEquals("请填写角色名", complete(activity));
        type(activity, R.id.et_role, "蔷薇");
        assertEquals("请选择手办分类", complete(activity));
        StandIn.idleUntil(() -> activity.storageTabBean != null);
        pick(activity, R.id.tv_sp1, 0);
        assertEquals("请选择手办类型", complete(activity));
        pick(activity, R.id.tv_sp2, 1);
        assertEquals("请选择厂商", complete(activity));
        StandIn.idleUntil(() -> activity.storageFactoryTabBean != null);
        pick(activity, R.id.tv_sp3, 0);
        assertEquals("请选择币种", complete(activity));
        choose(activity, R.id.tv_spmoney, R.id.tv_type4);
        assertEquals("请选择是否限定", complete(activity));
        choose(activity, R.id.tv_splimit, R.id.tv_type1);
        // With every text field and picker set, only the photo is missing, and it is checked last.
        assertEquals("请选择图片", complete(activity));
        // A new first level clears the levels below it, which must be chosen again.
        pick(activity, R.id.tv_sp1, 1);
        // Both lower levels are blank again after the new first-level pick.
        assertEquals("", text(activity, R.id.tv_sp2) + text(activity, R.id.tv_sp3));
        assertEquals("请选择手办类型", complete(activity));
        assertEquals(0, StandIn.server().section("Make").getAsJsonArray("submissions").size());
    }

    /**
     * Taps complete, runs what it posted and returns the newest toast, which each failed check
     * replaces.
     */
    private static String complete(StorageAddActivity activity) {
        activity.findViewById(R.id.btn_complete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(StorageAddActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(StorageAddActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps a category field and, in the list it opens, the row at position.
     */
    private static void pick(StorageAddActivity activity, int field, int position) {
        activity.findViewById(field).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The rows live in the newest dialog and are reached as laid-out children, so position
        // must be one of them.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.tab_recyclerView);
        rows.getChildAt(position).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Taps a picker field and, in the dialog it opens, the choice.
     */
    private static void choose(StorageAddActivity activity, int field, int choice) {
        activity.findViewById(field).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The choice dialog is the newest one shown, and choice is looked up inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
