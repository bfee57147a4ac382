/*
 * Binds StorageRightFragment's tab strip, pager and channel icon from the inflated layout, and
 * forwards debounced clicks on the icon to the fragment's onClick. unbind sets the fields to null
 * and removes the listener, and it throws if it is called a second time.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.flyco.tablayout.CustomSlidingTablayout;

public class StorageRightFragment_ViewBinding implements Unbinder {
	private StorageRightFragment target;

	private View view2131296710;

	public StorageRightFragment_ViewBinding(final StorageRightFragment target, View source) {
		this.target = target;

		target.tabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'tabChannel'", CustomSlidingTablayout.class);
		target.vpChannel = Utils.findRequiredViewAsType(source, R.id.vp_channelpager, "field 'vpChannel'", ViewPager.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_channel, "field 'ivChannel' and method 'onClick'");
		target.ivChannel = Utils.castView(view, R.id.iv_channel, "field 'ivChannel'", ImageView.class);
		// The icon is kept here only so that unbind can clear its listener, which holds a
		// reference to target.
		view2131296710 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StorageRightFragment target = this.target;
		// A second unbind throws because target was already set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabChannel = null;
		target.vpChannel = null;
		target.ivChannel = null;

		view2131296710.setOnClickListener(null);
		view2131296710 = null;
	}
}
