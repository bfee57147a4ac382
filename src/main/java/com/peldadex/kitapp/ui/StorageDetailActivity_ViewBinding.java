/*
 * Looks up every view StorageDetailActivity needs by resource ID with ButterKnife's Utils and
 * stores each one in a field of the activity. Binding fails at once if a view is absent or has the
 * wrong type. Eight of these views also get a debouncing click listener that forwards to the
 * activity's single onClick(View), and each of those eight is also kept in a field of this class.
 * unbind() reverses the work: it nulls every activity field, then detaches and drops the eight
 * listeners, and it may run only once per binding.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.youth.banner.Banner;

public class StorageDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind() sets this to null, which is how a second
   * unbind call is detected.
   */
  private StorageDetailActivity target;

  /**
   * These view fields exist only so unbind() can remove their click listeners; the eight of them
   * match the eight views that get a listener in the constructor.
   */
  private View ivReturnView;

  private View ivShareimgView;

  private View llStarView;

  private View llArrowView;

  private View llDiscussView;

  private View llEditView;

  private View tvPicallView;

  private View llRepairView;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched;
   * setContentView must already have run, or the first required lookup throws.
   */
  @UiThread
  public StorageDetailActivity_ViewBinding(StorageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can serve as the search source. Each findRequired call throws
   * IllegalStateException, naming the field from its description string, so the first missing ID
   * stops binding and leaves the activity only partly filled.
   */
  @UiThread
  public StorageDetailActivity_ViewBinding(final StorageDetailActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched once as a plain View and then cast to the field's type, so the
    // same instance serves both the field and the listener below.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    ivReturnView = view;
    // Every listener routes to target.onClick, which must tell the sources apart by view ID; the
    // debouncing base class drops a click that follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no listener are fetched and type-checked in one call; if the layout maps this ID
    // to another widget class, the call throws instead of returning.
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    // barView is kept as a plain View, so any widget type is accepted for this ID.
    target.barView = Utils.findRequiredView(source, R.id.barview, "field 'barView'");
    target.ivReturnImg = Utils.findRequiredViewAsType(source, R.id.iv_returnimg, "field 'ivReturnImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shareimg, "field 'ivShareimg' and method 'onClick'");
    target.ivShareimg = Utils.castView(view, R.id.iv_shareimg, "field 'ivShareimg'", ImageView.class);
    ivShareimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerView'", Banner.class);
    target.tvStorageName = Utils.findRequiredViewAsType(source, R.id.tv_storage_name, "field 'tvStorageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_star, "field 'llStar' and method 'onClick'");
    target.llStar = Utils.castView(view, R.id.ll_star, "field 'llStar'", LinearLayout.class);
    llStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseratingBar = Utils.findRequiredViewAsType(source, R.id.baseratingbar, "field 'baseratingBar'", BaseRatingBar.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.tvIsMark = Utils.findRequiredViewAsType(source, R.id.tv_ismark, "field 'tvIsMark'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPortion = Utils.findRequiredViewAsType(source, R.id.tv_portion, "field 'tvPortion'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.llCname = Utils.findRequiredViewAsType(source, R.id.ll_cname, "field 'llCname'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    target.llPortion = Utils.findRequiredViewAsType(source, R.id.ll_portion, "field 'llPortion'", LinearLayout.class);
    target.llFactory = Utils.findRequiredViewAsType(source, R.id.ll_factory, "field 'llFactory'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llSeries = Utils.findRequiredViewAsType(source, R.id.ll_series, "field 'llSeries'", LinearLayout.class);
    target.llWorks = Utils.findRequiredViewAsType(source, R.id.ll_works, "field 'llWorks'", LinearLayout.class);
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_arrow, "field 'llArrow' and method 'onClick'");
    target.llArrow = Utils.castView(view, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
    llArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Three scroll and list containers are bound here only as fields; none of them gets a
    // listener, so the activity must wire their behaviour itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_discuss, "field 'llDiscuss' and method 'onClick'");
    target.llDiscuss = Utils.castView(view, R.id.ll_discuss, "field 'llDiscuss'", LinearLayout.class);
    llDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'onClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    llEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_picall, "field 'tvPicall' and method 'onClick'");
    target.tvPicall = Utils.castView(view, R.id.tv_picall, "field 'tvPicall'", TextView.class);
    tvPicallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.pic_recyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.editRecyclerView = Utils.findRequiredViewAsType(source, R.id.edit_recyclerView, "field 'editRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onClick'");
    target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    llRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  /**
   * Must be called at most once: the first call clears target, so a repeated call throws
   * IllegalStateException. Activity fields are nulled first, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    StorageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as spent even if a later step throws.
    this.target = null;

    // Nulling each field lets the activity drop its references to the views once the binding is
    // released.
    target.ivReturn = null;
    target.ivShare = null;
    target.toolBar = null;
    target.barView = null;
    target.ivReturnImg = null;
    target.ivShareimg = null;
    target.bannerView = null;
    target.tvStorageName = null;
    target.llStar = null;
    target.baseratingBar = null;
    target.tvMark = null;
    target.tvIsMark = null;
    target.tvCname = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.tvSize = null;
    target.tvPortion = null;
    target.tvFactory = null;
    target.tvInfo = null;
    target.tvSeries = null;
    target.tvWorks = null;
    target.tvRole = null;
    target.tvLimit = null;
    target.llCname = null;
    target.llPrice = null;
    target.llDate = null;
    target.llSize = null;
    target.llPortion = null;
    target.llFactory = null;
    target.llInfo = null;
    target.llSeries = null;
    target.llWorks = null;
    target.llRole = null;
    target.llLimit = null;
    target.llArrow = null;
    target.ivArrow = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.llDiscuss = null;
    target.tvDiscuss = null;
    target.llEdit = null;
    target.llPic = null;
    target.tvPicall = null;
    target.picRecyclerView = null;
    target.editRecyclerView = null;
    target.llRepair = null;
    target.llOther = null;

    // Setting each listener to null breaks the link from the view to the activity that the
    // anonymous listener holds; the stored view is then dropped as well.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivShareimgView.setOnClickListener(null);
    ivShareimgView = null;
    llStarView.setOnClickListener(null);
    llStarView = null;
    llArrowView.setOnClickListener(null);
    llArrowView = null;
    llDiscussView.setOnClickListener(null);
    llDiscussView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
    tvPicallView.setOnClickListener(null);
    tvPicallView = null;
    llRepairView.setOnClickListener(null);
    llRepairView = null;
  }
}
