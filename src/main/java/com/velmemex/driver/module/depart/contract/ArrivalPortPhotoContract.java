/*
 * Declares the View and Presenter pair for arrival-port photos, which ArrivalPortPhotoPresenter
 * implements. The View receives a list even though the server returns a single bean, and
 * uploadSuccess gets back the type and position given to uploadImage.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartArrivalPortPhotoBean;

import java.util.List;

/**
 * 功能描述：根据卸货港相关图片的契约类
 */

public interface ArrivalPortPhotoContract {

    interface View extends BaseView {
        void setArrivalPortPhoto(List<DepartArrivalPortPhotoBean> photoList);

        void updateSuccess();

        void uploadSuccess(int type, int position, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getArrivalPortPhoto(String orderNo, int photoType);

        void arrivalPortPhoto(DepartArrivalPortPhotoBean photo);

        void uploadImage(int type, int position, String localPath);
    }
}
