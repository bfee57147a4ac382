/*
 * Binds the two views that SearchVideoFragment's @BindView fields name, looking each one up by id
 * in the inflated layout, and clears them again in unbind. findRequiredViewAsType throws if a view
 * is missing or has the wrong type, so the layout must contain both ids.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchVideoFragment_ViewBinding implements Unbinder {
	private SearchVideoFragment target;

	public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
	}

	@Override
	public void unbind() {
		SearchVideoFragment target = this.target;
		// unbind can run only once, because target is set to null on the first call and a second
		// call finds it null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.ptrRefresh = null;
	}
}
