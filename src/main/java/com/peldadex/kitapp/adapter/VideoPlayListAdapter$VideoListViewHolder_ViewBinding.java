/*
 * Binds the holder's view fields to views found by resource id under the inflated row, and clears
 * them again on unbind. The constructor fills every field, and unbind nulls the same fields.
 * Unbind may run once per binding.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public class VideoPlayListAdapter$VideoListViewHolder_ViewBinding implements Unbinder {
  private VideoPlayListAdapter.VideoListViewHolder target;

  /**
   * Each lookup is required: findRequiredViewAsType fails if an id is missing from source or its
   * view is of another type, and the quoted field name is used in that error.
   */
  public VideoPlayListAdapter$VideoListViewHolder_ViewBinding(VideoPlayListAdapter.VideoListViewHolder target,
      View source) {
    this.target = target;

    // The field llVideoList is bound to the id smContentView, not to an id that matches its own
    // name.
    target.llVideoList = Utils.findRequiredViewAsType(source, R.id.smContentView, "field 'llVideoList'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_playnum, "field 'tvPlaynum'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeHorizontalMenuLayout.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
  }

  @Override
  public void unbind() {
    VideoPlayListAdapter.VideoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a second unbind reaches the check above and
    // throws, rather than passing silently.
    this.target = null;

    target.llVideoList = null;
    target.ivVideo = null;
    target.tvTitle = null;
    target.userHeadImg = null;
    target.tvName = null;
    target.tvPlaynum = null;
    target.tvMessage = null;
    target.ivMore = null;
    target.tvTime = null;
    target.sml = null;
    target.btnDel = null;
  }
}
