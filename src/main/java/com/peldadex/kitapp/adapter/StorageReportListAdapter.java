/*
 * Shows a paged list of StorageBean rows for a pull-to-refresh screen. Each row is a
 * ListStorageReportItem built in code with the tab value given to the constructor. Binding stamps
 * the bean with its position and hands it to the row when the row implements IStorageLayout. Data
 * arrives through notifyDataChanged, which replaces the list on a refresh and appends to it
 * otherwise, then redraws every row.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.listener.IStorageLayout;
import com.peldadex.kitapp.view.ListStorageReportItem;
import com.liang530.views.refresh.mvc.IDataAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StorageReportListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<StorageBean>> {
    private PtrFrameLayout mPtrFrame;
    /**
     * Created with the adapter and never reassigned; getData returns this same list, so changes
     * made through that reference bypass notifyDataChanged.
     */
    List<StorageBean> newsList = new ArrayList<>();
    private int tab;

    public StorageReportListAdapter(PtrFrameLayout ptrFrame,int tab) {
        mPtrFrame = ptrFrame;
        this.tab = tab;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context ctx = parent.getContext();
        LayoutInflater.from(ctx);
        View v;

        v = new ListStorageReportItem(parent.getContext(),tab);

        // A view built with new has no layout params unless its own constructor set some; either
        // way the row ends up as wide as the list and as tall as its content.
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (null == layoutParams) {
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new StorageListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof StorageListViewHolder) {
            final StorageBean storage = newsList.get(position);
            storage.setItemPosition(position);
            StorageListViewHolder hodler = (StorageListViewHolder) holder;
            if (hodler.itemView instanceof IStorageLayout) {
                IStorageLayout item = (IStorageLayout) hodler.itemView;
                item.setStorageBean(storage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void notifyDataChanged(List<StorageBean> data, boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
        }
        // Example: two refresh pages of 10 beans give 10 rows, while a refresh followed by a
        // non-refresh page of 10 gives 20; a null data list throws here.
        newsList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<StorageBean> getData() {
        return newsList;
    }

    @Override
    public boolean isEmpty() {
        // True exactly when no rows are held.
        return !(newsList != null && newsList.size() > 0);
    }

    static class StorageListViewHolder extends RecyclerView.ViewHolder {

        StorageListViewHolder(View itemView) {
            super(itemView);
        }
    }

}
