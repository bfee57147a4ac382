/*
 * Binds DiscussListBean.SubBean entries to rows inflated from adapter_sub_grid_item. Each row's
 * root view does the drawing when it implements ISubLayout and receives its bean through
 * setSubBean. The list is held by reference and may be null or replaced with setDatas, which does
 * not redraw the rows.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.listener.ISubLayout;

import java.util.List;

public class SubAdapter extends RecyclerView.Adapter {

    private List<DiscussListBean.SubBean> datas;
    int itemWidth;

    public List<DiscussListBean.SubBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DiscussListBean.SubBean> datas) {
        this.datas = datas;
    }

    public SubAdapter(List<DiscussListBean.SubBean> datas) {
        this.datas = datas;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sub_grid_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No position is written into the bean here; a row whose root view is not an ISubLayout
        // keeps the inflated layout unchanged.
        if (holder.itemView instanceof ISubLayout) {
            ISubLayout subLayout = (ISubLayout) holder.itemView;
            subLayout.setSubBean(datas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before its data is set.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);

        }
    }
}
