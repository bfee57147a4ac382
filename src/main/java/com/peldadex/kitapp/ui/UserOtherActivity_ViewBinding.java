/*
 * Connects the views of the inflated UserOtherActivity layout to its fields, and sends taps on six
 * of them to the activity's onClick through debouncing listeners. The constructor binds everything
 * once, keeping each clicked view so unbind can detach it. unbind nulls the activity's fields and
 * throws if called a second time.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.imageview.CircleImageView;

public class UserOtherActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the binding as cleared.
   */
  private UserOtherActivity target;

  /**
   * This field and the five after it are set only in the constructor. Each holds a view that
   * received a listener, so unbind can detach it.
   */
  private View view7f0901f3;

  private View view7f0904cd;

  private View view7f090234;

  private View view7f090235;

  private View view7f09023c;

  private View view7f09044b;

  /**
   * Searches the window's decor view, so it must run after setContentView, as onCreate does.
   */
  public UserOtherActivity_ViewBinding(UserOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups are required and throw on a missing id or wrong type. Clickable views forward to
   * target.onClick, which branches on the view id.
   */
  public UserOtherActivity_ViewBinding(final UserOtherActivity target, View source) {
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
    // The avatar gets a listener like the other clickable views, but onClick has no case for its
    // id, so a tap on it has no effect.
    view = Utils.findRequiredView(source, R.id.user_headImg, "field 'userHeadImg' and method 'onClick'");
    target.userHeadImg = Utils.castView(view, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display fields are found and cast only. They get no listener and no stored view.
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFouce = Utils.findRequiredViewAsType(source, R.id.tv_fouce, "field 'tvFouce'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    view7f090234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fouce, "field 'llFouce' and method 'onClick'");
    target.llFouce = Utils.castView(view, R.id.ll_fouce, "field 'llFouce'", LinearLayout.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view7f09023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fouces, "field 'tvFouces' and method 'onClick'");
    target.tvFouces = Utils.castView(view, R.id.tv_fouces, "field 'tvFouces'", TextView.class);
    view7f09044b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and pager are bound last. setupUI relies on both being set, so binding must
    // finish before it runs.
    target.tabFans = Utils.findRequiredViewAsType(source, R.id.tab_fans, "field 'tabFans'", SlidingTabLayout.class);
    target.vpFans = Utils.findRequiredViewAsType(source, R.id.vp_fans, "field 'vpFans'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserOtherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.userHeadImg = null;
    target.ivSex = null;
    target.tvUserName = null;
    target.tvDesc = null;
    target.tvFouce = null;
    target.tvFans = null;
    target.tvLike = null;
    target.llFans = null;
    target.llFouce = null;
    target.llLike = null;
    target.tvFouces = null;
    target.tabFans = null;
    target.vpFans = null;

    // Detaching drops the listener, and with it the anonymous class's reference to the activity.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f09023c.setOnClickListener(null);
    view7f09023c = null;
    view7f09044b.setOnClickListener(null);
    view7f09044b = null;
  }
}
