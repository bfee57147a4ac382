/*
 * Finds the tv_title text view in a StorageTabAdapter.ViewHolder row and stores it in the holder;
 * unbind clears that field and the stored holder, and a second unbind throws
 * IllegalStateException.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class StorageTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorageTabAdapter.ViewHolder target;

  public StorageTabAdapter$ViewHolder_ViewBinding(StorageTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    StorageTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
