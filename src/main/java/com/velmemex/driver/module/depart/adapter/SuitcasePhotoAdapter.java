/*
 * Binds one row per container pickup, showing the yard or port name and three container photos
 * loaded from the photo server, with a placeholder for any missing path. The title wording depends
 * on photoType. The record flag hides the single upload button to give a read-only view. Both
 * values are read on each bind.
 */
package com.velmemex.driver.module.depart.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 提柜照片列表
 * photoType 为 1 时显示堆场文案，否则显示港口文案
 *
 */

public class SuitcasePhotoAdapter extends BaseQuickAdapter<DepartSuitcasePhotoBean, BaseViewHolder> {

    /**
     * 1 selects the yard title; any other value selects the port title.
     */
    private int photoType;
    private boolean record = false;


    public SuitcasePhotoAdapter(List<DepartSuitcasePhotoBean> departSuitcasePhotoBeans, int photoType) {
        super(R.layout.item_suitcase_photo, departSuitcasePhotoBeans);
        this.photoType = photoType;
    }

    /**
     * Defaults photoType to 2, which is not 1, so rows get the port title.
     */
    public SuitcasePhotoAdapter(List<DepartSuitcasePhotoBean> departSuitcasePhotoBeans) {
        this(departSuitcasePhotoBeans, 2);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartSuitcasePhotoBean item) {
        // The address text comes from containerYard whichever title photoType picks.
        helper.setText(R.id.loading_address, item.containerYard);
        helper.setText(R.id.loading_address_title, photoType == 1
                ? R.string.suitcase_photo_yard : R.string.suitcase_photo_port);
        RoundedImageView boxDoorImage = helper.getView(R.id.box_door_image);
        RoundedImageView boxNoImage = helper.getView(R.id.box_no_image);
        RoundedImageView boxContainerImage = helper.getView(R.id.box_container_image);
        // Unlike the loading and unload adapters, this adapter sets no path tag on its photo
        // views.
        if (!TextUtils.isEmpty(item.extractBoxDoorImg)) {
            ImageLoaderUtil.getInstance().loadImage(mContext,
                    ApiConstants.imageHost() + item.extractBoxDoorImg, boxDoorImage);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, boxDoorImage);
        }
        if (!TextUtils.isEmpty(item.extractEmptyBoxImg)) {
            ImageLoaderUtil.getInstance().loadImage(mContext,
                    ApiConstants.imageHost() + item.extractEmptyBoxImg, boxNoImage);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, boxNoImage);
        }
        if (!TextUtils.isEmpty(item.extractTruckBodyImg)) {
            ImageLoaderUtil.getInstance().loadImage(mContext,
                    ApiConstants.imageHost() + item.extractTruckBodyImg, boxContainerImage);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, boxContainerImage);
        }
        // Only the after-upload button is used here; it is hidden in record mode, and its
        // visibility is reset on each bind because rows are recycled.
        helper.addOnClickListener(R.id.box_door_image)
                .addOnClickListener(R.id.box_no_image)
                .addOnClickListener(R.id.box_container_image)
                .addOnClickListener(R.id.upload_after)
                .setVisible(R.id.upload_after, !isRecord());
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }
}
