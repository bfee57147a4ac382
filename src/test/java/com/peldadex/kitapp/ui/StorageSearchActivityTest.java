/*
 * Walks from MainActivity's 资料库 tab into StorageSearchActivity and checks search and history. A
 * blank keyword is refused, and the first back press with focus in the box only hides the panel.
 * Searching 星见 and then 朔月 leaves 朔月's matches, grouped into 手办 sub-categories with counts.
 * Emptying the box shows the history newest first, which can lose one entry or be cleared, and a
 * final back press finishes the screen. The helpers enter, back and history send key events and
 * read the history rows.
 */
package com.peldadex.kitapp.ui;

import static com.peldadex.kitapp.ui.LibraryViews.click;
import static com.peldadex.kitapp.ui.LibraryViews.find;
import static com.peldadex.kitapp.ui.LibraryViews.text;
import static com.peldadex.kitapp.ui.LibraryViews.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.base.HsApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(StandIn.class)
public class StorageSearchActivityTest {

    @Test
    public void searchListsMatchesPerTabAndKeepsHistory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        // The storage tab is built asynchronously; clicking 资料库 before it exists would find no
        // view to click.
        StandIn.idleUntil(() -> ((HsApplication) HsApplication.getInstance()).getStorageTab() != null);
        click(text(home, "资料库"));
        click(find(home, View.class, view -> view.getId() == R.id.rv_search));
        // The intent started by the search icon is reused, so the search screen gets exactly the
        // extras MainActivity sent.
        Intent started = shadowOf(main).getNextStartedActivity();

        StorageSearchActivity search = Robolectric.buildActivity(StorageSearchActivity.class, started).setup().get();
        View screen = search.getWindow().getDecorView();
        EditText keyword = screen.findViewById(R.id.et_search);
        // Two spaces count as empty, so no search runs and no result tab appears.
        enter(keyword, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertNull(text(screen, "比例手办(2)"));
        // Back from the search box closes the open panel only.
        keyword.requestFocus();
        back(search);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_searchWord).getVisibility());
        assertFalse(search.isFinishing());

        enter(keyword, "星见");
        enter(keyword, "朔月");
        // Only 手办's sub-categories, each with its count of matches.
        StandIn.idleUntil(() -> text(screen, "比例手办(2)") != null && text(screen, "景品(1)") != null
                && titles(screen).size() == 2);
        assertNull(text(screen, "Q版手办(0)"));
        for (String title : titles(screen)) {
            assertTrue(title, title.contains("朔月"));
        }

        // Emptying the box brings the history list back into view; history() reads rows only while
        // the list is shown.
        keyword.setText("");
        assertEquals(List.of("朔月", "星见"), history(screen));
        // Each history row holds its own delete button, reached through the parent of its label.
        click(((View) text(screen, "星见").getParent()).findViewById(R.id.tv_history_delete));
        assertEquals(List.of("朔月"), history(screen));
        // Emptying the box again shows the list freshly, so the deletion is seen to have stuck.
        keyword.setText("");
        assertEquals(List.of("朔月"), history(screen));
        click(screen.findViewById(R.id.tv_search_clean));
        keyword.setText("");
        assertEquals(List.of(), history(screen));
        back(search);
        assertTrue(search.isFinishing());
    }

    /**
     * Sends the full down-then-up pair of a back press to the activity.
     */
    private static void back(StorageSearchActivity search) {
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Sets the text and presses Enter as a down/up pair on the box; this is how the test submits a
     * search.
     */
    private static void enter(EditText keyword, String text) {
        keyword.setText(text);
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static List<String> history(View screen) {
        // Idles 100 ms so changes from the preceding setText or click are laid out before the rows
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        List<String> history = new ArrayList<>();
        View list = screen.findViewById(R.id.rv_search_history);
        // Putting isShown in the loop condition makes a hidden list read as empty, the same as a
        // list with no entries.
        for (int i = 0; list.isShown() && i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            history.add(((TextView) ((android.view.ViewGroup) list).getChildAt(i).findViewById(R.id.tv_history)).getText().toString());
        }
        return history;
    }
}
