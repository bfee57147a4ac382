/*
 * Connects EditNickNameActivity to its layout. Each annotated view is found by id and cast into
 * the activity's field, and the back and save views forward debounced clicks to onClick. The two
 * clickable views are also held here so unbind can clear their listeners after nulling the
 * activity's fields. unbind may be called only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  /**
   * The view found for R.id.iv_return, kept only so unbind can remove its click listener.
   */
  private View view7f0901f3;

  /**
   * The view found for R.id.rv_edit, kept for the same reason.
   */
  private View view7f090344;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id. The description names the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_edit, "field 'rvEdit' and method 'onClick'");
    target.rvEdit = Utils.castView(view, R.id.rv_edit, "field 'rvEdit'", RelativeLayout.class);
    view7f090344 = view;
    // Same debounced forwarding as the back view; both clickable views share the activity's single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes the guard above reject any later call.
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.etNickName = null;
    target.rvEdit = null;
    target.tvEdit = null;

    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
