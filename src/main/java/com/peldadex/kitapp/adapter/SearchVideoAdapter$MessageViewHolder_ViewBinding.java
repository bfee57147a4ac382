/*
 * Holds the ButterKnife Unbinder for a search-result video row. The constructor finds the cover
 * image, title, comment, view and like counters, click area, author avatar and author name in the
 * row view and assigns them to the holder. unbind() clears all eight fields so the holder no
 * longer refers to views after release.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class SearchVideoAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private SearchVideoAdapter.MessageViewHolder target;

  public SearchVideoAdapter$MessageViewHolder_ViewBinding(SearchVideoAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from the row layout or
    // its view has another type, so a layout change shows up at bind time.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchVideoAdapter.MessageViewHolder target = this.target;
    // A second unbind() is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvChat = null;
    target.tvLook = null;
    target.tvLike = null;
    target.rvLayout = null;
    target.ivHead = null;
    target.tvAuth = null;
  }
}
