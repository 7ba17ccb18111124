/*
 * Offers a single shared entry point for image loading: every loadImage overload (loader object,
 * URL, resource id or file) forwards its arguments unchanged to one strategy object held for the
 * process's lifetime.
 */
package com.velmemex.driver.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads every image through GlideImageLoaderStrategy.
 */
public class ImageLoaderUtil {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking and never returns
     * null.
     */
    private static final ImageLoaderUtil instance = new ImageLoaderUtil();

    /**
     * Fixed at construction; every overload below delegates here.
     */
    private final BaseImageLoaderStrategy mStrategy = new GlideImageLoaderStrategy();

    /**
     * Private so the static instance stays the only one.
     */
    private ImageLoaderUtil() {
    }

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    public void loadImage(Context context, ImageLoader loader) {
        mStrategy.loadImage(context, loader);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        mStrategy.loadImage(context, url, imageView);
    }

    public void loadImage(Context context, int resId, ImageView imageView) {
        mStrategy.loadImage(context, resId, imageView);
    }

    public void loadImage(Context context, File file, ImageView imageView) {
        mStrategy.loadImage(context, file, imageView);
    }
}
