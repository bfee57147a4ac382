/*
 * Keeps the message rows in a list of its own, filled by the refresh layout through
 * notifyDataChanged: a refresh clears it first, a later page is appended. getData and isEmpty
 * report that list back to the layout. Each row is bound by ButterKnife and shows avatar, nick
 * name, content and creation time. A debounced tap opens StorageDetailActivity or
 * VideoDetailActivity with the message's from_id and msgid, chosen by from_type.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.MessageListBean;
import com.peldadex.kitapp.ui.StorageDetailActivity;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.liang530.application.BaseApplication;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one message kind: sender, text and time. A row about an item or a video opens it on the
 * message's comment.
 */
public class MessageAdapter extends RecyclerView.Adapter implements
        IDataAdapter<List<MessageListBean.MessageBean>> {

    /**
     * Owned by the adapter: incoming pages are copied in with addAll, never stored as the caller's
     * list.
     */
    private List<MessageListBean.MessageBean> datas = new ArrayList<>();

    private Context context;

    private final BaseRefreshLayout<List<MessageListBean.MessageBean>> baseRefreshLayout;

    public MessageAdapter(Context context, BaseRefreshLayout<List<MessageListBean.MessageBean>> baseRefreshLayout) {
        this.context = context;
        this.baseRefreshLayout = baseRefreshLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message, parent, false);
        return new MessageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MessageViewHolder rows.
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        final MessageListBean.MessageBean messageBean = datas.get(position);
        // Any exception from the avatar load is caught and dropped, so the text fields below are
        // still set; headdfault is passed to the loader as the fallback image.
        try {
            GlideLoadUtils.getInstance().glideAvatarLoad(context, messageBean.getHeadimg(), viewHolder.userHeadImg, R.mipmap.headdfault);
        } catch (Exception e) {
        }
        viewHolder.tvName.setText(messageBean.getNick_name());
        viewHolder.tvContent.setText(messageBean.getContent());
        viewHolder.tvTime.setText(messageBean.getCreate_time());

        // The listener is replaced on every bind and captures this bean, so a recycled row opens
        // the message it currently shows.
        viewHolder.llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // 1 is an item, 2 a video; other messages open nothing.
                if (messageBean.getFrom_type() == 1) {
                    StorageDetailActivity.start(context, messageBean.getFrom_id(), messageBean.getMsgid());
                } else if (messageBean.getFrom_type() == 2) {
                    VideoDetailActivity.start(context, messageBean.getFrom_id(), messageBean.getMsgid());
                }
            }
        });
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_message)
        LinearLayout llMessage;
        @BindView(R.id.user_headImg)
        CircleImageView userHeadImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        MessageViewHolder(View view) {
            super(view);
            // Runs the generated binding that fills the @BindView fields; they are null until this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * With isRefresh true the rows are replaced; with false the new page is added at the end.
     */
    @Override
    public void notifyDataChanged(List<MessageListBean.MessageBean> datas, boolean isRefresh) {
        // Example: with 20 rows, a refresh of 10 leaves 10 rows, while a next page of 10 makes 30.
        if (isRefresh) {
            this.datas.clear();
        }
        // The incoming list must not be null, since addAll throws NullPointerException on null.
        this.datas.addAll(datas);
        // Redraws every row instead of announcing the appended range.
        notifyDataSetChanged();
    }

    @Override
    public List<MessageListBean.MessageBean> getData() {
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }
}
