/*
 * Connects SettingActivity's view fields to the views in its layout and routes seven of them to
 * SettingActivity.onClick. The constructor looks up each view by id under a source view, which is
 * the window's decor view by default, and casts it to the field's type. For clickable views it
 * also keeps the view in a private field and attaches a DebouncingOnClickListener. unbind reverses
 * this: it nulls the target's fields and removes each stored listener, and it fails if called a
 * second time.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on its null state to detect a repeated
   * call.
   */
  private SettingActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener. They are
   * assigned in the constructor in the order the listeners are attached.
   */
  private View view7f0901f3;

  private View view7f09026b;

  private View view7f09026c;

  private View view7f090264;

  private View view7f090265;

  private View view7f090280;

  private View view7f0900ca;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set. SettingActivity calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, rather
    // than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    // Each listener forwards the tapped view to onClick, which picks the action by its id. The
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not kept for unbind.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_check_version, "field 'lltCheckVersion' and method 'onClick'");
    target.lltCheckVersion = Utils.castView(view, R.id.llt_check_version, "field 'lltCheckVersion'", RelativeLayout.class);
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_clean, "field 'lltClean' and method 'onClick'");
    target.lltClean = Utils.castView(view, R.id.llt_clean, "field 'lltClean'", RelativeLayout.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_about, "field 'lltAbout' and method 'onClick'");
    target.lltAbout = Utils.castView(view, R.id.llt_about, "field 'lltAbout'", RelativeLayout.class);
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_agree, "field 'lltAgree' and method 'onClick'");
    target.lltAgree = Utils.castView(view, R.id.llt_agree, "field 'lltAgree'", RelativeLayout.class);
    view7f090265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_young, "field 'lltYoung' and method 'onClick'");
    target.lltYoung = Utils.castView(view, R.id.llt_young, "field 'lltYoung'", RelativeLayout.class);
    view7f090280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit, "field 'btnQuit' and method 'onClick'");
    target.btnQuit = Utils.castView(view, R.id.btn_quit, "field 'btnQuit'", Button.class);
    view7f0900ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text views are only read and written by the activity, so no listener is attached to
    // them.
    target.tvNowVersion = Utils.findRequiredViewAsType(source, R.id.tv_now_version, "field 'tvNowVersion'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.lltCheckVersion = null;
    target.lltClean = null;
    target.lltAbout = null;
    target.lltAgree = null;
    target.lltYoung = null;
    target.btnQuit = null;
    target.tvNowVersion = null;
    target.tvData = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f090280.setOnClickListener(null);
    view7f090280 = null;
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
  }
}
