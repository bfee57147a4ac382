/*
 * Connects StorageSecondFragment's recyclerView and ptrRefresh fields to views in an inflated
 * layout, and clears them again. The constructor looks up each view by id in source and casts it
 * to the field's type. unbind drops the target and nulls both fields, and calling it twice throws
 * IllegalStateException.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class StorageSecondFragment_ViewBinding implements Unbinder {
  private StorageSecondFragment target;

  public StorageSecondFragment_ViewBinding(StorageSecondFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    StorageSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ptrRefresh = null;
  }
}
