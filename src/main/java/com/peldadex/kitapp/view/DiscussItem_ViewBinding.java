/*
 * Wires DiscussItem's fields to the views of its inflated layout and sends taps on the avatar, the
 * comment text and the like area to its onClick. The constructor finds and type-checks each view,
 * and unbind clears the fields and removes the three listeners it set; unbind works once only.
 */
package com.peldadex.kitapp.view;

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

public class DiscussItem_ViewBinding implements Unbinder {
  private DiscussItem target;

  private View userHeadImgView;

  private View tvContentView;

  private View llLikeView;

  /**
   * Used when the row binds itself: the item is both the target and the root searched for the ids.
   */
  public DiscussItem_ViewBinding(DiscussItem target) {
    this(target, target);
  }

  public DiscussItem_ViewBinding(final DiscussItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.user_headImg, "field 'userHeadImg' and method 'onClick'");
    // castView throws if the view found is not of the field's type.
    target.userHeadImg = Utils.castView(view, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    userHeadImgView = view;
    // The debouncing listener ignores clicks until a posted reset runs, so a double tap reaches
    // onClick once, before its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so they are found and typed in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.subRecyclerView = Utils.findRequiredViewAsType(source, R.id.sub_recyclerView, "field 'subRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscussItem target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.llLike = null;
    target.ivLike = null;
    target.tvLike = null;
    target.subRecyclerView = null;

    // The views were kept only so their listeners can be removed here; dropping the listeners
    // stops them calling back into the released item.
    userHeadImgView.setOnClickListener(null);
    userHeadImgView = null;
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
  }
}
