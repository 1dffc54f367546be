package com.calrira.app.zhonglin.utill;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Loads images from an address or a local path into an ImageView with Glide. The placeholder and
 * error images are handed to Glide as drawables (Glide's own lookup of resource ids wants AppCompat).
 */
public class BitmapAsset {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(ContextCompat.getDrawable(context, placeholder))
                .error(ContextCompat.getDrawable(context, error)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(ContextCompat.getDrawable(context, placeholder))
                .error(ContextCompat.getDrawable(context, error)).circleCrop().into(imageView);
    }
}
