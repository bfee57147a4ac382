/*
 * Long-click callback passing the RecyclerView holder, its adapter position and the clicked view
 * together.
 */
package com.peldadex.kitapp.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position, View v);
}
