/*
 * Rows of series titles, built like StorageFactoryTabAdapter: it borrows StorageTabAdapter's
 * ViewHolder and adapter_storagetab layout and sets the title to each series' sname. Title taps
 * go, with their position, to the ClickInterface set through setOnclick. The caller resolves the
 * position against its own copy of the list.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageSeriesTabBean;

import java.util.List;

/**
 * The fourth tab level, the series of GK_SERIES_TAB: one row per series, its sname, in the rows of
 * StorageTabAdapter.
 */
public class StorageSeriesTabAdapter extends RecyclerView.Adapter<StorageTabAdapter.ViewHolder> {
    private List<StorageSeriesTabBean.SeriesBean> datas;
    private Context mContext;
    private Activity mActivity;

    public StorageSeriesTabAdapter(List<StorageSeriesTabBean.SeriesBean> list, Context context, Activity activity) {
        super();
        this.datas = list;
        this.mContext = context;
        this.mActivity = activity;
    }

    @Override
    public StorageTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_storagetab, parent, false);
        return new StorageTabAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StorageTabAdapter.ViewHolder holder, final int position) {
        // Reads the list at bind time, so a caller's change shows only after a notify.
        holder.tvTitle.setText(datas.get(position).getSname());
        // The final bind-time position is captured, so the reported index goes stale if the list
        // changes without a rebind.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInterface != null) {
                    // No ClickInterface means the tap does nothing.
                    clickInterface.onItemClick(v, position);
                }
            }
        });
    }

    private ClickInterface clickInterface;

    public void setOnclick(ClickInterface clickInterface) {
        this.clickInterface = clickInterface;
    }

    @Override
    public int getItemCount() {
        // No null guard: a null list throws here, so the caller must pass a list.
        return datas.size();
    }

    public interface ClickInterface {
        void onItemClick(View view, int position);
    }
}
