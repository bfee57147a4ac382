/*
 * Shows a given list of photos as cards, each with an icon and a creation date; tapping a card
 * opens ShowPhotoActivity for that photo. The list is held by the reference the caller passed, so
 * the caller's later changes show up only after a notify call.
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

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {


    private List<PhotoListBean.PhotoPicBean> datas;
    private Context mContext;
    /**
     * Forwarded unchanged to ShowPhotoActivity on each card tap.
     */
    int memid;

    public PhotoAdapter(List<PhotoListBean.PhotoPicBean> datas, Context mContext, int memid) {
        this.datas = datas;
        this.mContext = mContext;
        this.memid = memid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PhotoListBean.PhotoPicBean photoPicBean = datas.get(position);
        // Failures while loading the image are swallowed, so the date and the click handler are
        // still set for the row.
        try {
            GlideDisplay.display(holder.ivIcon, photoPicBean.getIcon());
        } catch (Exception ex) {
        }
        holder.tvdate.setText(photoPicBean.getCreate_time());
        // The listener is replaced on every bind, and it captures this position's bean, so a
        // recycled card opens the photo it currently shows.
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
            // Fills the three @BindView fields through the generated
            // PhotoAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
