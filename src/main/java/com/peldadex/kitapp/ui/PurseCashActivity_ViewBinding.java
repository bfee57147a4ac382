/*
 * Connects PurseCashActivity to its layout. The constructor finds each view by id in the source
 * view, which is the window's decor view when only the activity is given, and writes it into the
 * activity's fields. For the four clickable ids it installs a DebouncingOnClickListener that
 * forwards the tapped view to target.onClick(View), where the switch on the view id picks the
 * action. unbind undoes all of this and may run only once per binding.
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

public class PurseCashActivity_ViewBinding implements Unbinder {
  private PurseCashActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's own
   * fields have been nulled.
   */
  private View ivReturnClickView;
  private View tvSpClickView;
  private View tvAllClickView;
  private View btnCompleteClickView;

  @UiThread
  public PurseCashActivity_ViewBinding(PurseCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurseCashActivity_ViewBinding(final PurseCashActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message built from the description string. The view is then
    // cast to the field's declared type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnClickView = view;
    // The debouncing listener drops taps that arrive too quickly after an accepted one, so a
    // double tap on the complete button does not reach sendCash twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call, and no listener is attached.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sp, "field 'tvSp' and method 'onClick'");
    target.tvSp = Utils.castView(view, R.id.tv_sp, "field 'tvSp'", TextView.class);
    tvSpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteClickView = view;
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
    PurseCashActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.tvSp = null;
    target.etAccount = null;
    target.etName = null;
    target.etMoney = null;
    target.tvAll = null;
    target.btnComplete = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // the anonymous classes.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    tvSpClickView.setOnClickListener(null);
    tvSpClickView = null;
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
