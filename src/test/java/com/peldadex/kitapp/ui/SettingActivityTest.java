/*
 * Three Robolectric tests of the settings screen; each taps a row and answers the dialog found
 * through Screen.inDialog. One fills the cache folder with a 4096-byte file and expects the folder
 * empty, the size label at 0K and a toast. One logs user 3 in and expects the screen to finish and
 * AppLoginControl to report no login. One opens the about dialog, taps the dial row and reads the
 * started intent, then taps the copy row and reads the clipboard.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(StandIn.class)
public class SettingActivityTest {

    /**
     * J43: confirming 清除缓存 empties the cache folder, then shows its size and tells so.
     */
    @Test
    public void clearingCacheEmptiesCacheFolder() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A nested folder means clearing has to remove a subdirectory, not only files at the top
        // level.
        new File(app.getCacheDir(), "img").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img/cover.png"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.tap(settings.findViewById(R.id.llt_clean));
        Screen.tap(Screen.inDialog("确定"));

        // Zero entries means the img folder itself is gone as well as its file.
        assertEquals(0, app.getCacheDir().listFiles().length);
        assertEquals("0K", ((TextView) settings.findViewById(R.id.tv_data)).getText().toString());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * J43: 退出登录, once confirmed, logs out on the server, forgets the token and closes.
     */
    @Test
    public void logOutForgetsTokenAndCloses() {
        // Logs in as user 3, so there is a token for the logout to drop.
        AppLoginControl.saveHsToken(StandIn.server().login("3").get("hs_token").getAsString());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.tap(settings.findViewById(R.id.btn_quit));
        Screen.tap(Screen.inDialog("确定"));
        // The logout goes to the server, so the screen finishes later and the test waits for it.
        StandIn.idleUntil(settings::isFinishing);
        assertFalse(AppLoginControl.isLogin());
    }

    /**
     * J43: 关于我们 lists the server's rows; a phone row opens the dialer, a mail row copies.
     */
    @Test
    public void aboutUsRowsDialAndCopy() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screen.tap(settings.findViewById(R.id.llt_about));
        // Waits until a dialog exists, which happens only after the about rows are available.
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.about_recyclerView);
        // Layout gives the dialog's list children to read by index.
        rows.layout(0, 0, 480, 800);
        assertEquals(3, rows.getAdapter().getItemCount());

        // Row 1 is the phone row, whose button reads 拨打.
        TextView dial = rows.getChildAt(1).findViewById(R.id.btn_about);
        assertEquals("拨打", dial.getText().toString());
        Screen.tap(dial);
        Intent dialer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals("tel:4001234567", dialer.getDataString());

        // Moves the main looper's clock on two seconds, so the next tap is not taken as a quick
        // repeat of the one before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screen.tap(rows.getChildAt(2).findViewById(R.id.btn_about));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the first item of the primary clip.
        assertEquals("service@peldadex.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
