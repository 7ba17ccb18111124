/*
 * Declares the image-loading operations: one driven by an ImageLoader settings object, and
 * shortcuts taking a url, resource id or file.
 */
package com.velmemex.driver.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface BaseImageLoaderStrategy {
    void loadImage(Context context, ImageLoader config);

    void loadImage(Context context, String url, ImageView mImgView);

    void loadImage(Context context, int resId, ImageView mImgView);

    void loadImage(Context context, File file, ImageView mImgView);
}
