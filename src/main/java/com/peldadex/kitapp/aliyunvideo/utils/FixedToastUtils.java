package com.peldadex.kitapp.aliyunvideo.utils;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Toasts for the player screens. On Android 7.1 a toast whose window token has gone throws
 * BadTokenException when it shows; that toast is dropped instead of crashing the screen.
 */
public class FixedToastUtils {

    public static void show(Context context, int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
