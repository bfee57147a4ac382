/*
 * Shows a list of search categories as text rows in a RecyclerView. Each row inflates a small grid
 * item whose single TextView is bound through the nested ViewHolder. onBindViewHolder reads the
 * category at the given position from datas and sets its type name on that view. Only the first
 * constructor supplies a list, so an adapter built with the second one stays empty.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.SearchBean;
import com.liang530.views.refresh.mvc.AdvRefreshListener;

import java.util.List;

public class SearchTypeAdapter extends RecyclerView.Adapter{

    private List<SearchBean.SearchTypeBean> datas;

    private Context context;

    private int type;

    private int itemWidth;

    public SearchTypeAdapter(List<SearchBean.SearchTypeBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    /**
     * This constructor leaves datas null, and getItemCount then reports zero, so onBindViewHolder
     * never runs and never reads the missing list.
     */
    public SearchTypeAdapter(int type, Context context, final AdvRefreshListener advRefreshListener) {
        this.type = type;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_grid_searchtype, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final SearchBean.SearchTypeBean searchTypeBean = datas.get(position);
        viewHolder.tvTypeName.setText(searchTypeBean.getTypename());
        viewHolder.tvTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty so RecyclerView can ask for the count before any data
        // exists.
        if (datas == null){
            return 0;
        }
        return datas.size();
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills tvTypeName here, so the field is usable as soon as the holder is
            // built.
            ButterKnife.bind(this, view);
        }

    }

}
