/*
 * Connects a RegisterPwdWxActivity to the views of its layout. The constructor looks up each
 * required id, casts the view and stores it in the activity. It routes clicks on the return and
 * login views to the activity's onClick through ButterKnife's debouncing listener. The two view
 * fields remember the clicked views so their listeners can be removed later. unbind nulls every
 * field and listener and is allowed once; a second call throws.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class RegisterPwdWxActivity_ViewBinding implements Unbinder {
  private RegisterPwdWxActivity target;

  private View view2131296755;

  private View view2131296453;

  public RegisterPwdWxActivity_ViewBinding(RegisterPwdWxActivity target) {
    // Uses the decor view of the activity's window as the root for the view search.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPwdWxActivity_ViewBinding(final RegisterPwdWxActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // Same pattern as the return view: the view is kept in a field for unbind, and its click is
    // forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131296453 = view;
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
    RegisterPwdWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.tvAccount = null;
    target.btnLogin = null;
    target.etPass1 = null;
    target.etPass2 = null;

    // Detaching the listeners drops their references to the activity before the view fields are
    // cleared.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
