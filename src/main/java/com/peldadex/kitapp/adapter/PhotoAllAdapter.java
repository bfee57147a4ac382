/*
 * Shows photo cards (icon and date) in the same layout as PhotoAdapter, but owns its list and
 * implements IDataAdapter so a paging refresh layout can push pages into it. A refresh page
 * replaces the list, a later page is appended, and every change redraws all rows. Tapping a card
 * opens ShowPhotoActivity with the photo id and memid.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.PhotoListBean;
import com.peldadex.kitapp.ui.ShowPhotoActivity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoAllAdapter extends RecyclerView.Adapter implements IDataAdapter<List<PhotoListBean.PhotoPicBean>> {

    private final BaseRefreshLayout<List<PhotoListBean.PhotoPicBean>> baseRefreshLayout;
    /**
     * Starts empty and is filled only through notifyDataChanged; getData returns this same list,
     * not a copy.
     */
    private List<PhotoListBean.PhotoPicBean> datas = new ArrayList<>();
    private Context mContext;
    int memid;

    public PhotoAllAdapter(Context context, BaseRefreshLayout<List<PhotoListBean.PhotoPicBean>> baseRefreshLayout, int memid) {
        this.baseRefreshLayout = baseRefreshLayout;
        mContext = context;
        this.memid = memid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderx, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder holder = (ViewHolder) holderx;
        PhotoListBean.PhotoPicBean photoPicBean = datas.get(position);
        // An exception while loading the image is ignored, so the rest of the row still binds.
        try {
            GlideDisplay.display(holder.ivIcon, photoPicBean.getIcon());
        } catch (Exception ex) {
        }
        holder.tvdate.setText(photoPicBean.getCreate_time());
        // The listener is set again on each bind, capturing the bean for this position, so
        // recycled cards open the right photo.
        holder.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowPhotoActivity.start(v.getContext(), photoPicBean.getId(), memid, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_date)
        TextView tvdate;
        @BindView(R.id.ll_back)
        LinearLayout llBack;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void notifyDataChanged(List<PhotoListBean.PhotoPicBean> newsBeans, boolean isRefresh) {
        if (isRefresh) {
            datas.clear();
        }
        datas.addAll(newsBeans);
        notifyDataSetChanged();
    }

    @Override
    public List<PhotoListBean.PhotoPicBean> getData() {
        return datas;
    }

    @Override
    public boolean isEmpty() {
        // True only when no photos have been loaded or a refresh brought an empty page.
        return datas.isEmpty();
    }
}
