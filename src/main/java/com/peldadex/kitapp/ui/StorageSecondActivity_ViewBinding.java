/*
 * Connects StorageSecondActivity to its layout. The constructor looks up six required views and
 * stores each in its field. iv_return and rl_search also get debouncing click listeners that
 * forward to target.onClick. unbind clears the fields and detaches those two listeners, and a
 * second call throws.
 */
package com.peldadex.kitapp.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.CustomSlidingTablayout;

/**
 * 描述：资料二级跳转页面
 */

public class StorageSecondActivity_ViewBinding implements Unbinder {
    private StorageSecondActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these two views.
     */
    private View view2131296755;
    private View view2131297079;

    public StorageSecondActivity_ViewBinding(StorageSecondActivity target) {
        // Takes views from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public StorageSecondActivity_ViewBinding(final StorageSecondActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and cast in a single call.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2131297079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'tabChannel'", CustomSlidingTablayout.class);
        target.vpChannel = Utils.findRequiredViewAsType(source, R.id.vp_channel, "field 'vpChannel'", ViewPager.class);
        // lineTitle stays a plain View, so no cast applies.
        target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    }

    @Override
    public void unbind() {
        StorageSecondActivity target = this.target;
        // A null target means unbind already ran once, and repeating it is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitleName = null;
        target.rlSearch = null;
        target.tabChannel = null;
        target.vpChannel = null;
        target.lineTitle = null;

        // Removing the listeners stops clicks from reaching an activity whose fields are now null.
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131297079.setOnClickListener(null);
        view2131297079 = null;
    }
}
