/*
 * Binds the fragment's recyclerView field to R.id.recyclerView at construction and clears it on
 * unbind. A missing id throws at bind time and names the field. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class ChannelRightFragment_ViewBinding implements Unbinder {
  private ChannelRightFragment target;

  public ChannelRightFragment_ViewBinding(ChannelRightFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelRightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
