/*
 * Connects StorageRecordActivity's annotated fields and click handlers to views found under a root
 * view, and undoes that in unbind. The constructor must run after the layout is set, since every
 * lookup is required. unbind detaches both listeners and clears the fields, and it may be called
 * only once.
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

public class StorageRecordActivity_ViewBinding implements Unbinder {
  private StorageRecordActivity target;

  private View view7f0901f3;

  private View rvEditView;

  @UiThread
  public StorageRecordActivity_ViewBinding(StorageRecordActivity target) {
    // When only the activity is given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageRecordActivity_ViewBinding(final StorageRecordActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent, so rv_edit and the other ids must all exist in
    // the activity's layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    target.tabFans = Utils.findRequiredViewAsType(source, R.id.tab_fans, "field 'tabFans'", SlidingTabLayout.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
    // This view is kept only so its listener can be removed later; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.rv_edit, "method 'onAdd'");
    rvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageRecordActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.lineTitle = null;
    target.tabFans = null;
    target.vpFans = null;

    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    rvEditView.setOnClickListener(null);
    rvEditView = null;
  }
}
