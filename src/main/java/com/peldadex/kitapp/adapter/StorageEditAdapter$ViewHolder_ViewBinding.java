/*
 * Wires a StorageEditAdapter.ViewHolder to its row: the constructor finds the head-image container
 * and the round avatar by id in the source view and stores them in the holder, and unbind clears
 * both fields and forgets the holder, so unbind can succeed only once.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class StorageEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorageEditAdapter.ViewHolder target;

  public StorageEditAdapter$ViewHolder_ViewBinding(StorageEditAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.llHeadImg = Utils.findRequiredViewAsType(source, R.id.ll_headImg, "field 'llHeadImg'", LinearLayout.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    StorageEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeadImg = null;
    target.userHeadImg = null;
  }
}
