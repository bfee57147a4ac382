/*
 * Sets ListPurseReportItem's three text fields from views found under source and clears them again
 * on unbind. The item binds itself, so source is the item.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class ListPurseReportItem_ViewBinding implements Unbinder {
  private ListPurseReportItem target;

  public ListPurseReportItem_ViewBinding(ListPurseReportItem target) {
    this(target, target);
  }

  public ListPurseReportItem_ViewBinding(ListPurseReportItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ListPurseReportItem target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
