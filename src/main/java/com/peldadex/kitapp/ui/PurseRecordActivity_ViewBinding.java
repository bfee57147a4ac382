/*
 * Connects PurseRecordActivity to its layout. The constructor finds the return button, title,
 * divider, tab strip and pager by id in the source view, which is the decor view when only the
 * activity is given. Only the return button gets a debounced listener, and it calls the activity's
 * no-argument onClick. unbind clears the fields and that listener and throws if called a second
 * time.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PurseRecordActivity_ViewBinding implements Unbinder {
  private PurseRecordActivity target;

  private View ivReturnClickView;

  @UiThread
  public PurseRecordActivity_ViewBinding(PurseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurseRecordActivity_ViewBinding(final PurseRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is ignored because the bound method takes no arguments.
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // Kept as a plain View, so no cast is needed. setupUI only changes its visibility.
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    target.tabFans = Utils.findRequiredViewAsType(source, R.id.tab_fans, "field 'tabFans'", SlidingTabLayout.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurseRecordActivity target = this.target;
    // Guards against double unbinding: target is nulled at the start, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.lineTitle = null;
    target.tabFans = null;
    target.vpFans = null;

    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
  }
}
