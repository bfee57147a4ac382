/*
 * Wires YoungActivity's views for the youth-mode screens. Each required view is looked up by id
 * from a root view and cast into the activity's field of the same name. The return button and the
 * six buttons that drive the open and close flows all forward clicks to the activity's single
 * onClick. Those seven clickable views are also kept in fields here, so unbind can detach their
 * listeners after nulling the activity's eighteen view fields. Binding must happen after
 * setContentView, and unbind may be called only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.view.PasswordInputView;

public class YoungActivity_ViewBinding implements Unbinder {
  private YoungActivity target;

  /**
   * Return view, held so unbind can remove its listener.
   */
  private View view2131296755;

  /**
   * Button that starts the open flow.
   */
  private View view2131296454;

  /**
   * Confirm button for the first password entry.
   */
  private View view2131296455;

  /**
   * Confirm button for the second password entry.
   */
  private View view2131296456;

  /**
   * Button that starts the close flow.
   */
  private View view2131296465;

  /**
   * Confirm button for the first check entry.
   */
  private View view2131296443;

  /**
   * Confirm button for the second check entry.
   */
  private View view2131296444;

  public YoungActivity_ViewBinding(YoungActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public YoungActivity_ViewBinding(final YoungActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the description string, when the id
    // is missing from the layout. A layout edit that drops any of these ids therefore fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    // castView checks that the found view is the declared type before it is assigned to the field.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    // Debounces rapid repeat taps before passing the view to the activity, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_noyoung, "field 'btnNoYoung' and method 'onClick'");
    target.btnNoYoung = Utils.castView(view, R.id.btn_noyoung, "field 'btnNoYoung'", Button.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltNoYoung = Utils.findRequiredViewAsType(source, R.id.llt_noyoung, "field 'lltNoYoung'", RelativeLayout.class);
    target.lltPassword1 = Utils.findRequiredViewAsType(source, R.id.llt_password1, "field 'lltPassword1'", RelativeLayout.class);
    // The PasswordInputView fields are the inputs whose length the activity's watchers track to
    // allow each confirm step.
    target.pvPassword1 = Utils.findRequiredViewAsType(source, R.id.pv_password1, "field 'pvPassword1'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_password1, "field 'btnPassword1' and method 'onClick'");
    target.btnPassword1 = Utils.castView(view, R.id.btn_password1, "field 'btnPassword1'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltPassword2 = Utils.findRequiredViewAsType(source, R.id.llt_password2, "field 'lltPassword2'", RelativeLayout.class);
    target.pvPassword2 = Utils.findRequiredViewAsType(source, R.id.pv_password2, "field 'pvPassword2'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_password2, "field 'btnPassword2' and method 'onClick'");
    target.btnPassword2 = Utils.castView(view, R.id.btn_password2, "field 'btnPassword2'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_young, "field 'btnYoung' and method 'onClick'");
    target.btnYoung = Utils.castView(view, R.id.btn_young, "field 'btnYoung'", Button.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltYoung = Utils.findRequiredViewAsType(source, R.id.llt_young, "field 'lltYoung'", RelativeLayout.class);
    target.lltCheck1 = Utils.findRequiredViewAsType(source, R.id.llt_check1, "field 'lltCheck1'", RelativeLayout.class);
    target.pvCheck1 = Utils.findRequiredViewAsType(source, R.id.pv_check1, "field 'pvCheck1'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_check1, "field 'btnCheck1' and method 'onClick'");
    target.btnCheck1 = Utils.castView(view, R.id.btn_check1, "field 'btnCheck1'", Button.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lltCheck2 = Utils.findRequiredViewAsType(source, R.id.llt_check2, "field 'lltCheck2'", RelativeLayout.class);
    target.pvCheck2 = Utils.findRequiredViewAsType(source, R.id.pv_check2, "field 'pvCheck2'", PasswordInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_check2, "field 'btnCheck2' and method 'onClick'");
    target.btnCheck2 = Utils.castView(view, R.id.btn_check2, "field 'btnCheck2'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YoungActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, so any later use of these fields hits
    // null.
    target.ivReturn = null;
    target.tvTitleName = null;
    target.btnNoYoung = null;
    target.lltNoYoung = null;
    target.lltPassword1 = null;
    target.pvPassword1 = null;
    target.btnPassword1 = null;
    target.lltPassword2 = null;
    target.pvPassword2 = null;
    target.btnPassword2 = null;
    target.btnYoung = null;
    target.lltYoung = null;
    target.lltCheck1 = null;
    target.pvCheck1 = null;
    target.btnCheck1 = null;
    target.lltCheck2 = null;
    target.pvCheck2 = null;
    target.btnCheck2 = null;

    // Listeners are removed through the views stored here, which are still available after the
    // activity's fields were nulled above.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
