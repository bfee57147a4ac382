/*
 * Connects the views of an already inflated UserInfoActivity layout to the activity's fields, and
 * sends taps on nine of them to the activity's single onClick method. The constructor looks up
 * each id under a root view, checks that it can be cast to the field's type, and assigns it. It
 * also keeps each clickable view so that unbind can later detach its listener. Call order is
 * construct once, then unbind once. A second unbind throws because target is cleared on the first.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * This field and the eight like it are set only in the constructor. Each holds a view that was
   * given a listener, so unbind can remove that listener without looking the view up again.
   */
  private View view7f0901f3;

  private View view7f090270;

  private View view7f090274;

  private View view7f09027d;

  private View view7f090266;

  private View view7f09027b;

  private View view7f09027f;

  private View view7f090272;

  private View view7f09027c;

  /**
   * Searches the activity window's decor view, so it only works after the activity has set its
   * content view. Otherwise the required lookups find nothing and throw.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong type aborts binding partway
   * through. Clickable views share one path: each gets a DebouncingOnClickListener that forwards
   * to target.onClick, and the activity then branches on the view id.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the method, and it appears only in the error raised when
    // this view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields such as this one are found and cast but get no listener, so they need no
    // stored view.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_head, "field 'lltHead' and method 'onClick'");
    target.lltHead = Utils.castView(view, R.id.llt_head, "field 'lltHead'", RelativeLayout.class);
    view7f090270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.llt_nick, "field 'lltNick' and method 'onClick'");
    target.lltNick = Utils.castView(view, R.id.llt_nick, "field 'lltNick'", RelativeLayout.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_sex, "field 'lltSex' and method 'onClick'");
    target.lltSex = Utils.castView(view, R.id.llt_sex, "field 'lltSex'", RelativeLayout.class);
    view7f09027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_birthday, "field 'lltBirthday' and method 'onClick'");
    target.lltBirthday = Utils.castView(view, R.id.llt_birthday, "field 'lltBirthday'", RelativeLayout.class);
    view7f090266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_phone, "field 'lltPhone' and method 'onClick'");
    target.lltPhone = Utils.castView(view, R.id.llt_phone, "field 'lltPhone'", RelativeLayout.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_wx, "field 'lltWx' and method 'onClick'");
    target.lltWx = Utils.castView(view, R.id.llt_wx, "field 'lltWx'", RelativeLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_introduce, "field 'lltIntroduce' and method 'onClick'");
    target.lltIntroduce = Utils.castView(view, R.id.llt_introduce, "field 'lltIntroduce'", RelativeLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable row has no paired text field, so it is the only row bound without a
    // matching display view.
    view = Utils.findRequiredView(source, R.id.llt_pwd, "field 'lltPwd' and method 'onClick'");
    target.lltPwd = Utils.castView(view, R.id.llt_pwd, "field 'lltPwd'", RelativeLayout.class);
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.lltHead = null;
    target.userHeadImg = null;
    target.lltNick = null;
    target.tvNick = null;
    target.lltSex = null;
    target.tvSex = null;
    target.lltBirthday = null;
    target.tvBirthday = null;
    target.lltPhone = null;
    target.tvPhone = null;
    target.lltWx = null;
    target.tvWx = null;
    target.lltIntroduce = null;
    target.lltPwd = null;

    // Each stored view is detached and then dropped in turn, for all nine that got listeners in
    // the constructor.
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
    view7f090266.setOnClickListener(null);
    view7f090266 = null;
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
  }
}
