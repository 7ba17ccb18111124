/*
 * Declares the View and Presenter pair for loading photos. The Presenter fetches a list by order
 * number and photo type, saves one bean with a type, and uploads a local path tagged with type and
 * position. The View takes the list, a save callback and an upload callback carrying type,
 * position and URL.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;

import java.util.List;

/**
 * 功能描述：装货相关图片上传的契约类
 */

public interface LoadingPhotoContract {

    interface View extends BaseView {
        void setLoadingPhoto(List<DepartLoadingPhotoBean> photoList);

        void updateSuccess();

        void uploadSuccess(int type, int position, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getLoadingPhoto(String orderNo, int photoType);

        void loadPhoto(DepartLoadingPhotoBean photo, int type);

        void uploadImage(int type, int position, String localPath);
    }
}
