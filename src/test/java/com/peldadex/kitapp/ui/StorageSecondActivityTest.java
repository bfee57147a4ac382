/*
 * Checks that a tap on a 资料库 category only selects it, and a second tap on the already selected
 * one opens StorageSecondActivity. For 手办 that activity gets type 1. The second-level screen then
 * pages from 10 to 20 titles when scrolled to the end, and switches to the 3-item 景品 list.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.LibraryViews.click;
import static com.peldadex.kitapp.ui.LibraryViews.scrollToEnd;
import static com.peldadex.kitapp.ui.LibraryViews.text;
import static com.peldadex.kitapp.ui.LibraryViews.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(StandIn.class)
public class StorageSecondActivityTest {

    @Test
    public void reselectedCategoryOpensItsSecondLevelLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        StandIn.idleUntil(() -> ((HsApplication) HsApplication.getInstance()).getStorageTab() != null);
        click(text(home, "资料库"));
        // The taps on 模型 and the first tap on 手办 only change the selection, so no activity is
        // started.
        click(text(home, "模型"));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(text(home, "手办"));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(text(home, "手办"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("type", 0));

        View screen = Robolectric.buildActivity(StorageSecondActivity.class, started).setup().get().getWindow().getDecorView();
        // The first page holds 10 titles, and scrolling to the end appends a second page of 10.
        StandIn.idleUntil(() -> titles(screen).size() == 10);
        scrollToEnd(screen);
        StandIn.idleUntil(() -> titles(screen).size() == 20);
        click(text(screen, "景品"));
        StandIn.idleUntil(() -> titles(screen).size() == 3 && titles(screen).get(0).contains("景品"));
    }
}
