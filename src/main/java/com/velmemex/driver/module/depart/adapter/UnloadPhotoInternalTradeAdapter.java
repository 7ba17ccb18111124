/*
 * Binds one row per stop of a domestic-trade unload, reusing the unload row layout but filling it
 * from loading-photo beans. The address therefore comes from loadAddr, and the photos come from
 * the loading fields. Each photo view gets its image or a placeholder, plus a tag with the
 * relative path for the owning screen's click handling. The record flag hides the two upload
 * buttons; the layout's weight views are neither wired up nor hidden here.
 */
package com.velmemex.driver.module.depart.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 内贸卸货照片列表
 *
 */

public class UnloadPhotoInternalTradeAdapter extends BaseQuickAdapter<DepartLoadingPhotoBean, BaseViewHolder> {

    private boolean record = false;

    /**
     * Shares item_unload_photo with UnloadPhotoAdapter, so the same view ids are looked up below.
     */
    public UnloadPhotoInternalTradeAdapter(List<DepartLoadingPhotoBean> data) {
        super(R.layout.item_unload_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartLoadingPhotoBean item) {
        helper.setText(R.id.loading_address, item.loadAddr);
        RoundedImageView beforeGoodsImage = helper.getView(R.id.before_goods);
        RoundedImageView beforeBodyImage = helper.getView(R.id.before_body);
        RoundedImageView goodsImage = helper.getView(R.id.goods_image);
        RoundedImageView shippingOrderImage = helper.getView(R.id.shipping_order);
        // The four views take the bean's fields in this order: before_goods gets
        // afterLoadCommodityImg, before_body gets afterLoadFormImg, goods_image gets
        // afterLoadTruckBodyImg, and shipping_order gets beforeLoadCommodityImg.
        if (!TextUtils.isEmpty(item.afterLoadCommodityImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadCommodityImg, beforeGoodsImage);
            beforeGoodsImage.setTag(R.id.photoTag, item.afterLoadCommodityImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, beforeGoodsImage);
            beforeGoodsImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterLoadFormImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadFormImg, beforeBodyImage);
            beforeBodyImage.setTag(R.id.photoTag, item.afterLoadFormImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, beforeBodyImage);
            beforeBodyImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterLoadTruckBodyImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadTruckBodyImg, goodsImage);
            goodsImage.setTag(R.id.photoTag, item.afterLoadTruckBodyImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, goodsImage);
            goodsImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.beforeLoadCommodityImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.beforeLoadCommodityImg, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, item.beforeLoadCommodityImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, null);
        }
        // Only the photo taps and the upload-button taps are registered; upload_weight and
        // out_weight keep the layout's default state, since this adapter never touches them.
        helper.addOnClickListener(R.id.before_goods)
                .addOnClickListener(R.id.before_body)
                .addOnClickListener(R.id.goods_image)
                .addOnClickListener(R.id.shipping_order)
                .addOnClickListener(R.id.upload_before)
                .addOnClickListener(R.id.upload_after)
                .setVisible(R.id.upload_before, !isRecord())
                .setVisible(R.id.upload_after, !isRecord());
    }

    public boolean isRecord() {
        return record;
    }

    /**
     * Only stores the flag; visible rows pick it up when they are next bound.
     */
    public void setRecord(boolean record) {
        this.record = record;
    }
}
