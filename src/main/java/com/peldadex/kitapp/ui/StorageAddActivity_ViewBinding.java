/*
 * Connects StorageAddActivity's layout to its fields and to its click handling. The constructor
 * looks up every id in the source view and casts each view into the matching target field. For
 * clickable views it also keeps the view and wraps its clicks in a debouncing listener that calls
 * target.onClick. unbind undoes both steps: it nulls the target fields, then detaches each kept
 * listener. The binding must be created after the layout is set and unbound at most once, and a
 * failed lookup in the constructor stops binding at that view.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

/**
 * Binds StorageAddActivity's form, and routes its nine clickable views (return, the four category
 * levels, currency, limited, rules and complete) to onClick(View), which tells them apart by id.
 */
public class StorageAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null as the marker that the bindings
   * are gone.
   */
  private StorageAddActivity target;

  /**
   * One kept view per clickable id, nine in all, so unbind can still reach them after the target's
   * fields have been nulled.
   */
  private View ivReturnView;

  private View rvEditView;

  private View tvsp1View;

  private View tvsp2View;

  private View tvsp3View;

  private View tvsp4View;

  private View tvspmoneyView;

  private View tvsplimitView;

  private View btnCompleteView;

  /**
   * Searches the whole window from the decor view, so the activity's content view has to be set
   * first.
   */
  @UiThread
  public StorageAddActivity_ViewBinding(StorageAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order. findRequiredView throws IllegalStateException quoting the
   * description string when an id is missing, and castView throws when the view is not of the
   * declared class.
   */
  @UiThread
  public StorageAddActivity_ViewBinding(final StorageAddActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views like this title get a field but no listener, so unbind only has to clear
    // them.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // All debounced views share one gate: after one click, the rest are dropped until the main
    // thread has run that click's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on unchanged, so onClick has to tell the nine sources apart by
        // their ids.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_edit, "field 'rvEdit' and method 'onClick'");
    target.rvEdit = Utils.castView(view, R.id.rv_edit, "field 'rvEdit'", RelativeLayout.class);
    rvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields, the recycler and the name label are read by the activity but take no
    // clicks.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etOName = Utils.findRequiredViewAsType(source, R.id.et_oname, "field 'etOName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.et_date, "field 'etDate'", EditText.class);
    target.etWorks = Utils.findRequiredViewAsType(source, R.id.et_works, "field 'etWorks'", EditText.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", EditText.class);
    target.etRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'etRole'", EditText.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The four category levels go through the same find, cast, keep and listen steps as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_sp1, "field 'tvsp1' and method 'onClick'");
    target.tvsp1 = Utils.castView(view, R.id.tv_sp1, "field 'tvsp1'", TextView.class);
    tvsp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sp2, "field 'tvsp2' and method 'onClick'");
    target.tvsp2 = Utils.castView(view, R.id.tv_sp2, "field 'tvsp2'", TextView.class);
    tvsp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sp3, "field 'tvsp3' and method 'onClick'");
    target.tvsp3 = Utils.castView(view, R.id.tv_sp3, "field 'tvsp3'", TextView.class);
    tvsp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sp4, "field 'tvsp4' and method 'onClick'");
    target.tvsp4 = Utils.castView(view, R.id.tv_sp4, "field 'tvsp4'", TextView.class);
    tvsp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The currency and limited views also forward to the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_spmoney, "field 'tvspmoney' and method 'onClick'");
    target.tvspmoney = Utils.castView(view, R.id.tv_spmoney, "field 'tvspmoney'", TextView.class);
    tvspmoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_splimit, "field 'tvsplimit' and method 'onClick'");
    target.tvsplimit = Utils.castView(view, R.id.tv_splimit, "field 'tvsplimit'", TextView.class);
    tvsplimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete button is the last lookup. If it is missing, every field above is already set
    // but the constructor throws, so no binding is returned.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StorageAddActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields through the local copy, because this.target is already null.
    target.tvTitleName = null;
    target.ivReturn = null;
    target.rvEdit = null;
    target.tvEdit = null;
    target.mRecyclerView = null;
    target.etName = null;
    target.etOName = null;
    target.etPrice = null;
    target.etDate = null;
    target.etWorks = null;
    target.etScale = null;
    target.etRole = null;
    target.etSize = null;
    target.tvName = null;
    target.tvsp1 = null;
    target.tvsp2 = null;
    target.tvsp3 = null;
    target.tvsp4 = null;
    target.tvspmoney = null;
    target.tvsplimit = null;
    target.btnComplete = null;

    // Each kept view's listener holds the target through its anonymous class. Removing the
    // listener lets the activity be collected even if a view outlives it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    rvEditView.setOnClickListener(null);
    rvEditView = null;
    tvsp1View.setOnClickListener(null);
    tvsp1View = null;
    tvsp2View.setOnClickListener(null);
    tvsp2View = null;
    tvsp3View.setOnClickListener(null);
    tvsp3View = null;
    tvsp4View.setOnClickListener(null);
    tvsp4View = null;
    tvspmoneyView.setOnClickListener(null);
    tvspmoneyView = null;
    tvsplimitView.setOnClickListener(null);
    tvsplimitView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
