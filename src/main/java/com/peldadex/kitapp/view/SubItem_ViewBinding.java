/*
 * Looks up tv_content inside the source view and assigns it to SubItem.tvContent, failing if that
 * view is absent. unbind nulls the field and detaches the target, so a second unbind throws.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class SubItem_ViewBinding implements Unbinder {
  private SubItem target;

  public SubItem_ViewBinding(SubItem target) {
    this(target, target);
  }

  public SubItem_ViewBinding(SubItem target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SubItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
