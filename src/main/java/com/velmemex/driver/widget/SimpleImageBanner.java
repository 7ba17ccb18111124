/*
 * Supplies the banner base class with one page view per data item. onCreateItemView builds a
 * center-cropped ImageView and hands the item's URL to the shared image loader, which fills the
 * view.
 */
package com.velmemex.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * Banner of pictures: each page is an ImageView showing BannerItemBean.pic (a full URL).
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItemBean, SimpleImageBanner> {
    public SimpleImageBanner(Context context) {
        this(context, null, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateItemView(int position) {
        // mContext and mDatas come from the base class; position must be a valid index into
        // mDatas.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtil.getInstance().loadImage(mContext, mDatas.get(position).pic, imageView);
        return imageView;
    }

    /**
     * Returns the base class's list itself rather than a copy, so changes to it change the
     * banner's data.
     */
    public List<BannerItemBean> getData() {
        return mDatas;
    }
}
