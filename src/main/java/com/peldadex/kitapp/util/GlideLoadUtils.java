package com.peldadex.kitapp.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide loads that are skipped once the activity behind the context is finishing or destroyed.
 */
public class GlideLoadUtils {
    private static final GlideLoadUtils INSTANCE = new GlideLoadUtils();

    public static GlideLoadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Avatar: the placeholder shows while loading and when the load fails.
     */
    public void glideAvatarLoad(Context context, String url, ImageView imageView, int placeholder) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * Cover: cropped to fill the view.
     */
    public void glideCropLoad(Context context, String url, ImageView imageView, int placeholder) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).centerCrop().placeholder(placeholder).error(placeholder).into(imageView);
    }

    private boolean isGone(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
