/*
 * Links FansActivity's three view fields to views found by id under a source view. Clicks on the
 * return view go to FansActivity.onClick through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind nulls the fields and
 * detaches the listener, and it may succeed only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  /**
   * Kept apart from target.ivReturn so unbind can still remove the listener after that field has
   * been cleared.
   */
  private View ivReturnView;

  public FansActivity_ViewBinding(FansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(final FansActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup fails with a message that names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tabFans = Utils.findRequiredViewAsType(source, R.id.tab_fans, "field 'tabFans'", SlidingTabLayout.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // target is nulled just below, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tabFans = null;
    target.vpFans = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
