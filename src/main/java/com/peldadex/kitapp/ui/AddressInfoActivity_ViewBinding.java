/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * later disconnects them. Each required view is looked up by id and cast to the field's type; the
 * two clickable ones are also kept in fields so unbind can remove their listeners. Click events
 * pass through a debouncing listener before reaching onClick.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class AddressInfoActivity_ViewBinding implements Unbinder {
  private AddressInfoActivity target;

  private View view2131296755;

  private View view2131296447;

  public AddressInfoActivity_ViewBinding(AddressInfoActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the content view must
    // already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddressInfoActivity_ViewBinding(final AddressInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    // Both the back area and the add button forward to the same onClick, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoadd = Utils.findRequiredViewAsType(source, R.id.ll_noadd, "field 'llNoadd'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressInfoActivity target = this.target;
    // A second call fails because target is already null; clearing it first marks the binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.btnComplete = null;
    target.llNoadd = null;
    target.recyclerView = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
