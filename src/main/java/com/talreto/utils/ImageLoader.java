package com.talreto.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads network images into ImageViews through Glide.
 */
public class ImageLoader {

    public static void load(ImageView imageView, String url) {
        load(imageView, url, 0, 0);
    }

    /**
     * placeholder shows while loading, error when the load fails; 0 means none.
     */
    public static void load(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error) {
        load(imageView, url, placeholder, error, imageView.getContext());
    }

    public static void load(ImageView imageView, String url, @DrawableRes int placeholder, @DrawableRes int error, Context context) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }
}
