/*
 * Drives another user's profile through to saving one of their photos, under Robolectric. It logs
 * in as user 4 on the StandIn server, opens user 1's profile and switches its pager to the album
 * page. It follows the first tab's "all" link into PhotoAllActivity, then a photo into
 * ShowPhotoActivity, where a long press saves the photo. Each screen is built from the intent the
 * previous tap recorded, so the steps only work in this order. FullMediaStore is then registered
 * under the MediaStore authority; its insert returns null, so a second save ends with the failure
 * toast.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(StandIn.class)
public class UserOtherActivityTest {

    /**
     * J36: another user's album shows their photos by tab; a tab's "all" opens all eight of it,
     * a photo opens with the other one of the same item, and a long press saves it once the
     * storage permission is granted.
     */
    @Test
    public void albumOpensTabAndPhotoWhichIsSaved() {
        // Stores the hs_token from logging in user 4 before any screen is built, so the token is
        // already saved when the profile loads.
        AppLoginControl.saveHsToken(StandIn.server().login("4").get("hs_token").getAsString());
        Application app = RuntimeEnvironment.getApplication();
        // The "id" extra, 1, picks whose profile opens; setup() takes the activity through create,
        // start and resume.
        UserOtherActivity profile = Robolectric.buildActivity(UserOtherActivity.class,
                new Intent(app, UserOtherActivity.class).putExtra("id", 1)).setup().get();
        ((ViewPager) profile.findViewById(R.id.vp_fans)).setCurrentItem(1);
        // Fragment index 1 is taken to be the page selected just above; the album list is that
        // fragment's recyclerView.
        RecyclerView album = recyclerOf(profile.getSupportFragmentManager().getFragments().get(1).getView());
        // The album arrives asynchronously, so the test waits until the adapter holds its two tab
        // rows before touching any row view.
        StandIn.idleUntil(() -> album.getAdapter().getItemCount() == 2);
        // Gives the list explicit 480 by 1600 pixel bounds and lays it out, so its rows exist as
        // child views; before this getChildAt(0) has nothing to return.
        album.layout(0, 0, 480, 1600);
        assertEquals("手办", ((TextView) album.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Screen.tap(album.getChildAt(0).findViewById(R.id.tv_all));

        // getNextStartedActivity hands back the intent the tap recorded, so the new screen gets
        // exactly the extras the app put on it.
        PhotoAllActivity all = Robolectric.buildActivity(PhotoAllActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView grid = all.findViewById(R.id.recyclerView);
        StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 8);
        grid.layout(0, 0, 480, 1600);
        // ll_back inside the first grid cell is the tap target that opens the photo viewer.
        Screen.tap(grid.getChildAt(0).findViewById(R.id.ll_back));

        ShowPhotoActivity show = Robolectric.buildActivity(ShowPhotoActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView count = show.findViewById(R.id.tv_photo_count);
        // "1/2" means the first of the item's two photos; the counter only shows it once loading
        // has finished.
        StandIn.idleUntil(() -> count.getText().toString().equals("1/2"));
        ImageView photo = show.findViewById(R.id.iv_showpicture);
        photo.setImageResource(R.mipmap.headdfault);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, never ACTION_UP; idling the main looper for one second lets
        // the long-press timeout fire, which opens the dialog read next.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // tv_down_type in the newest dialog is the save choice.
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_type));

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Robolectric shows no permission prompt, so the grant is recorded on the shadow
        // application and the activity's result callback is called by hand with both permissions
        // granted.
        shadowOf(app).grantPermissions(storage);
        show.onRequestPermissionsResult(10002, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        StandIn.idleUntil(() -> "图片保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first insert the content resolver recorded carries the saved file's display name;
        // only its "dbd" prefix is checked, and the name itself is the failure message.
        String saved = shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        assertTrue(saved, saved.startsWith("dbd"));

        // A media store that takes no entry: the save is reported as failed.
        Robolectric.setupContentProvider(FullMediaStore.class, MediaStore.AUTHORITY);
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_down_type));
        StandIn.idleUntil(() -> "图片保存失败！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A media store that has no room: it takes no entries.
     */
    public static class FullMediaStore extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so the resolver can reach it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null Uri from insert is how this provider refuses each entry.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Finds the list with id recyclerView inside a fragment's root view; a null view throws here.
     */
    private static RecyclerView recyclerOf(View view) {
        return view.findViewById(R.id.recyclerView);
    }
}
