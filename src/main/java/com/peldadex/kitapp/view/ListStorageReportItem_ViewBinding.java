package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class ListStorageReportItem_ViewBinding implements Unbinder {
  private ListStorageReportItem target;

  private View llStorageView;

  public ListStorageReportItem_ViewBinding(ListStorageReportItem target) {
    this(target, target);
  }

  public ListStorageReportItem_ViewBinding(final ListStorageReportItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_storage, "field 'llStorage' and method 'onClick'");
    target.llStorage = Utils.castView(view, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    llStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ListStorageReportItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llStorage = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvFactory = null;
    target.tvPrice = null;
    target.tvDate = null;

    llStorageView.setOnClickListener(null);
    llStorageView = null;
  }
}
