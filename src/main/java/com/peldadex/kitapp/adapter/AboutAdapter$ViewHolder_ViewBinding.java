/*
 * Connects the three views of an about-list row holder to its layout by id, and detaches them
 * again. The constructor finds each view in the given source and casts it to the field's type,
 * failing if a view is missing or has the wrong type. Unbind clears the holder's fields and may
 * run only once per binding.
 */
package com.peldadex.kitapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class AboutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AboutAdapter.ViewHolder target;

  @UiThread
  public AboutAdapter$ViewHolder_ViewBinding(AboutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btnAbout = Utils.findRequiredViewAsType(source, R.id.btn_about, "field 'btnAbout'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second call to unbind finds null and throws
    // instead of silently doing nothing.
    this.target = null;

    target.btnAbout = null;
    target.tvTitle = null;
    target.tvValue = null;
  }
}
