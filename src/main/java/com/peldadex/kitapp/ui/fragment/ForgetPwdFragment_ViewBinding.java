/*
 * Connects ForgetPwdFragment's fields to the views in its layout. Clicks on the two buttons and
 * the two eye icons all go to the fragment's single onClick, which switches on the view id. Each
 * clickable view is also kept in its own field so unbind can detach its listener. Every listener
 * is ButterKnife's DebouncingOnClickListener, which ignores repeat clicks arriving in quick
 * succession.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  private View getCodeClickedView;

  private View completeClickedView;

  private View hide1ClickedView;

  private View hide2ClickedView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // One lookup yields both the typed field and the view that gets the listener. The description
    // names the field and the method, for the error thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    getCodeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    completeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RelativeLayout.class);
    target.rvCode = Utils.findRequiredViewAsType(source, R.id.rv_code, "field 'rvCode'", RelativeLayout.class);
    target.rvPass1 = Utils.findRequiredViewAsType(source, R.id.rv_pass1, "field 'rvPass1'", RelativeLayout.class);
    target.rvPass2 = Utils.findRequiredViewAsType(source, R.id.rv_pass2, "field 'rvPass2'", RelativeLayout.class);
    target.llHide1 = Utils.findRequiredViewAsType(source, R.id.ll_hide1, "field 'llHide1'", LinearLayout.class);
    target.llHide2 = Utils.findRequiredViewAsType(source, R.id.ll_hide2, "field 'llHide2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_hide1, "field 'ivHide1' and method 'onClick'");
    target.ivHide1 = Utils.castView(view, R.id.iv_hide1, "field 'ivHide1'", ImageView.class);
    hide1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hide2, "field 'ivHide2' and method 'onClick'");
    target.ivHide2 = Utils.castView(view, R.id.iv_hide2, "field 'ivHide2'", ImageView.class);
    hide2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPass1 = Utils.findRequiredViewAsType(source, R.id.et_pass1, "field 'etPass1'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etAuthCode = null;
    target.btnGetCode = null;
    target.btnComplete = null;
    target.rvPhone = null;
    target.rvCode = null;
    target.rvPass1 = null;
    target.rvPass2 = null;
    target.llHide1 = null;
    target.llHide2 = null;
    target.ivHide1 = null;
    target.ivHide2 = null;
    target.etPass1 = null;
    target.etPass2 = null;

    // Removing the listeners breaks the view-to-fragment reference that each anonymous listener
    // holds through target.
    getCodeClickedView.setOnClickListener(null);
    getCodeClickedView = null;
    completeClickedView.setOnClickListener(null);
    completeClickedView = null;
    hide1ClickedView.setOnClickListener(null);
    hide1ClickedView = null;
    hide2ClickedView.setOnClickListener(null);
    hide2ClickedView = null;
  }
}
