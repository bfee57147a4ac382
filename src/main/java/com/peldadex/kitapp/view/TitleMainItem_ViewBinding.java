/*
 * Finds rv_search and tv_titleName within the source view and assigns them to the target's fields,
 * failing if either is missing. The single-argument constructor uses the target itself as the
 * source.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class TitleMainItem_ViewBinding implements Unbinder {
  private TitleMainItem target;

  public TitleMainItem_ViewBinding(TitleMainItem target) {
    this(target, target);
  }

  public TitleMainItem_ViewBinding(TitleMainItem target, View source) {
    this.target = target;

    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleMainItem target = this.target;
    // target is cleared on the first unbind, so a repeated call is reported here instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearch = null;
    target.tvTitleName = null;
  }
}
