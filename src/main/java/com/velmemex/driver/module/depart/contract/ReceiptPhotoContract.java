/*
 * Declares the View and Presenter pair for receipt photos. Fetching yields a single bean rather
 * than a list, and saving takes a bean plus a type. uploadImage and uploadSuccess still carry a
 * type and a position next to the path or URL.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartReceiptPhotoBean;

/**
 * 功能描述：签单相关图片上传的契约类
 */

public interface ReceiptPhotoContract {

    interface View extends BaseView {
        void setReceiptPhoto(DepartReceiptPhotoBean photo);

        void updateSuccess();

        void uploadSuccess(int type, int position, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getReceiptPhoto(String orderNo, int photoType);

        void receiptPhoto(DepartReceiptPhotoBean photo, int type);

        void uploadImage(int type, int position, String localPath);
    }
}
