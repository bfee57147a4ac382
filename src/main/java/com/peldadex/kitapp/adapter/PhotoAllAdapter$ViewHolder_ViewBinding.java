/*
 * ButterKnife binding that fills PhotoAllAdapter.ViewHolder's icon, date and container fields by
 * id, and clears them on unbind.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class PhotoAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoAllAdapter.ViewHolder target;

  public PhotoAllAdapter$ViewHolder_ViewBinding(PhotoAllAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different type; the message
    // names the field.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvdate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvdate'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAllAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvdate = null;
    target.llBack = null;
  }
}
