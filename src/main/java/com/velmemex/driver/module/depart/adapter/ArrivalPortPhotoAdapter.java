/*
 * Binds one row per arrival-at-port record, showing the port name and two photos, the seal and the
 * container door. Each photo is loaded from the photo server, or a placeholder is shown when its
 * path is missing. Taps on both photos and on the upload button are registered as child clicks, so
 * the screen that owns the adapter handles them through the library's child-click listener. The
 * record flag, set from outside, hides the upload button to give a read-only view.
 */
package com.velmemex.driver.module.depart.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmemex.driver.R;
import com.velmemex.driver.model.http.ApiConstants;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;
import com.velmemex.driver.widget.imageloader.ImageLoaderUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 到港
 * 到港口照片
 *
 */

public class ArrivalPortPhotoAdapter extends BaseQuickAdapter<DepartArrivalPortPhotoBean, BaseViewHolder> {

    /**
     * When true, rows are bound in read-only mode with the upload button hidden; it starts false,
     * so a new adapter allows uploads.
     */
    private boolean record = false;


    public ArrivalPortPhotoAdapter(List<DepartArrivalPortPhotoBean> data) {
        super(R.layout.item_arrival_port_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartArrivalPortPhotoBean item) {
        helper.setText(R.id.loading_address, item.enterPort);
        RoundedImageView sealImage = helper.getView(R.id.seal_image);
        RoundedImageView boxDoorImage = helper.getView(R.id.box_door_image);
        // Photo fields hold paths relative to the photo server, and the full URL is built here. An
        // empty or null path shows the placeholder.
        if (!TextUtils.isEmpty(item.tinsImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.tinsImg, sealImage);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, sealImage);
        }
        if (!TextUtils.isEmpty(item.boxDoorImg)) {
            ImageLoaderUtil.getInstance()
                    .loadImage(mContext, ApiConstants.imageHost() + item.boxDoorImg, boxDoorImage);
        } else {
            ImageLoaderUtil.getInstance().loadImage(mContext, R.drawable.ic_def_place_holder, boxDoorImage);
        }

        // Visibility is set on every bind because a recycled row keeps the state of the last item
        // it showed.
        helper.addOnClickListener(R.id.seal_image)
                .addOnClickListener(R.id.box_door_image)
                .addOnClickListener(R.id.upload_before)
                .setVisible(R.id.upload_before, !isRecord());
    }

    public boolean isRecord() {
        return record;
    }

    /**
     * Only stores the flag; rows already on screen keep their old button state until they are
     * bound again.
     */
    public void setRecord(boolean record) {
        this.record = record;
    }
}
