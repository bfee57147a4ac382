/*
 * Connects NewsChannelFragment's four view fields to the inflated layout and routes clicks on the
 * search view to the fragment's onClick. The constructor looks each view up by id, failing if one
 * is absent, and keeps the search view so unbind can detach its listener. unbind nulls the fields,
 * removes the listener and throws if called twice.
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

public class NewsChannelFragment_ViewBinding implements Unbinder {
  private NewsChannelFragment target;

  private View rvSearchView;

  public NewsChannelFragment_ViewBinding(final NewsChannelFragment target, View source) {
    this.target = target;

    target.tabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'tabChannel'", SlidingTabLayout.class);
    target.vpChannel = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'vpChannel'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onClick'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RelativeLayout.class);
    rvSearchView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the fragment.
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
    NewsChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabChannel = null;
    target.vpChannel = null;
    target.rvSearch = null;
    target.llAll = null;

    // Detaches the listener so the view no longer calls into the fragment after unbinding.
    rvSearchView.setOnClickListener(null);
    rvSearchView = null;
  }
}
