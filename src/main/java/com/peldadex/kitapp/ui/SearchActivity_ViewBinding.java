/*
 * Binds the global search screen's views to a SearchActivity's fields and sends clicks on four of
 * them to its onClick. The constructor looks up each view by id under a root view and casts it to
 * the field's type. For each clickable view it also keeps the view in a private field so unbind
 * can detach the listener later. unbind may be called once: it nulls every bound field of the
 * activity, then removes the four listeners.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.CustomSlidingTablayout;

/**
 * 描述：全局搜索
 */

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null here means the bindings were already
     * cleared.
     */
    private SearchActivity target;

    /**
     * These hold the views that got a click listener, only so unbind can remove it; each anonymous
     * listener captures the activity, so an attached view keeps the activity reachable.
     */
    private View view2131296607;
    private View view2131297412;
    private View view2131296755;
    private View view2131297504;

    /**
     * Uses the window's decor view as the root, so every id must be found somewhere in the
     * activity's window.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes findRequiredView throw, and a view of the wrong class makes castView
     * throw; both name the field from the description string.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
        view2131296755 = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself. All four
        // listeners call the same onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get fields but no listeners, so unbind only nulls them.
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_searchResult, "field 'llSearchResult'", LinearLayout.class);
        target.llSearchNone = Utils.findRequiredViewAsType(source, R.id.ll_searchNone, "field 'llSearchNone'", LinearLayout.class);
        target.llSearchWord = Utils.findRequiredViewAsType(source, R.id.ll_searchWord, "field 'llSearchWord'", LinearLayout.class);
        // Kept as a plain View, so no class is checked.
        target.lineSearch = Utils.findRequiredView(source, R.id.line_search, "field 'lineSearch'");
        target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", CustomSlidingTablayout.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", ViewPager.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
        target.searchUnderline = Utils.findRequiredView(source, R.id.search_underline, "field 'searchUnderline'");
        view = Utils.findRequiredView(source, R.id.tv_search_clean, "field 'tvSearchClean' and method 'onClick'");
        target.tvSearchClean = Utils.castView(view, R.id.tv_search_clean, "field 'tvSearchClean'", TextView.class);
        view2131297412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_search_outside, "field 'viewSearchOutside' and method 'onClick'");
        // Plain View field, so no cast is needed.
        target.viewSearchOutside = view;
        view2131297504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws here rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.etSearch = null;
        target.llSearchResult = null;
        target.llSearchNone = null;
        target.llSearchWord = null;
        target.lineSearch = null;
        target.tabSearch = null;
        target.vpSearch = null;
        target.rvSearchHistory = null;
        target.searchUnderline = null;
        target.tvSearchClean = null;
        target.viewSearchOutside = null;

        // Each listener is removed before its view field is nulled, so this binding ends holding
        // no view.
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131297412.setOnClickListener(null);
        view2131297412 = null;
        view2131297504.setOnClickListener(null);
        view2131297504 = null;
    }
}
