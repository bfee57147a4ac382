/*
 * Tests MainActivity from app launch: its four tabs, the storage categories from the start-up
 * report, the agreement and youth-mode prompts, back-key handling and opening a page from a push.
 * launch goes through Start.launch with the package's launch intent, so each call starts the app
 * as the launcher would and shares one preferences file across launches in a test. clickTab taps a
 * tab's view and back sends a back key down; both then idle the main looper so their effects can
 * be checked at once. Tests that set agree1 first skip the agreement dialog so the step under test
 * comes first.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.Start;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.push.SecondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(StandIn.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file where MainActivity keeps its prompt state: agree1 for the accepted
     * agreement and youngday for the youth prompt's last showing.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);

    private MainActivity launch() throws Exception {
        return Start.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static void clickTab(MainActivity main, int position) {
        ((ViewGroup) main.tabHome.getChildAt(0)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsFourTabsAndTheStorageTabsFromTheOpenReport() throws Exception {
        MainActivity main = launch();
        assertEquals(4, main.tabHome.getTabCount());
        assertEquals("情报", main.tabHome.getTitleView(0).getText().toString());
        assertEquals(4, main.homePager.getAdapter().getCount());

        // The categories arrive after launch, so the test waits for them before reading their
        // names.
        StandIn.idleUntil(() -> !((HsApplication) app).getStorageTab().isEmpty());
        List<String> names = ((HsApplication) app).getStorageTab().stream().map(TabBean::getVname).collect(Collectors.toList());
        assertEquals(Arrays.asList("手办", "模型", "游戏"), names);
        // One launch records exactly one open in the StartUp section.
        assertEquals(1, StandIn.server().section("StartUp").getAsJsonArray("opens").size());

        clickTab(main, 1);
        assertEquals(1, main.homePager.getCurrentItem());
        List<String> shown = Start.texts(main.homePager);
        // The shown texts serve as the failure message, so a missing name shows what the pager did
        // show.
        assertTrue(shown.toString(), shown.containsAll(names));
    }

    @Test
    public void acceptingTheAgreementKeepsItAcceptedAndOffersYouthMode() throws Exception {
        launch();
        // On a fresh install the agreement dialog shows and the youth prompt only follows once it
        // is accepted.
        assertNotNull(Start.dialogWith("同意"));
        assertNull(Start.dialogWith("我知道了"));

        Start.dialogWith("同意").findViewById(R.id.confirm_tv).performClick();
        // Accepting stores agree1 = 1, which the later launch reads to skip the agreement.
        assertEquals(1, prefs.getInt("agree1", 0));
        assertNull(Start.dialogWith("同意"));
        assertNotNull(Start.dialogWith("我知道了"));

        launch();
        assertNull(Start.dialogWith("同意"));
    }

    @Test
    public void youthPromptShowsOnceADay() throws Exception {
        prefs.edit().putInt("agree1", 1).commit();
        launch();
        Start.dialogWith("我知道了").findViewById(R.id.btn_close).performClick();
        assertNull(Start.dialogWith("我知道了"));

        launch();
        // The prompt has already shown today, so a second launch skips it.
        assertNull(Start.dialogWith("我知道了"));

        // As if the prompt had last shown yesterday.
        prefs.edit().putLong("youngday", prefs.getLong("youngday", 0) - Duration.ofDays(1).toMillis()).commit();
        launch();
        assertNotNull(Start.dialogWith("我知道了"));
    }

    @Test
    public void backReturnsToTheFirstTabThenTwiceLeaves() throws Exception {
        prefs.edit().putInt("agree1", 1).commit();
        MainActivity main = launch();
        clickTab(main, 2);
        // Other keys are no back press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // The volume key leaves the pager on tab 2, and only the back key below moves it to 0.
        assertEquals(2, main.homePager.getCurrentItem());
        back(main);
        assertEquals(0, main.tabHome.getCurrentTab());
        assertEquals(0, main.homePager.getCurrentItem());

        // The storage tab shows its guide once; back first closes it.
        clickTab(main, 1);
        // The first visit to the storage tab shows its guide, and back closes the guide before it
        // leaves the tab.
        assertEquals(View.VISIBLE, main.rvGuide.getVisibility());
        back(main);
        assertEquals(View.GONE, main.rvGuide.getVisibility());
        assertEquals(1, main.homePager.getCurrentItem());
        back(main);
        assertEquals(0, main.homePager.getCurrentItem());
        clickTab(main, 1);
        // On a second visit the guide stays hidden.
        assertEquals(View.GONE, main.rvGuide.getVisibility());
        back(main);

        back(main);
        // The first back on tab 0 only shows a toast and starts nothing.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second press must come within two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two idle seconds this press counts as a first press again, so it also starts
        // nothing; only the press right after it starts the home screen.
        back(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        back(main);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void pushOpensThePageItNamesThroughTheHomeScreen() throws Exception {
        // The push's value is an image address on the StandIn server, and it is passed through as
        // the page's url.
        String url = StandIn.server().address() + "/img/1976d2.png";
        Intent push = new Intent(app, SecondActivity.class).putExtra("title", "新品情报")
                .putExtra("summary", "本周新品").putExtra("type", "4").putExtra("value", url);
        MainActivity main = Start.launch(push);
        // The push's string type "4" reaches MainActivity as the int extra msgType.
        assertEquals(4, main.getIntent().getIntExtra("msgType", 0));

        // MainActivity starts WebViewActivity with the push's title and url and stays open itself.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新品情报", page.getStringExtra("titleName"));
        assertEquals(url, page.getStringExtra("url"));
        assertFalse(main.isFinishing());
    }
}
