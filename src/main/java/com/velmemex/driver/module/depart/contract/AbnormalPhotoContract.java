/*
 * Declares the View and Presenter pair for one abnormal-photo record, which AbnormalPhotoPresenter
 * implements. Fetched beans, save results and upload URLs come back through the View's three
 * callbacks.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartAbnormalPhotoBean;

/**
 * 功能描述：异常图片上传相关契约类
 */

public interface AbnormalPhotoContract {

    interface View extends BaseView {
        void setAbnormalPhoto(DepartAbnormalPhotoBean photo);

        void updateSuccess();

        /**
         * type is handed back unchanged from uploadImage, so the View can tell which slot the URL
         * was uploaded for.
         */
        void uploadSuccess(int type, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getAbnormalPhoto(String orderNo, int photoType);

        void abnormalPhoto(DepartAbnormalPhotoBean photo,int type);

        void uploadImage(int type, String localPath);
    }
}
