/*
 * Looks up the purse list's RecyclerView and pull-to-refresh frame by id and stores them in the
 * fragment's fields. unbind clears them again and throws if called a second time.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PurseListFragment_ViewBinding implements Unbinder {
    private PurseListFragment target;

    @UiThread
    public PurseListFragment_ViewBinding(PurseListFragment target, View source) {
        this.target = target;

        // Both views are required, so a layout lacking either id makes construction throw.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ptrRefresh = Utils.findRequiredViewAsType(source, R.id.ptrRefresh, "field 'ptrRefresh'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable after the field is nulled to mark the binding
        // cleared.
        PurseListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ptrRefresh = null;
    }
}
