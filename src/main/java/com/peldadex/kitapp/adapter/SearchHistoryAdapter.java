/*
 * Shows each history string as a row and passes taps to an IOnItemClickListener. A tap on the row
 * reports onItemClick and a tap on the delete text reports onItemDeleteClick, both with the row's
 * string. The list is the caller's ArrayList, read directly by getItemCount and onBindViewHolder.
 * The adapter never changes it and never notifies, so the caller must notify after editing it.
 * Without a listener, taps do nothing.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.listener.IOnItemClickListener;

import java.util.ArrayList;

/**
 * 搜索历史列表：点一行搜索这一项，点右侧删除这一项。historys 是调用方的列表，调用方原地刷新它。
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * A reference to the caller's list; row count and texts always reflect its current contents.
     */
    private ArrayList<String> historys;
    private IOnItemClickListener onItemClickListener;

    public SearchHistoryAdapter(Context context, ArrayList<String> historys) {
        this.context = context;
        this.historys = historys;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is captured at bind, so taps report text, not a position; two equal entries
        // report the same string and cannot be told apart.
        final String history = historys.get(position);
        holder.tvHistory.setText(history);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(history);
                }
            }
        });
        // Set on every bind, so a recycled row deletes the entry it now shows.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemDeleteClick(history);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return historys.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHistory;
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            tvHistory = view.findViewById(R.id.tv_history);
            tvDelete = view.findViewById(R.id.tv_history_delete);
        }
    }
}
