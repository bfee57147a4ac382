/*
 * Wires VideoDetailInfoFragment's view fields to their layout ids and routes six clickable views
 * to the fragment's single onClick. The constructor assigns each field from the source view and
 * keeps each clickable view in a private field so that unbind can detach its listener. unbind then
 * nulls every target field and removes those listeners. Each binding supports exactly one unbind,
 * because the target reference is cleared on the first call.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class VideoDetailInfoFragment_ViewBinding implements Unbinder {
  private VideoDetailInfoFragment target;

  /**
   * These hold the untyped clickable views only so that unbind can remove their listeners.
   */
  private View userHeadImgView;
  private View tvNameView;
  private View tvFoucesView;
  private View llLikeView;
  private View llCollectView;
  private View llShareView;

  /**
   * Binds eighteen required views; a missing id throws at bind time and names the field. Clicks on
   * ll_collect, ll_like, tv_fouces, tv_name, user_headImg and ll_share are debounced and forwarded to
   * target.onClick.
   */
  public VideoDetailInfoFragment_ViewBinding(final VideoDetailInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found first and cast separately so that the untyped view can be kept for
    // listener cleanup. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.user_headImg, "field 'userHeadImg' and method 'onClick'");
    target.userHeadImg = Utils.castView(view, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    userHeadImgView = view;
    // Debounced, so a quick repeated click is dropped instead of reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so all six views share one handler.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields, bound without a click listener.
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fouces, "field 'tvFouces' and method 'onClick'");
    target.tvFouces = Utils.castView(view, R.id.tv_fouces, "field 'tvFouces'", TextView.class);
    tvFoucesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These icon and text fields get no listener. Like, collect and share clicks arrive only
    // through the ll_ views bound below.
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_playnum, "field 'tvPlaynum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailInfoFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call fail the check above.
    this.target = null;

    // Drops every reference the fragment holds to the bound views.
    target.recyclerView = null;
    target.userHeadImg = null;
    target.tvName = null;
    target.tvFans = null;
    target.tvFollow = null;
    target.tvFouces = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvPlaynum = null;
    target.tvDate = null;
    target.tvConent = null;
    target.llLike = null;
    target.llCollect = null;
    target.llShare = null;

    // Removes each listener before the view reference is dropped, so the views no longer hold
    // listeners that point back to the fragment.
    userHeadImgView.setOnClickListener(null);
    userHeadImgView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvFoucesView.setOnClickListener(null);
    tvFoucesView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
