/*
 * Finds the checkbox, the title and the input field of a StorageReportAdapter.ViewHolder row by id
 * in the source view and stores them in the holder; unbind nulls those three fields and forgets
 * the holder, and a second call throws IllegalStateException.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class StorageReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorageReportAdapter.ViewHolder target;

  public StorageReportAdapter$ViewHolder_ViewBinding(StorageReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'btnCheck'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  public void unbind() {
    StorageReportAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeat call fails here and never touches the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCheck = null;
    target.tvTitle = null;
    target.etContent = null;
  }
}
