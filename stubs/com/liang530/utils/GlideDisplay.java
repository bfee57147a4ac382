// Stand-in for the liang530 base library's GlideDisplay (image loading, handed on to Glide).
package com.liang530.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.File;

/**
 * Loads an image address or file into an ImageView with Glide; the method names keep their
 * spelling as the app calls them.
 */
public class GlideDisplay {

    /** Loads with a cross-fade. */
    public static void display(ImageView imageView, String url) {
        Glide.with(imageView).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /** Loads with Glide's defaults. */
    public static void displayDefaul(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void displayDefaul(ImageView imageView, File file) {
        Glide.with(imageView).load(file).into(imageView);
    }

    /** Loads with no animation, so a recycled row shows its picture at once. */
    public static void dispalyWithNoFade(ImageView imageView, String url) {
        Glide.with(imageView).load(url).dontAnimate().into(imageView);
    }
}
