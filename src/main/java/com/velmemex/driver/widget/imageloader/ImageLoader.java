/*
 * Immutable request built through ImageLoader.Builder. Each setter stores one field and returns
 * the builder for chaining, and build copies url, placeholder and view into a new ImageLoader.
 * Fields left unset stay null or 0.
 */
package com.velmemex.driver.widget.imageloader;

import android.widget.ImageView;

/**
 * One image request: url, target view and placeholder. The error image and the wifi strategy
 * (1 = only on wifi) stay 0, which Glide and GlideImageLoaderStrategy treat as "none".
 */
public class ImageLoader {
    private final String url;
    private final int placeHolder;
    private final ImageView imgView;

    /**
     * Private, so instances come only from Builder.build; later changes to the builder do not
     * affect one already built.
     */
    private ImageLoader(Builder builder) {
        this.url = builder.url;
        this.placeHolder = builder.placeHolder;
        this.imgView = builder.imgView;
    }

    public String getUrl() {
        return url;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getErrorHolder() {
        return 0;
    }

    public ImageView getImgView() {
        return imgView;
    }

    public int getWifiStrategy() {
        return 0;
    }

    public static class Builder {
        private String url;
        private int placeHolder;
        private ImageView imgView;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder imgView(ImageView imgView) {
            this.imgView = imgView;
            return this;
        }

        /**
         * Nothing is checked here, so a missing url or view is passed on as null.
         */
        public ImageLoader build() {
            return new ImageLoader(this);
        }
    }
}
