/*
 * Loads images by url into ImageViews with Glide, using each view's own context. An image is
 * either shown as it comes or, for avatars, cropped to a circle.
 */
package com.welnoto.ischool.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welnoto.ziyanshuyuanparent.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideUtil {
    public static void setRawImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** A round avatar; default_avatar while loading and when there is none. */
    public static void setAvatar(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .bitmapTransform(new CropCircleTransformation(imageView.getContext()))
                .into(imageView);
    }
}
