/*
 * Wires ChannelActivity's annotated fields to views found under a root view and routes clicks on
 * four of them to ChannelActivity.onClick. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws if the id is absent or the view has a different type, and
 * the message names the field. unbind clears the fields and listeners and can succeed only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MainViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class ChannelActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind; a null value marks the bindings as already cleared.
   */
  private ChannelActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131296708;

  private View view2131296725;

  private View view2131296713;

  private View view2131296755;

  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // The decor view holds the content only after setContentView, which onCreate calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or cannot be
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bell, "field 'ivBell' and method 'onClick'");
    target.ivBell = Utils.castView(view, R.id.iv_bell, "field 'ivBell'", RelativeLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_complete, "field 'ivComplete' and method 'onClick'");
    target.ivComplete = Utils.castView(view, R.id.iv_complete, "field 'ivComplete'", RelativeLayout.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGuide = Utils.findRequiredViewAsType(source, R.id.rv_guide, "field 'rvGuide'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'ivGuide' and method 'onClick'");
    target.ivGuide = Utils.castView(view, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", VerticalTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", MainViewPager.class);
  }

  @Override
  public void unbind() {
    ChannelActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.ivBell = null;
    target.ivComplete = null;
    target.rvGuide = null;
    target.ivGuide = null;
    target.mTablayout = null;
    target.mViewpager = null;

    // Detaching the listeners stops the views from keeping references to the activity.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
