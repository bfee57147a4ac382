/*
 * Connects MainActivity's four view fields to their layout views by id and routes clicks on the
 * guide image to MainActivity.onClick through a debouncing listener. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MainViewPager;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder
{
  private MainActivity target;

  /**
   * Keeps the guide image so unbind can remove its click listener.
   */
  private View view7f0901d5;

  public MainActivity_ViewBinding(MainActivity target)
  {
    // Uses the window's decor view as the search root, so it must run after setContentView, as
    // MainActivity.onCreate does.
    this(target,target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target,View source)
  {
    this.target = target;

    View view;
    // Throws if a view with this id is missing or has the wrong type, naming the field in the
    // message.
    target.homePager = Utils.findRequiredViewAsType(source,R.id.home_cypager,"field 'homePager'",MainViewPager.class);
    target.tabHome = Utils.findRequiredViewAsType(source,R.id.tab_cyhome,"field 'tabHome'",CommonTabLayout.class);
    target.rvGuide = Utils.findRequiredViewAsType(source,R.id.rv_guide,"field 'rvGuide'",RelativeLayout.class);
    view = Utils.findRequiredView(source,R.id.iv_guide,"field 'ivGuide' and method 'onClick'");
    target.ivGuide = Utils.castView(view,R.id.iv_guide,"field 'ivGuide'",ImageView.class);
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind()
  {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePager = null;
    target.tabHome = null;
    target.rvGuide = null;
    target.ivGuide = null;

    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
  }
}
