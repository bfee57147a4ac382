/*
 * RecyclerView holder whose item view must itself be an ImageView; the constructor casts it into
 * imageView.
 */
package com.peldadex.kitapp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerView extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerView(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView;
    }
}
