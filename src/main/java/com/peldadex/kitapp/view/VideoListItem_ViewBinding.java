/*
 * ButterKnife Unbinder that assigns VideoListItem's seven view fields from children found by id
 * and clears them again on unbind.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

public class VideoListItem_ViewBinding implements Unbinder {
  private VideoListItem target;

  /**
   * Uses the item itself as the search root, since the item inflates its layout into itself.
   */
  public VideoListItem_ViewBinding(VideoListItem target) {
    this(target, target);
  }

  public VideoListItem_ViewBinding(VideoListItem target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout change fails here at construction.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_playnum, "field 'tvPlaynum'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoListItem target = this.target;
    // A second unbind throws, because target is cleared before the view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.userHeadImg = null;
    target.tvName = null;
    target.tvPlaynum = null;
    target.tvMessage = null;
    target.tvTime = null;
  }
}
