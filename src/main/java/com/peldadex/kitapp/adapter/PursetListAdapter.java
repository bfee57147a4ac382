/*
 * Lists purse records. Each row is a ListPurseReportItem built in code, and the record reaches the
 * row through IPurseLayout.setPurseBean. Records are fed in pages through IDataAdapter: a refresh
 * page replaces the list, a later page appends, and each change redraws all rows.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.bean.PurseListBean;
import com.peldadex.kitapp.listener.IPurseLayout;
import com.peldadex.kitapp.view.ListPurseReportItem;
import com.liang530.views.refresh.mvc.IDataAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PursetListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<PurseListBean.PurseRecordBean>> {

    List<PurseListBean.PurseRecordBean> newsList = new ArrayList<>();

    private PtrFrameLayout mPtrFrame;

    public PursetListAdapter(PtrFrameLayout mPtrFrame) {
        this.mPtrFrame = mPtrFrame;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(parent.getContext());
        View view = new ListPurseReportItem(parent.getContext());
        // The row is created in code, so it usually has no params yet; it gets full width and a
        // height that wraps its content.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new PurseListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There are no header rows here, so the adapter position is the list index directly.
        PurseListBean.PurseRecordBean item = newsList.get(position);
        PurseListViewHolder purseListViewHolder = (PurseListViewHolder) holder;
        // The record is handed over only if the row implements IPurseLayout; otherwise the row
        // stays unbound.
        if (purseListViewHolder.itemView instanceof IPurseLayout) {
            ((IPurseLayout) purseListViewHolder.itemView).setPurseBean(item);
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void notifyDataChanged(List<PurseListBean.PurseRecordBean> datas, boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
        }
        newsList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<PurseListBean.PurseRecordBean> getData() {
        return newsList;
    }

    @Override
    public boolean isEmpty() {
        int value = 0;
        // The counter becomes 1 only when newsList holds at least one record, so the result is
        // true for an empty or null list.
        value = (newsList != null && newsList.size() > 0) ? (value += 1) : value;
        return value == 0;
    }


    static class PurseListViewHolder extends RecyclerView.ViewHolder {

        PurseListViewHolder(View itemView) {
            super(itemView);
        }
    }

}
