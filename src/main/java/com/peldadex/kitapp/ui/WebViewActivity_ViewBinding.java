/*
 * Binds WebViewActivity's title bar, web view, pull-to-refresh frame and share views by id from a
 * root view into the activity's fields, and sends clicks on the return and share views to the
 * activity's onClick. Every lookup is required, so binding must happen after the layout is set.
 * unbind reverses the binding once, nulling the fields and detaching both click listeners.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Return view, kept so unbind can detach the click listener set on it.
   */
  private View view2131296755;

  /**
   * Share container view, kept for the same reason.
   */
  private View view2131296762;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    view2131296755 = view;
    // The debouncing listener filters rapid repeat taps before passing the view to the activity's
    // onClick, which tells the return and share views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
    target.ivShareImg = Utils.findRequiredViewAsType(source, R.id.iv_shareimg, "field 'ivShareImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", RelativeLayout.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitleName = null;
    target.webView = null;
    target.ptrRefresh = null;
    target.ivShareImg = null;
    target.ivShare = null;

    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
  }
}
