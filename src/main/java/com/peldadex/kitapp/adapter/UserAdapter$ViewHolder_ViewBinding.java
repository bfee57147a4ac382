/*
 * Looks up each row view of a UserAdapter.ViewHolder by its id in the inflated row and assigns it
 * to the holder's matching field, and unbind later detaches those views. A lookup fails with an
 * exception naming the field if a view is missing or has the wrong type, so the row layout must
 * contain all five ids.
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

public class UserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserAdapter.ViewHolder target;

  public UserAdapter$ViewHolder_ViewBinding(UserAdapter.ViewHolder target, View source) {
    this.target = target;

    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.laylout_view_gc = Utils.findRequiredViewAsType(source, R.id.laylout_view_gc, "field 'laylout_view_gc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.btnStatus = null;
    target.tvName = null;
    target.tvCoin = null;
    target.laylout_view_gc = null;
  }
}
