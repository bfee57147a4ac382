/*
 * Fills FeedBackActivity's six view fields from a source view by id. Clicks on the return view and
 * on the submit area both go to the single onClick(View), which switches on the clicked id. The
 * one-argument constructor looks views up under the activity window's decor view. unbind clears
 * the fields and both listeners, and it throws if called a second time.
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

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Each clickable view is kept beside its target field so unbind can remove its listener after
   * the field is nulled.
   */
  private View ivReturnView;

  private View rvEditView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // Passing the clicked view p0 lets onClick tell return from submit by id. The debouncing
    // listener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field lookups with no listener; each fails with the field name if the id is missing or
    // the view has another type.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedBack'", EditText.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    // rv_edit follows the same pattern as iv_return: the view must be a RelativeLayout, and its
    // clicks reach the same onClick.
    view = Utils.findRequiredView(source, R.id.rv_edit, "field 'rvEdit' and method 'onClick'");
    target.rvEdit = Utils.castView(view, R.id.rv_edit, "field 'rvEdit'", RelativeLayout.class);
    rvEditView = view;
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
    FeedBackActivity target = this.target;
    // target is cleared just below, so a repeated call lands here and throws instead of touching
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.etFeedBack = null;
    target.tvWords = null;
    target.rvEdit = null;
    target.tvEdit = null;

    // Listeners are detached through the saved references because the target fields are already
    // null at this point.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    rvEditView.setOnClickListener(null);
    rvEditView = null;
  }
}
