/*
 * Inflates one image cell per photo and loads the photo's pic into it with GlideLoadUtils' cropped
 * load and a placeholder. A tap opens ShowPhotoActivity. The layout comes from getLayout, so a
 * subclass such as StoragePicBigAdapter can change only the cell while keeping the binding and tap
 * handling.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.peldadex.kitapp.ui.ShowPhotoActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;

import java.util.List;

/**
 * The item's user photos as a strip of thumbnails. Tapping one opens ShowPhotoActivity with the
 * photo's id, its uploader and 1 (a user upload).
 */
public class StoragePicAdapter extends RecyclerView.Adapter<StoragePicAdapter.ViewHolder> {
    private List<StorageDetailBean.DetailPicBean> datas;
    private Context mContext;
    private Activity mActivity;

    public StoragePicAdapter(Activity activity, Context context, List<StorageDetailBean.DetailPicBean> list) {
        this.datas = list;
        this.mContext = context;
        this.mActivity = activity;
    }

    /**
     * The layout whose root is the photo's ImageView.
     */
    int getLayout() {
        // An override must keep an ImageView as the layout root, because ViewHolder casts the root
        // itself.
        return R.layout.adapter_storagepic;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StorageDetailBean.DetailPicBean item = datas.get(position);
        try {
            // The load runs against mActivity; any exception it throws is caught and dropped, so
            // binding still sets the tap listener.
            GlideLoadUtils.getInstance().glideCropLoad(mActivity, item.getPic(), holder.ivPic, R.mipmap.bg_replaceimg_w);
        } catch (Exception e) {
        }
        holder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is captured at bind, so the tap opens the photo the cell currently shows.
                ShowPhotoActivity.start(mContext, item.getId(), item.getMid(), 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        ViewHolder(View view) {
            super(view);
            // The root view is cast directly, without a findViewById lookup; a root of another
            // type throws ClassCastException here.
            ivPic = (ImageView) view;
        }
    }
}
