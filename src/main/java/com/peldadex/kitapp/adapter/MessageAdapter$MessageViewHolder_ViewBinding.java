/*
 * Fills the five MessageViewHolder fields from the row view. Each lookup throws at construction if
 * its id is missing or its view has another type. unbind may run once: it nulls the holder's
 * fields and this binding's target, and a second call throws IllegalStateException.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.liang530.views.imageview.CircleImageView;

/**
 * Looks up the five row views by id and clears them all on unbind.
 */
public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageViewHolder target;

  public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when this id cannot be found or has
    // the wrong type.
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    target.userHeadImg = Utils.findRequiredViewAsType(source, R.id.user_headImg, "field 'userHeadImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MessageViewHolder target = this.target;
    // Clearing target first makes any later unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMessage = null;
    target.userHeadImg = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
