/*
 * Keeps its own VideoBean list, filled by the refresh layout through notifyDataChanged: a refresh
 * clears it and a later page is appended. The list is reported back through getData and isEmpty.
 * Rows are VideoListItem views made in code, full width with the common background, and binding
 * passes the bean in through IVideoLayout. A debounced tap opens VideoDetailActivity with the
 * video id, using the tapped view's context.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.listener.IVideoLayout;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.view.VideoListItem;
import com.liang530.application.BaseApplication;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged video list, one VideoListItem row per video; a tap opens the video's detail. The refresh
 * layout fills it through notifyDataChanged.
 */
public class VideoListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<VideoBean>> {
    /**
     * Owned by the adapter; pages are copied in with addAll rather than kept as the caller's list.
     */
    private List<VideoBean> datas = new ArrayList<>();
    private Context context;
    private final BaseRefreshLayout<List<VideoBean>> baseRefreshLayout;

    public VideoListAdapter(Context context, BaseRefreshLayout<List<VideoBean>> baseRefreshLayout) {
        this.context = context;
        this.baseRefreshLayout = baseRefreshLayout;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row loads its images through the activity, when the context is one.
        VideoListItem videoListItem = new VideoListItem(parent.getContext(), context instanceof Activity ? (Activity) context : null);
        // Each row gets the common background color, set once when the row is created.
        videoListItem.setBackgroundResource(R.color.bg_common);
        videoListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new VideoViewHolder(videoListItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VideoBean videoBean = datas.get(position);
        // A row that does not implement IVideoLayout keeps whatever it last showed.
        if (holder.itemView instanceof IVideoLayout) {
            ((IVideoLayout) holder.itemView).setVideoBean(videoBean);
        }
        // Rebound every time with this bean, so a recycled row opens its current video.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // Uses the tapped view's context, so this works even when the adapter's context is
                // not an activity.
                VideoDetailActivity.start(view.getContext(), videoBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void notifyDataChanged(List<VideoBean> datas, boolean isRefresh) {
        // Example: 15 rows and a refresh of 10 leave 10 rows; a further page of 10 makes 20.
        if (isRefresh) {
            this.datas.clear();
        }
        // The incoming list must not be null, since addAll throws NullPointerException on null.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<VideoBean> getData() {
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }

    /**
     * Adds nothing to RecyclerView.ViewHolder; it exists because that class is abstract.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
