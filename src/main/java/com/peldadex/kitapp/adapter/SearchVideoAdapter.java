/*
 * Feeds video search results to a RecyclerView, one row per cover item. Rows come from
 * adapter_search_video; MessageViewHolder binds their views, and onBindViewHolder copies the
 * title, counters and author text into them and loads both images through GlideDisplay. Through
 * IDataAdapter, a refresh layout pushes pages with notifyDataChanged and reads back the same list
 * with getData and isEmpty.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.CoverListBean;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoAdapter extends RecyclerView.Adapter implements
        IDataAdapter<List<CoverListBean.CoverBean>> {

    private List<CoverListBean.CoverBean> datas = new ArrayList<>();

    private Context context;


    /**
     * The caller's list becomes the backing list, so later appends and clears in notifyDataChanged
     * change that list too.
     */
    public SearchVideoAdapter(List<CoverListBean.CoverBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public SearchVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_video, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        final CoverListBean.CoverBean coverBean = datas.get(position);
        viewHolder.tvName.setText(coverBean.getTitle());
        // The cover and the author avatar are both loaded with the no-fade variant, so a recycled
        // row swaps images without a fade.
        GlideDisplay.dispalyWithNoFade(viewHolder.ivIcon,coverBean.getCover_image());
        viewHolder.tvChat.setText(coverBean.getComment_num());
        viewHolder.tvLike.setText(coverBean.getLike_num());
        viewHolder.tvLook.setText(coverBean.getView_num());

        viewHolder.tvAuth.setText(coverBean.getAuth());
        GlideDisplay.dispalyWithNoFade(viewHolder.ivHead,coverBean.getAuth_icon());

        viewHolder.rvLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_chat)
        TextView tvChat;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.rv_layout)
        RelativeLayout rvLayout;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_auth)
        TextView tvAuth;

        MessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void notifyDataChanged(List<CoverListBean.CoverBean> datas, boolean isRefresh) {
        if (isRefresh) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<CoverListBean.CoverBean> getData() {
        // Returns the live backing list, not a copy, so callers see later pages as they arrive.
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }



}
