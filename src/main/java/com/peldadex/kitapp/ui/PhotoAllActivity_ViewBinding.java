/*
 * Binds PhotoAllActivity's return button, title, list and refresh-frame fields to views found by
 * id in a source view. Return-button clicks go to onClick together with the clicked view, so the
 * activity's id switch can match them. unbind may run only once: it nulls the fields and detaches
 * that listener.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PhotoAllActivity_ViewBinding implements Unbinder {
  private PhotoAllActivity target;

  /**
   * Keeps the return-button view so unbind can remove its click listener.
   */
  private View view2131296755;

  public PhotoAllActivity_ViewBinding(PhotoAllActivity target) {
    // Views are looked up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAllActivity_ViewBinding(final PhotoAllActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, which onClick switches on by id.
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAllActivity target = this.target;
    // A repeat call throws here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.recyclerView = null;
    target.ptrRefresh = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
