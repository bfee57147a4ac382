/*
 * Wires RegisterWxActivity's views to its fields and click handlers by looking each id up under
 * one root view, and undoes all of it in unbind. The constructor must run after the activity's
 * content view is set, because every lookup is required and a missing id throws. The click views
 * are kept here only so unbind can detach their listeners. Unbind may run once; a second call
 * fails.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

/**
 * Binds RegisterWxActivity's views and four clickable ids. tv_yhxy gets a handler but no field.
 */
public class RegisterWxActivity_ViewBinding implements Unbinder {
  private RegisterWxActivity target;

  private View ivReturnClickView;
  private View btnGetCodeClickView;
  private View btnRegisterClickView;
  private View tvYhxyClickView;

  @UiThread
  public RegisterWxActivity_ViewBinding(RegisterWxActivity target) {
    // With no root given, the lookup runs under the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterWxActivity_ViewBinding(final RegisterWxActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception that Utils throws when iv_return is missing
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn', method 'onClick', and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickView = view;
    // A tap here runs the activity's no-argument onClick first and then onClick with the view, so
    // both handlers see every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
    btnGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onClick'");
    // No activity field holds tv_yhxy, so this reference is the only way unbind can reach it to
    // remove the listener.
    tvYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterWxActivity target = this.target;
    // A null target marks the bindings as cleared, so a second unbind stops here before touching
    // the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.etPhone = null;
    target.etAuthCode = null;
    target.btnGetCode = null;
    target.btnRegister = null;

    // Removing each listener drops its hold on target, so a view that outlives the activity does
    // not keep the activity alive.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    btnGetCodeClickView.setOnClickListener(null);
    btnGetCodeClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
  }
}
