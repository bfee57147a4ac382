/*
 * Binds PurseActivity's six view fields to views found by id. Clicks on the return button, the
 * withdraw button and the record row all go to the same onClick(View), which tells them apart by
 * id. Each clickable view is also kept in its own field so unbind can detach its listener. unbind
 * may run only once: it clears the activity fields and then the three listeners.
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

public class PurseActivity_ViewBinding implements Unbinder {
  private PurseActivity target;

  /**
   * Return button, kept so unbind can remove its listener.
   */
  private View view2131296755;

  /**
   * Withdraw button, kept so unbind can remove its listener.
   */
  private View view2131296447;

  /**
   * Record row, kept so unbind can remove its listener.
   */
  private View view2131297077;

  public PurseActivity_ViewBinding(PurseActivity target) {
    // Views are looked up in the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PurseActivity_ViewBinding(final PurseActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable lookup; each result is copied to its own
    // field before the next lookup overwrites it.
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
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    // findRequiredView throws if the id is absent from the source view, and castView checks that
    // the view found is a Button.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onClick'");
    target.rlRecord = Utils.castView(view, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurseActivity target = this.target;
    // A repeat call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.tvMoney = null;
    target.tvRule = null;
    target.btnComplete = null;
    target.rlRecord = null;

    // Listeners are removed through the views stored at bind time, since the activity's own
    // references were nulled just above.
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
