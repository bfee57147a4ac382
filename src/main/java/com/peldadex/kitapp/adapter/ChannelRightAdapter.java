/*
 * Creates each sub-category cell in code as a ChannelItem sized to the parent's width, with no
 * layout inflation. On bind, every bean gets the shared vid and its own position, and is then
 * handed to the view through IChannelLayout. The view therefore carries what it needs to report a
 * pick.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.listener.IChannelLayout;
import com.peldadex.kitapp.view.ChannelItem;

import java.util.List;

/**
 * Grid of one category's sub-categories, each a ChannelItem built in code. Every bean is told the
 * category's vid (itemVid), which a pick returns to the storage tab as "channelvid".
 */
public class ChannelRightAdapter extends RecyclerView.Adapter {

    private List<TabBean.TabSecBean> datas;
    private String vid;
    private Context mContext;

    public ChannelRightAdapter(List<TabBean.TabSecBean> list, String vid, Context context) {
        this.datas = list;
        this.vid = vid;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChannelItem item = new ChannelItem(parent.getContext());
        item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TabBean.TabSecBean bean = datas.get(position);
        // The beans are changed in place, so the caller's list holds these values after binding;
        // itemPosition is the position at that bind.
        bean.setItemVid(vid);
        bean.setItemPosition(position);
        // A view that does not implement IChannelLayout is left unbound.
        if (holder.itemView instanceof IChannelLayout) {
            ((IChannelLayout) holder.itemView).setChannelBean(bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }
}
