/*
 * Checks the app's version check in two places: at launch, when the server's StartUp version is
 * newer, and by hand from SettingActivity's check row. Each test changes the server's JSON or its
 * reply before building any activity, because the check uses whatever the server answers at that
 * moment. Start.dialogWith finds a dialog by its text and gives null when no dialog shows that
 * text.
 */
package com.peldadex.kitapp.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.Start;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.ui.MainActivity;
import com.peldadex.kitapp.ui.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.Server;

@RunWith(StandIn.class)
public class VersionUpdateManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newerVersionIsOfferedAtStartDownloadedAndInstalled() throws Exception {
        JsonObject version = StandIn.server().section("StartUp").getAsJsonObject("version");
        // The launch check must offer this entry, so its content becomes the dialog's text.
        version.addProperty("verid", 2);
        version.addProperty("content", "2.0：新增视频收藏");
        MainActivity main = Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        StandIn.idleUntil(() -> Start.dialogWith("2.0：新增视频收藏") != null);

        Start.dialogWith("2.0：新增视频收藏").findViewById(R.id.confirm_tv).performClick();
        // A one-slot array lets the lambda keep the intent it pops; getNextStartedActivity removes
        // the intent, so a second call would return null.
        Intent[] install = new Intent[1];
        StandIn.idleUntil(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over with the package-archive type through the app's FileProvider
        // authority.
        assertEquals("com.peldadex.kitapp.fileprovider", install[0].getData().getAuthority());
        String apk = new String(Files.readAllBytes(new File(app.getCacheDir(), "kitapp.apk").toPath()), StandardCharsets.UTF_8);
        // Passing apk as the assertion message prints the saved file when the check fails.
        assertTrue(apk, apk.contains("\"verid\":2"));
    }

    @Test
    public void currentVersionIsReportedFromSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.llt_check_version).performClick();
        StandIn.idleUntil(() -> Start.dialogWith("当前已是最新版本") != null);
        // Only the up-to-date message may show: there must be no update dialog and no install
        // activity.
        assertNull(Start.dialogWith("1.0：首个版本"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void refusedCheckShowsTheServersMessage() {
        StandIn.server().on("StartUp/readNewVer", call -> {
            // A 500 reply with a message; the settings check must show this text in a dialog.
            throw new Server.Failure(500, "服务器维护中");
        });
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.llt_check_version).performClick();
        StandIn.idleUntil(() -> Start.dialogWith("服务器维护中") != null);
    }
}
