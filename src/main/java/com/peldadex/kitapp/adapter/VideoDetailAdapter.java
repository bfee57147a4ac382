/*
 * Creates each row in code as a full-width VideoListItem, built with the adapter's context and
 * activity, and hands it its VideoBean on bind. The list reference is final and the adapter has no
 * method to add or replace rows. A debounced tap opens VideoDetailActivity with the tapped video's
 * id alone.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.view.VideoListItem;
import com.liang530.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The related videos under a video's info; a tap opens that video's detail.
 */
public class VideoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<VideoBean> datas;
    private final Context context;
    private final Activity activity;

    /**
     * A null list shows no rows.
     */
    public VideoDetailAdapter(List<VideoBean> datas, Context context, Activity activity) {
        this.datas = datas == null ? new ArrayList<VideoBean>() : datas;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoListItem videoListItem = new VideoListItem(context, activity);
        videoListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(videoListItem) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to VideoListItem is unconditional; it holds because onCreateViewHolder creates
        // nothing else.
        final VideoBean videoBean = datas.get(position);
        ((VideoListItem) holder.itemView).setVideoBean(videoBean);
        // Replaced on every bind with the current bean, so a recycled row opens the video it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // Starts the detail with the adapter's context, not the tapped view's.
                VideoDetailActivity.start(context, videoBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
