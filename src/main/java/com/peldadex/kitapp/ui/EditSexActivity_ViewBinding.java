/*
 * Binds EditSexActivity's fields to its layout views and routes clicks on the return control and
 * the save row to the activity's onClick. Only these two clickable views are kept in fields, so
 * unbind can remove their listeners after clearing every bound field. The radio group and buttons
 * are assigned but get no listener here.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class EditSexActivity_ViewBinding implements Unbinder {
  private EditSexActivity target;

  private View view7f0901f3;

  private View view7f090344;

  /**
   * Uses the window's decor view as the root, so the content view has to be set first.
   */
  public EditSexActivity_ViewBinding(EditSexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditSexActivity_ViewBinding(final EditSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The save row is bound as a RelativeLayout, and castView throws if the view with that id has
    // another type.
    view = Utils.findRequiredView(source, R.id.rv_edit, "field 'rvEdit' and method 'onClick'");
    target.rvEdit = Utils.castView(view, R.id.rv_edit, "field 'rvEdit'", RelativeLayout.class);
    view7f090344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.groupSex = Utils.findRequiredViewAsType(source, R.id.groupsex, "field 'groupSex'", RadioGroup.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    EditSexActivity target = this.target;
    // Fails on a repeated call, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.rvEdit = null;
    target.tvEdit = null;
    target.groupSex = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;

    // Removing the listeners drops the reference each one holds to the activity.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
