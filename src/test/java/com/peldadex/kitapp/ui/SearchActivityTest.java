/*
 * Drives SearchActivity by typing into its field and sending an Enter key. It then reads the
 * result tabs, the pages of its ViewPager and the SQLite search history. The first test expects
 * counts in the tab titles and checks each tab's rows by opening its page fragment and collecting
 * every TextView's text. The second checks that a blank keyword gives a toast, keeps the results
 * hidden and stores nothing, and that a keyword with no match shows the empty view with a
 * zero-page adapter.
 */
package com.peldadex.kitapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.StandIn;
import com.peldadex.kitapp.db.SearchHistoryDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(StandIn.class)
public class SearchActivityTest {

    @Test
    public void searchShowsMatchingItemsUsersAndVideosInTheirTabs() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "景品");
        // The pager gets an adapter once results arrive, so waiting for it waits for the search to
        // finish.
        StandIn.idleUntil(() -> search.vpSearch.getAdapter() != null);
        assertEquals(View.VISIBLE, search.llSearchResult.getVisibility());
        // Each tab title carries its match count in parentheses, and the rows checked below must
        // match these counts: 3, 1 and 2.
        assertEquals("资料(3)", search.tabSearch.getTitleView(0).getText().toString());
        assertEquals("用户(1)", search.tabSearch.getTitleView(1).getText().toString());
        assertEquals("视频(2)", search.tabSearch.getTitleView(2).getText().toString());

        assertTrue(rows(search, 0, 3).contains("朔月 景品手办 泳装Ver."));
        assertTrue(rows(search, 1, 1).contains("景品收藏家"));
        assertTrue(rows(search, 2, 2).contains("景品与比例手办的区别"));
        assertEquals("景品", history(search).get(0));
    }

    @Test
    public void blankKeywordIsRefusedAndNothingMatchingShowsNone() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two spaces count as no keyword: the screen shows a toast, keeps the results hidden and
        // writes no history.
        search(search, "  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.llSearchResult.getVisibility());
        assertTrue(history(search).isEmpty());

        search(search, "不存在的手办");
        // Even with no match the result area is shown, and inside it the empty view is what
        // appears.
        StandIn.idleUntil(() -> search.llSearchResult.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.llSearchNone.getVisibility());
        assertEquals(0, search.vpSearch.getAdapter().getCount());
    }

    private static List<String> history(SearchActivity search) {
        // Opens the SearchHistory_db database at version 1, reads every stored keyword and closes
        // it before returning.
        SearchHistoryDB db = new SearchHistoryDB(search, "SearchHistory_db", null, 1);
        List<String> history = db.queryAllHistory();
        db.close();
        return history;
    }

    /**
     * Types the keyword and presses the keyboard's Enter.
     */
    private static void search(SearchActivity search, String keyword) {
        search.etSearch.setText(keyword);
        // Only an ACTION_DOWN of Enter is sent; no ACTION_UP follows.
        search.etSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Opens tab, waits for its rows (count of them) and returns every text that they show.
     */
    private static List<String> rows(SearchActivity search, int tab, int count) {
        search.tabSearch.setCurrentTab(tab);
        // instantiateItem gives the fragment the adapter holds for that position, so its view can
        // be read once it has been created.
        Fragment page = (Fragment) search.vpSearch.getAdapter().instantiateItem(search.vpSearch, tab);
        // Waits until the page has a view, that view has its list, and the list's adapter holds
        // exactly count rows.
        StandIn.idleUntil(() -> page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null
                && ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == count);
        List<String> texts = new ArrayList<>();
        collect(page.getView().findViewById(R.id.recyclerView), texts);
        return texts;
    }

    /**
     * Appends the text of every TextView under view, depth first in child order; other leaf views
     * add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
