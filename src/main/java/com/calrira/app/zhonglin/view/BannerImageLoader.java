/*
 * Serves as the banner library's image loader. Each page's path object, whatever type the banner
 * was given, goes straight to Glide, which loads it into that page's ImageView.
 */
package com.calrira.app.zhonglin.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image (an address) with Glide.
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
