/*
 * Connects EditIntroduceActivity to its layout. It looks up each annotated view by id, casts it
 * into the activity's field, and routes clicks on the back and save views to the activity's
 * onClick. It keeps its own references to those two clickable views so unbind can detach their
 * listeners and null every field; a second unbind then throws.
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

public class EditIntroduceActivity_ViewBinding implements Unbinder {
  private EditIntroduceActivity target;

  /**
   * The view found for R.id.iv_return, kept only so unbind can remove its click listener.
   */
  private View view7f0901f3;

  /**
   * The view found for R.id.rv_edit, kept for the same reason.
   */
  private View view7f090344;

  public EditIntroduceActivity_ViewBinding(EditIntroduceActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public EditIntroduceActivity_ViewBinding(final EditIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id. The description names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view7f0901f3 = view;
    // Clicks pass through the debouncing listener, which drops repeated clicks in quick succession
    // before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'etIntroduce'", EditText.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_edit, "field 'rvEdit' and method 'onClick'");
    target.rvEdit = Utils.castView(view, R.id.rv_edit, "field 'rvEdit'", RelativeLayout.class);
    view7f090344 = view;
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
    EditIntroduceActivity target = this.target;
    // target is cleared on the first call, so this guard makes a repeated unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.etIntroduce = null;
    target.tvWords = null;
    target.rvEdit = null;
    target.tvEdit = null;

    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f090344.setOnClickListener(null);
    view7f090344 = null;
  }
}
