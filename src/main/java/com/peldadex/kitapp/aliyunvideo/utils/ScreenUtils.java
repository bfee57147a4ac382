package com.peldadex.kitapp.aliyunvideo.utils;

import android.content.Context;

/**
 * Screen measures for the player.
 */
public class ScreenUtils {

    /**
     * The screen's width in pixels, as it stands in the current orientation.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
