/*
 * Supplies image-only pages to a banner carousel from a list of banner beans. Each page is an
 * ImageView that fills the banner and crops its picture to fit. Its corners are rounded on newer
 * platform versions, and the image loads from the bean's URL.
 */
package com.peldadex.kitapp.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.BannerListBean;
import com.peldadex.kitapp.view.BannerView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerNetAdapter extends BannerAdapter<BannerListBean.BannerBean, BannerView> {


    public BannerNetAdapter(List<BannerListBean.BannerBean> datas) {
        super(datas);
    }


    @Override
    public BannerView onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //通过裁剪实现圆角
        if (Build.VERSION.SDK_INT >= 21) {
            // Rounding is done by clipping the view's outline, which is only available from API 21
            // on. Older devices get square corners.
            BannerUtils.setBannerRound(imageView, 20);
        }
        // Matching the parent in both directions makes each page fill the carousel. CENTER_CROP
        // then scales the picture to cover that area, trimming overflow rather than stretching.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerView(imageView);
    }


    @Override
    public void onBindView(BannerView holder, BannerListBean.BannerBean data, int position, int size) {
        // Only the image URL is used here. Clicks are handled by whoever sets the banner listener.
        Glide.with(holder.itemView)
                .load(data.getImage_url())
                .into(holder.imageView);
    }
}
