/*
 * ButterKnife binding for ChannelItem. The constructor looks up each required view in source,
 * casts it into the item's fields, and sends clicks on llt_channel to onClick through a
 * DebouncingOnClickListener. unbind reverses this and may run only once.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class ChannelItem_ViewBinding implements Unbinder {
  private ChannelItem target;

  private View lltChannelView;

  public ChannelItem_ViewBinding(ChannelItem target) {
    // The item is its own source because ChannelItem inflates its layout into itself.
    this(target, target);
  }

  public ChannelItem_ViewBinding(final ChannelItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llt_channel, "field 'lltChannel' and method 'onClick'");
    target.lltChannel = Utils.castView(view, R.id.llt_channel, "field 'lltChannel'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener after the target field has been
    // cleared.
    lltChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.ivBell = Utils.findRequiredViewAsType(source, R.id.iv_bell, "field 'ivBell'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChannelItem target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lltChannel = null;
    target.ivChannel = null;
    target.tvChannel = null;
    target.ivBell = null;

    // Removing the listener stops later clicks from reaching an item whose fields are already
    // null.
    lltChannelView.setOnClickListener(null);
    lltChannelView = null;
  }
}
