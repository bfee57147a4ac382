/*
 * Connects StorageFragment's ten bound view fields to the inflated layout and routes clicks on
 * ll_order, ll_date, iv_date, tv_date and ll_close to its onClick. Each clickable view is also
 * kept in a field of its own so that unbind can remove its listener. unbind then sets the
 * fragment's view fields and these references to null. The constructor must run after the layout
 * has been inflated, and unbind may run only once.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.CusPtrClassicFrameLayout;

public class StorageFragment_ViewBinding implements Unbinder {
	private StorageFragment target;

	/**
	 * Each of these fields holds one clickable view, kept only so that unbind can detach its click
	 * listener.
	 */
	private View view2131297322;
	private View view2131296839;
	private View view2131296714;
	private View view2131296812;
	private View view2131296806;

	public StorageFragment_ViewBinding(final StorageFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", CusPtrClassicFrameLayout.class);
		target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RelativeLayout.class);
		View view;
		// For clickable views the lookup is split into findRequiredView and castView, so the same
		// View both fills the field and gets the listener; the message names the field and the
		// method for the error thrown when the view is missing.
		view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
		target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
		view2131296806 = view;
		// DebouncingOnClickListener drops clicks that follow another too quickly and passes the
		// rest through doClick to the fragment's onClick with the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
		target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
		view2131296812 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
		target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
		view2131296714 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// ivOrder and tvOrder have no click handler, so they are bound with a single typed lookup.
		target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
		target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
		view2131297322 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onClick'");
		target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
		view2131296839 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StorageFragment target = this.target;
		// A second unbind throws because target was already set to null by the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.ptrRefresh = null;
		target.rvAll = null;
		target.llOrder = null;
		target.llDate = null;
		target.ivDate = null;
		target.ivOrder = null;
		target.tvDate = null;
		target.tvOrder = null;
		target.llClose = null;

		// Each anonymous listener holds target, so removing the listeners drops the views'
		// references to the fragment.
		view2131296806.setOnClickListener(null);
		view2131296806 = null;
		view2131296812.setOnClickListener(null);
		view2131296812 = null;
		view2131296714.setOnClickListener(null);
		view2131296714 = null;
		view2131297322.setOnClickListener(null);
		view2131297322 = null;
		view2131296839.setOnClickListener(null);
		view2131296839 = null;
	}
}
