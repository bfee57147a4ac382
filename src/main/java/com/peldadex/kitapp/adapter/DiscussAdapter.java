/*
 * Shows discussion entries in a grid, one inflated cell per entry. Each cell's root view
 * implements IDiscussLayout and draws the bean it is given. The adapter only looks up the bean for
 * a position, records that position on it, and hands it to the cell.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.listener.IDiscussLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscussAdapter  extends RecyclerView.Adapter{

    private Context mContext;
    private List<DiscussListBean.DiscussBean> datas = new ArrayList<>();


    public DiscussAdapter(List<DiscussListBean.DiscussBean> list, Context context) {
        // The caller's list replaces the empty default and is kept by reference. The caller must
        // not pass null, and later changes to the list need a notify call to show.
        this.datas = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_discuss_grid_item, parent, false);
        return new DiscussGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A cell whose root view does not implement IDiscussLayout is left unbound, and keeps
        // whatever it showed before.
        if(viewHolder.itemView instanceof IDiscussLayout){
            IDiscussLayout viewHolderDiscuss = (IDiscussLayout) viewHolder.itemView;
            DiscussListBean.DiscussBean discussBean = datas.get(position);
            // The bean's stored index matches its adapter position, because this adapter has no
            // header rows.
            discussBean.setItemPosition(position);
            viewHolderDiscuss.setDiscussBean(discussBean);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class DiscussGridViewHolder extends RecyclerView.ViewHolder {

        DiscussGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
