/*
 * Binds ReportActivity's views by id when the screen starts and clears them again in unbind. The
 * constructor looks up each required view in the given root, casts it and stores it in the
 * activity's field. It also keeps the two clickable views so their listeners can be detached
 * later. unbind clears the activity's fields, removes those listeners and can run only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

/**
 * Binds ReportActivity's three views. iv_return and tv_edit both call the one onClick(View), which
 * tells them apart by id.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View ivReturnView;

  private View tvEditView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // The lookup root is the decor view, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the error text names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // The debouncing listener drops a rapid second click, so one fast double tap on back or submit
    // gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etReport has no click handler, so it needs no saved view for unbind to detach.
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvEdit = null;
    target.etReport = null;

    // Setting the listeners to null releases the anonymous listeners, which keep a reference to
    // the activity through target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
