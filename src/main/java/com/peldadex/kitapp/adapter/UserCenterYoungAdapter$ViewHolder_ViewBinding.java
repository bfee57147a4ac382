/*
 * Finds the icon, label and divider views of a UserCenterYoungAdapter.ViewHolder by id in the row
 * and stores them in the holder, and unbind nulls them and throws if it is called a second time.
 * The icon and label are checked against ImageView and TextView, while the divider is taken as any
 * View.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class UserCenterYoungAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCenterYoungAdapter.ViewHolder target;

  public UserCenterYoungAdapter$ViewHolder_ViewBinding(UserCenterYoungAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.optionImg = Utils.findRequiredViewAsType(source, R.id.option_img, "field 'optionImg'", ImageView.class);
    target.optionName = Utils.findRequiredViewAsType(source, R.id.option_name, "field 'optionName'", TextView.class);
    target.optionView = Utils.findRequiredView(source, R.id.option_view, "field 'optionView'");
  }

  @Override
  public void unbind() {
    UserCenterYoungAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionImg = null;
    target.optionName = null;
    target.optionView = null;
  }
}
