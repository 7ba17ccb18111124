/*
 * Binds one row per unloading stop, showing the unload address, four photos taken before and after
 * unloading, and an outgoing weight field. Each photo view gets its image or a placeholder, plus a
 * tag with the relative path, which the owning screen can read when it handles the registered
 * child clicks. In record mode the upload buttons are hidden and the weight field cannot take
 * focus.
 */
package com.velmemex.driver.module.depart.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 卸货照片列表
 *
 */

public class UnloadPhotoAdapter extends BaseQuickAdapter<DepartUnloadPhotoBean, BaseViewHolder> {

    /**
     * False by default; when true, rows are bound read-only.
     */
    private boolean record = false;


    public UnloadPhotoAdapter(List<DepartUnloadPhotoBean> data) {
        super(R.layout.item_unload_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartUnloadPhotoBean item) {
        helper.setText(R.id.loading_address, item.unloadAddr);
        RoundedImageView beforeGoodsImage = helper.getView(R.id.before_goods);
        RoundedImageView beforeBodyImage = helper.getView(R.id.before_body);
        RoundedImageView goodsImage = helper.getView(R.id.goods_image);
        RoundedImageView shippingOrderImage = helper.getView(R.id.shipping_order);
        // The tag holds the relative path, so click handlers can read it from the view. An empty
        // path shows the placeholder and clears it.
        if (!TextUtils.isEmpty(item.beforeCommodity)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.beforeCommodity, beforeGoodsImage);
            beforeGoodsImage.setTag(R.id.photoTag, item.beforeCommodity);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, beforeGoodsImage);
            beforeGoodsImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.beforeTruckBodyImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.beforeTruckBodyImg, beforeBodyImage);
            beforeBodyImage.setTag(R.id.photoTag, item.beforeTruckBodyImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, beforeBodyImage);
            beforeBodyImage.setTag(R.id.photoTag, null);
        }
        // View ids and fields do not line up by name here: goods_image shows afterCommodityImg,
        // and shipping_order shows afterTruckBodyImg.
        if (!TextUtils.isEmpty(item.afterCommodityImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterCommodityImg, goodsImage);
            goodsImage.setTag(R.id.photoTag, item.afterCommodityImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, goodsImage);
            goodsImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterTruckBodyImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterTruckBodyImg, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, item.afterTruckBodyImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, null);
        }
        // All four photos and the three upload buttons report taps as child clicks; in record mode
        // the buttons are hidden rather than removed, so they keep their listeners.
        helper.addOnClickListener(R.id.before_goods)
                .addOnClickListener(R.id.before_body)
                .addOnClickListener(R.id.goods_image)
                .addOnClickListener(R.id.shipping_order)
                .addOnClickListener(R.id.upload_before)
                .addOnClickListener(R.id.upload_after)
                .setVisible(R.id.upload_before, !isRecord())
                .setVisible(R.id.upload_after, !isRecord())
                .setVisible(R.id.upload_weight, !isRecord())
                .addOnClickListener(R.id.upload_weight);
        // Read-only mode here only removes focus; the field's clickable state is left as the
        // layout sets it.
        EditText outWeightView = helper.getView(R.id.out_weight);
        outWeightView.setFocusable(!isRecord());
        outWeightView.setFocusableInTouchMode(!isRecord());

        // "0" is shown as an empty field, like a null weight; any other value appears unchanged.
        outWeightView.setText("0".equals(item.outWeight) ? null : item.outWeight);
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }
}
