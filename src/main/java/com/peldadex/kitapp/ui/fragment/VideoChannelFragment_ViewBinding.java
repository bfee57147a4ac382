/*
 * Looks up the tab strip, pager, search row and llAll container by id and stores them in the
 * fragment. It also puts a debouncing click listener on the search row that forwards to the
 * fragment's onClick. unbind clears the fields and removes that listener, and it may run only
 * once.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.SlidingTabLayout;

public class VideoChannelFragment_ViewBinding implements Unbinder {
  private VideoChannelFragment target;

  /**
   * The search row view is kept here so unbind can still detach its listener after the fragment's
   * fields are nulled.
   */
  private View rvSearchView;

  public VideoChannelFragment_ViewBinding(final VideoChannelFragment target, View source) {
    this.target = target;

    View view;
    target.tabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'tabChannel'", SlidingTabLayout.class);
    target.vpChannel = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'vpChannel'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onClick'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RelativeLayout.class);
    rvSearchView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in rapid succession before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoChannelFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabChannel = null;
    target.vpChannel = null;
    target.rvSearch = null;
    target.llAll = null;

    // Removing the listener stops the view from holding a reference to the fragment.
    rvSearchView.setOnClickListener(null);
    rvSearchView = null;
  }
}
