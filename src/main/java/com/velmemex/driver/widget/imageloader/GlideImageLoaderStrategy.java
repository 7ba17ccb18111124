/*
 * Loads images into ImageView targets with Glide, always as bitmaps. The config-based entry point
 * checks the only-wifi setting. When that setting applies and there is no wifi, it switches to a
 * loader whose fetcher never downloads, so only cached data can be shown. Every other case goes
 * through a normal url load. The url shortcut wraps its arguments in an ImageLoader and takes that
 * same path, while resource and file loads skip the settings and the holders.
 */
package com.velmemex.driver.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.velmemex.driver.util.SettingUtils;
import com.velmemex.driver.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {
    @Override
    public void loadImage(Context context, ImageLoader loader) {
        // The no-download path needs all three checks to pass: the global setting is on, the
        // loader's getWifiStrategy() returns 1, and wifi is not connected. Anything else,
        // including a strategy other than 1, loads normally.
        if (SettingUtils.getOnlyWifiLoadImg()) {
            // wifi 加载
            if (loader.getWifiStrategy() == 1) {
                if (SystemUtil.isWifiConnected()) {
                    loadBitmap(context, loader);
                } else {
                    loadBitmapWithFetcher(context, loader);
                }
            } else {
                loadBitmap(context, loader);
            }
        } else {
            loadBitmap(context, loader);
        }
    }

    @Override
    public void loadImage(Context context, String url, ImageView mImgView) {
        // Placeholder and error holders are not set here, so they come from the builder's
        // defaults.
        ImageLoader loader = new ImageLoader.Builder()
                .url(url)
                .imgView(mImgView)
                .build();

        loadImage(context, loader);
    }

    /**
     * 以位图的形式 开始加载网络图片
     */
    private void loadBitmap(Context context, ImageLoader config) {
        Glide.with(context)
                .load(config.getUrl())
                .asBitmap()
                .placeholder(config.getPlaceHolder())
                .error(config.getErrorHolder())
                .into(config.getImgView());
    }

    /**
     * Shows the url's image without network access. The custom StreamModelLoader gives Glide a
     * fetcher whose loadData always throws IOException, so a result can only come from Glide's
     * caches; otherwise the load fails and the error holder is shown.
     */
    private void loadBitmapWithFetcher(Context context, final ImageLoader config) {
        Glide.with(context).using(new StreamModelLoader<String>() {

            @Override
            public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
                return createFetcher(model, width, height);
            }

            public DataFetcher<InputStream> createFetcher(final String url, int width, int height) {
                return new DataFetcher() {

                    @Override
                    public Object loadData(Priority priority) throws Exception {
                        return loadStream(priority);
                    }

                    public InputStream loadStream(Priority priority) throws Exception {
                        throw new IOException();
                    }

                    @Override
                    public void cleanup() {
                    }

                    // Glide uses this id in its cache keys, so returning the url lets entries
                    // stored under the same url be found.
                    @Override
                    public String getId() {
                        return url;
                    }

                    @Override
                    public void cancel() {
                    }
                };
            }

        })
                .load(config.getUrl()) // 加载图片的url
                .asBitmap()
                .placeholder(config.getPlaceHolder())
                .error(config.getErrorHolder())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(config.getImgView());
    }

    /**
     * 加载本地图片
     */
    @Override
    public void loadImage(Context context, int resId, ImageView mImgView) {
        // Plain load of a drawable resource with no placeholder, error image or wifi check.
        Glide.with(context)
                .load(resId)
                .asBitmap()
                .into(mImgView);
    }

    /**
     * 加载本 file
     */
    @Override
    public void loadImage(Context context, File file, ImageView mImgView) {
        Glide.with(context)
                .load(file)
                .asBitmap()
                .into(mImgView);
    }
}
