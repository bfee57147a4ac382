/*
 * Connects StorgaeTabFragment's tab layout, pager, title views and search area to views in an
 * inflated layout, and sends clicks on the search area to the fragment's onClick. Each required
 * view is looked up by id and cast to its field's type. The search view is also kept in
 * rvSearchView so that unbind can remove its click listener after nulling the fragment's fields. A
 * second unbind throws IllegalStateException.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MainViewPager;
import com.peldadex.kitapp.view.TitleMainItem;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class StorgaeTabFragment_ViewBinding implements Unbinder {
  private StorgaeTabFragment target;

  private View rvSearchView;

  public StorgaeTabFragment_ViewBinding(final StorgaeTabFragment target, View source) {
    this.target = target;

    View view;
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", VerticalTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", MainViewPager.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.titleItem = Utils.findRequiredViewAsType(source, R.id.titleitem, "field 'titleItem'", TitleMainItem.class);
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onClick'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RelativeLayout.class);
    rvSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, before calling doClick. The fragment also applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StorgaeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTablayout = null;
    target.mViewpager = null;
    target.tvTitleName = null;
    target.titleItem = null;
    target.rvSearch = null;

    // Removing the listener stops a later click from reaching onClick on the unbound fragment,
    // whose view fields are now null.
    rvSearchView.setOnClickListener(null);
    rvSearchView = null;
  }
}
