/*
 * Binds the four views StorageMessageActivity declares with @BindView, throwing if any ID is
 * missing or has the wrong type. It also wires the return button to the activity's onClick(View)
 * through a debouncing listener. unbind() may run once only: it nulls the fields, then removes
 * that listener and drops the stored view.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class StorageMessageActivity_ViewBinding implements Unbinder {
  private StorageMessageActivity target;

  /**
   * Held only so unbind() can remove the click listener, which keeps a reference to the activity.
   */
  private View ivReturnView;

  @UiThread
  public StorageMessageActivity_ViewBinding(StorageMessageActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorageMessageActivity_ViewBinding(final StorageMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Must be a PtrFrameLayout, because the activity wraps it in its refresh layout straight after
    // binding.
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageMessageActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.ptrRefresh = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
