/*
 * Connects the views of UserDetailActivity to its fields and click handler. The constructor looks
 * up each id under the given root, casts it to the field's type and stores it on the target. It
 * also registers a debouncing listener on the return and complete views that forwards to
 * target.onClick. unbind reverses this: it clears every field, removes both listeners and makes a
 * second call throw.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private UserDetailActivity target;

    /**
     * Kept so unbind can remove the return view's listener; the next field does the same for the
     * complete button.
     */
    private View view7f0901f3;
    private View view7f0900bf;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity window.
     */
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description names both the field and
        // the handler, so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        // castView checks the found view against LinearLayout and fails with the field name if the
        // type differs.
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
        view7f0901f3 = view;
        // The debouncing listener ignores a click that follows another before the main thread has
        // moved on, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without handlers are found and cast in one step; any missing or mistyped id
        // throws here, before the activity can use the field.
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", RelativeLayout.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
        // barView is declared as a plain View, so no cast is needed.
        target.barView = Utils.findRequiredView(source, R.id.barview, "field 'barView'");
        target.ivReturnImg = Utils.findRequiredViewAsType(source, R.id.iv_returnimg, "field 'ivReturnImg'", ImageView.class);
        target.ivShareimg = Utils.findRequiredViewAsType(source, R.id.iv_shareimg, "field 'ivShareimg'", ImageView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerView'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvPortion = Utils.findRequiredViewAsType(source, R.id.tv_portion, "field 'tvPortion'", TextView.class);
        target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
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
        target.llSeries = Utils.findRequiredViewAsType(source, R.id.ll_series, "field 'llSeries'", LinearLayout.class);
        target.llWorks = Utils.findRequiredViewAsType(source, R.id.ll_works, "field 'llWorks'", LinearLayout.class);
        target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
        target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
        target.llArrow = Utils.findRequiredViewAsType(source, R.id.ll_arrow, "field 'llArrow'", LinearLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // The complete button is wired the same way as the return view: looked up with the handler
        // named in the error text, cast, saved, and given a debouncing listener.
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
        target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
        view7f0900bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references into the view tree.
        target.ivReturn = null;
        target.ivShare = null;
        target.toolBar = null;
        target.barView = null;
        target.ivReturnImg = null;
        target.ivShareimg = null;
        target.bannerView = null;
        target.refreshLayout = null;
        target.nestedScrollView = null;
        target.tvName = null;
        target.tvCname = null;
        target.tvPrice = null;
        target.tvDate = null;
        target.tvSize = null;
        target.tvPortion = null;
        target.tvFactory = null;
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
        target.llSeries = null;
        target.llWorks = null;
        target.llRole = null;
        target.llLimit = null;
        target.llArrow = null;
        target.ivArrow = null;
        target.btnComplete = null;

        // Listeners are removed through the saved views because target.ivReturn and
        // target.btnComplete were already nulled above.
        view7f0901f3.setOnClickListener(null);
        view7f0901f3 = null;
        view7f0900bf.setOnClickListener(null);
        view7f0900bf = null;
    }
}
