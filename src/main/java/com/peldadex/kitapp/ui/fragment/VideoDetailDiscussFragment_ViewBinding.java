/*
 * Looks up the comment list, refresh layout, scroll view, comment button and draft text view by id
 * and stores them in the fragment. The comment button gets a debouncing listener that forwards
 * clicks to the fragment's onClick. unbind nulls every field, detaches that listener and throws if
 * it is called a second time.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class VideoDetailDiscussFragment_ViewBinding implements Unbinder {
  private VideoDetailDiscussFragment target;

  /**
   * The button view is kept so its listener can be removed in unbind after the fragment's fields
   * are cleared.
   */
  private View llDiscussView;

  public VideoDetailDiscussFragment_ViewBinding(final VideoDetailDiscussFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onClick'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    llDiscussView = view;
    // Butter Knife's debouncing listener ignores clicks that come in rapid succession, then passes
    // the view to the fragment's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailDiscussFragment target = this.target;
    // A second unbind throws IllegalStateException rather than acting on a fragment that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.llDiscuss = null;
    target.tvDiscuss = null;

    // Detaching the listener stops the button from keeping the fragment reachable after unbinding.
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
  }
}
