/*
 * Holds the ButterKnife Unbinder for the storage header holder. It binds the header's horizontal
 * ScrollerRecyclerView from the row view and clears that field on unbind.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.view.ScrollerRecyclerView;

public class StorageAdapter$StorageViewHolder_ViewBinding implements Unbinder {
  private StorageAdapter.StorageViewHolder target;

  public StorageAdapter$StorageViewHolder_ViewBinding(StorageAdapter.StorageViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_storage_grid, "field 'recyclerView'", ScrollerRecyclerView.class);
  }

  @Override
  public void unbind() {
    StorageAdapter.StorageViewHolder target = this.target;
    // unbind() may run only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
