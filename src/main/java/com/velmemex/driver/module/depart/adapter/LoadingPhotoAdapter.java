/*
 * Binds one row per loading or packing stop, showing the stop address, four photos and a weight
 * field, with titles chosen by the photoType given at construction. Each photo view gets its
 * image, or a placeholder, plus a tag with its relative path, which the owning screen can read
 * when it handles the registered child clicks. The record flag switches rows to read-only: the
 * upload buttons are hidden and the weight field stops taking input. Both photoType and record are
 * read on every bind, so a change reaches a row only when that row is bound again.
 */
package com.velmemex.driver.module.depart.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 装货 / 装箱照片列表
 * photoType 为 1 时显示装箱文案
 */

public class LoadingPhotoAdapter extends BaseQuickAdapter<DepartLoadingPhotoBean, BaseViewHolder> {

    /**
     * Fixed at construction; 1 selects the packing wording, and any other value selects the
     * loading wording.
     */
    private int photoType;
    private boolean record = false;

    public LoadingPhotoAdapter(List<DepartLoadingPhotoBean> item, int photoType) {
        super(R.layout.item_loading_photo, item);
        this.photoType = photoType;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartLoadingPhotoBean item) {
        // Reduces photoType to a yes/no switch: encasement is 1 only when photoType is 1, and
        // every title choice below tests it against zero.
        int encasement = 0;
        if (photoType == 1) {
            encasement = 1;
        }
        List<DepartLoadingPhotoBean> data = getData();
        // Address titles are numbered only when the list has more than one stop. The number is the
        // holder's adapter position plus one, so in a two-item list the rows at positions 0 and 1
        // get 1 and 2 in the format string, while a single-stop list gets the plain title.
        if (data.size() > 1) {
            helper.setText(R.id.loading_address_title, encasement != 0
                    ? mContext.getString(R.string.order_item_encasement_address_format, helper.getAdapterPosition() + 1)
                    : mContext.getString(R.string.order_item_loading_address_format, helper.getAdapterPosition() + 1));
        } else {
            helper.setText(R.id.loading_address_title, encasement != 0
                    ? R.string.order_item_encasement_address : R.string.order_item_loading_address);
        }
        // The before and after headings follow the same switch as the address title.
        helper.setText(R.id.before_title, encasement != 0
                ? R.string.loading_encasement_photo_before : R.string.title_activity_loading_photo);
        helper.setText(R.id.after_title, encasement != 0
                ? R.string.loading_encasement_photo_after : R.string.title_activity_unload_photo);
        helper.setText(R.id.loading_address, item.loadAddr);
        RoundedImageView beforeImage = helper.getView(R.id.before_image);
        RoundedImageView bodyImage = helper.getView(R.id.body_image);
        RoundedImageView goodsImage = helper.getView(R.id.goods_image);
        RoundedImageView shippingOrderImage = helper.getView(R.id.shipping_order);
        if (!TextUtils.isEmpty(item.beforeLoadCommodityImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.beforeLoadCommodityImg, beforeImage);
            // The tag keeps the relative path rather than the full URL, so click handlers can tell
            // which stored photo a view shows. An empty path shows the placeholder and clears it.
            beforeImage.setTag(R.id.photoTag, item.beforeLoadCommodityImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, beforeImage);
            beforeImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterLoadTruckBodyImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadTruckBodyImg, bodyImage);
            bodyImage.setTag(R.id.photoTag, item.afterLoadTruckBodyImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, bodyImage);
            bodyImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterLoadCommodityImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadCommodityImg, goodsImage);
            goodsImage.setTag(R.id.photoTag, item.afterLoadCommodityImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, goodsImage);
            goodsImage.setTag(R.id.photoTag, null);
        }
        if (!TextUtils.isEmpty(item.afterLoadFormImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.afterLoadFormImg, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, item.afterLoadFormImg);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, shippingOrderImage);
            shippingOrderImage.setTag(R.id.photoTag, null);
        }
        // The weight upload button is shown, hidden and registered for clicks in the same way as
        // the two photo upload buttons.
        helper.addOnClickListener(R.id.before_image)
                .addOnClickListener(R.id.body_image)
                .addOnClickListener(R.id.goods_image)
                .addOnClickListener(R.id.shipping_order)
                .addOnClickListener(R.id.upload_before)
                .addOnClickListener(R.id.upload_after)
                .setVisible(R.id.upload_before, !isRecord())
                .setVisible(R.id.upload_after, !isRecord())
                .setVisible(R.id.upload_weight, !isRecord())
                .addOnClickListener(R.id.upload_weight);
        // In record mode the weight field cannot take focus or clicks, so it only shows the stored
        // value.
        EditText enterWeightView = helper.getView(R.id.enter_weight);
        enterWeightView.setFocusable(!isRecord());
        enterWeightView.setFocusableInTouchMode(!isRecord());
        enterWeightView.setClickable(!isRecord());
        // A stored weight of "0" is shown as an empty field, the same as a null weight; any other
        // value is shown as it is.
        enterWeightView.setText("0".equals(item.enterWeight) ? null : item.enterWeight);
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }
}
