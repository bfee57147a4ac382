/*
 * Binds the views and click handling of UserCenterFragment. The constructor looks up each required
 * view in the inflated source and assigns it to the fragment's fields. It also routes taps on the
 * clickable views to the fragment's onClick. Each clickable view is kept in its own field so
 * unbind can later detach its listener. unbind clears the fragment's view fields and those
 * listeners, and it may run only once per binding.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private UserCenterFragment target;

  /**
   * Held only so that unbind can remove the listener set on the login button.
   */
  private View btnLoginClickView;

  private View llEditClickView;

  private View llFansClickView;

  private View llFouceClickView;

  private View rlEditClickView;

  private View flMessageClickView;

  /**
   * The ll_like view is held only here, because the fragment has no field for it.
   */
  private View llLikeClickView;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view has another type. The
    // quoted text names the field or method in the error message.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.lltLogin = Utils.findRequiredViewAsType(source, R.id.llt_login, "field 'lltLogin'", LinearLayout.class);
    target.lltInfo = Utils.findRequiredViewAsType(source, R.id.llt_info, "field 'lltInfo'", LinearLayout.class);
    // findRequiredView followed by castView is used where the same view needs both a field and a
    // listener; the message names both.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // DebouncingOnClickListener drops taps that repeat too quickly. It forwards the tapped view to
    // onClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svLogin = Utils.findRequiredViewAsType(source, R.id.sv_login, "field 'svLogin'", ScrollView.class);
    target.svInfo = Utils.findRequiredViewAsType(source, R.id.sv_info, "field 'svInfo'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_L = Utils.findRequiredViewAsType(source, R.id.recyclerView_L, "field 'recyclerView_L'", RecyclerView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.tvFouce = Utils.findRequiredViewAsType(source, R.id.tv_fouce, "field 'tvFouce'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btnEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fouce, "field 'llFouce' and method 'onClick'");
    target.llFouce = Utils.castView(view, R.id.ll_fouce, "field 'llFouce'", LinearLayout.class);
    llFouceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onClick'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'flMessage' and method 'onClick'");
    target.flMessage = Utils.castView(view, R.id.fl_message, "field 'flMessage'", FrameLayout.class);
    flMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRedpoint = Utils.findRequiredViewAsType(source, R.id.tv_redpoint, "field 'tvRedpoint'", TextView.class);
    target.llRedpoint = Utils.findRequiredViewAsType(source, R.id.ll_redpoint, "field 'llRedpoint'", LinearLayout.class);
    // Bound for the click only, so there is no castView call and no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    llLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.ivSex = null;
    target.lltLogin = null;
    target.lltInfo = null;
    target.btnLogin = null;
    target.svLogin = null;
    target.svInfo = null;
    target.recyclerView = null;
    target.recyclerView_L = null;
    target.userHeadImg = null;
    target.tvFouce = null;
    target.tvFans = null;
    target.tvLike = null;
    target.tvDesc = null;
    target.btnEdit = null;
    target.llEdit = null;
    target.llFans = null;
    target.llFouce = null;
    target.rlEdit = null;
    target.flMessage = null;
    target.tvRedpoint = null;
    target.llRedpoint = null;

    // Removes each listener so these views no longer reach the fragment through their click
    // handlers.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    llEditClickView.setOnClickListener(null);
    llEditClickView = null;
    llFansClickView.setOnClickListener(null);
    llFansClickView = null;
    llFouceClickView.setOnClickListener(null);
    llFouceClickView = null;
    rlEditClickView.setOnClickListener(null);
    rlEditClickView = null;
    flMessageClickView.setOnClickListener(null);
    flMessageClickView = null;
    llLikeClickView.setOnClickListener(null);
    llLikeClickView = null;
  }
}
