/*
 * Holds the ButterKnife Unbinder for a follow-list row. The constructor binds the avatar, follow
 * button, name, message text and clickable row container from the row view, and unbind() later
 * nulls all five fields.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class StorageAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorageAddAdapter.ViewHolder target;

  public StorageAddAdapter$ViewHolder_ViewBinding(StorageAddAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or its view has a different
    // type.
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.laylout_view_gc = Utils.findRequiredViewAsType(source, R.id.laylout_view_gc, "field 'laylout_view_gc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StorageAddAdapter.ViewHolder target = this.target;
    // Nulling target first means a repeated unbind call fails instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.btnStatus = null;
    target.tvName = null;
    target.tvCoin = null;
    target.laylout_view_gc = null;
  }
}
