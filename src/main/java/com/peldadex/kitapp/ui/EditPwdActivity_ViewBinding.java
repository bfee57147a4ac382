/*
 * Connects EditPwdActivity's annotated fields to the views in its layout and sends clicks on the
 * return control, both eye icons and the complete button to the activity's onClick, which tells
 * them apart by view id. Each of the four clickable views is kept in its own field so unbind can
 * remove its listener. The other views are only looked up and assigned. The binding holds the
 * activity until unbind clears it, and unbind works only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class EditPwdActivity_ViewBinding implements Unbinder {
  private EditPwdActivity target;

  private View view7f0901f3;

  private View view7f0901da;

  private View view7f0901db;

  private View view7f0900bf;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this runs.
   */
  public EditPwdActivity_ViewBinding(EditPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view raises an exception whose message includes the quoted field
    // name, so a layout change that drops an id fails here at bind time.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    // DebouncingOnClickListener forwards through doClick and ignores repeat clicks that arrive
    // before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click binding need no stored reference, because unbind only has to clear
    // their fields on the target.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.rvPass1 = Utils.findRequiredViewAsType(source, R.id.rv_pass1, "field 'rvPass1'", RelativeLayout.class);
    target.rvPass2 = Utils.findRequiredViewAsType(source, R.id.rv_pass2, "field 'rvPass2'", RelativeLayout.class);
    target.llHide1 = Utils.findRequiredViewAsType(source, R.id.ll_hide1, "field 'llHide1'", LinearLayout.class);
    target.llHide2 = Utils.findRequiredViewAsType(source, R.id.ll_hide2, "field 'llHide2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide1, "field 'ivHide1' and method 'onClick'");
    target.ivHide1 = Utils.castView(view, R.id.iv_hide1, "field 'ivHide1'", ImageView.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide2, "field 'ivHide2' and method 'onClick'");
    target.ivHide2 = Utils.castView(view, R.id.iv_hide2, "field 'ivHide2'", ImageView.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'etPass1'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPwdActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of repeating the work on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.rvPass1 = null;
    target.rvPass2 = null;
    target.llHide1 = null;
    target.llHide2 = null;
    target.ivHide1 = null;
    target.ivHide2 = null;
    target.etPass1 = null;
    target.etPass2 = null;
    target.btnComplete = null;

    // Each anonymous listener captures target, so detaching them removes the views' path back to
    // the activity.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
  }
}
