/*
 * Connects StorageReportActivity's fields and its shared click handler to views found under a root
 * view, and detaches them in unbind. The back view and the complete button both route clicks to
 * onClick and pass along the clicked view. unbind clears the fields and listeners, and it may be
 * called only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class StorageReportActivity_ViewBinding implements Unbinder {
  private StorageReportActivity target;

  private View view7f0901f3;

  private View view7f0900bf;

  @UiThread
  public StorageReportActivity_ViewBinding(StorageReportActivity target) {
    // The window's decor view serves as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageReportActivity_ViewBinding(final StorageReportActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is missing from the layout, and castView fails if the view is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick's switch choose between finishing and submitting.
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view7f0900bf = view;
    // Debouncing drops a tap that arrives right after an earlier one, so a fast double tap on
    // complete calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any later unbind throws at the check
    // above.
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.btnComplete = null;

    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
