/*
 * Feeds a detail banner carousel in which each page shows one picture twice, as a heavily blurred
 * backdrop and as a sharp smaller image, with a "current/total" counter. Pages are inflated from a
 * layout, and the banner library calls onBindView with the data item, its position and the total
 * count.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.liang530.utils.GlideDisplay;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class BannerDetailAdapter extends BannerAdapter<StorageDetailBean.DetailBannerBean, BannerDetailAdapter.BannerViewHolder> {

    public BannerDetailAdapter(List<StorageDetailBean.DetailBannerBean> datas) {
        super(datas);
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_detail_image, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Glide is tied to the item view, so the loads stop when that view goes away. The blur
     * transformation's arguments set its radius and downsampling.
     */
    @Override
    public void onBindView(BannerViewHolder holder, StorageDetailBean.DetailBannerBean data, int position, int size) {
        //显示模糊图片
        Glide.with(holder.itemView)
                .load(data.getPic())
                .transform(new BlurTransformation(25, 10))
                .into(holder.imageView);
        // The unblurred copy of the same picture goes through the app's default display helper.
        GlideDisplay.displayDefaul(holder.imageSmallView,data.getPic());
        // The position is zero-based, so the first of five pages reads "1/5" and the last reads
        // "5/5".
        holder.numIndicator.setText((position + 1) + "/" + size);
    }

    /**
     * Views are looked up once, when the holder is created, and reused for every page this holder
     * later shows.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView numIndicator;
        ImageView imageSmallView;

        public BannerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            numIndicator = view.findViewById(R.id.numIndicator);
            imageSmallView = view.findViewById(R.id.image_small);
        }
    }
}
