/*
 * Binds StoragePhotoActivity's return button, title and recycler view from the given root view,
 * throwing IllegalStateException when an ID is missing or has the wrong type. Return-button clicks
 * go to the activity's onClick(View) through a debouncing listener. unbind() works once only: it
 * clears the fields, then detaches that listener.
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

public class StoragePhotoActivity_ViewBinding implements Unbinder {
  private StoragePhotoActivity target;

  /**
   * Stored so unbind() can detach its listener, which holds a reference to the activity.
   */
  private View ivReturnView;

  @UiThread
  public StoragePhotoActivity_ViewBinding(StoragePhotoActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoragePhotoActivity_ViewBinding(final StoragePhotoActivity target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    StoragePhotoActivity target = this.target;
    // A repeated unbind finds target already null and throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.recyclerView = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
