/*
 * Declares the View and Presenter pair for unloading photos, covering two photo lists at once. One
 * list uses DepartLoadingPhotoBean and the other DepartUnloadPhotoBean, each with its own fetch
 * and save method. A single uploadImage/uploadSuccess pair, tagged with type and which, serves
 * both lists.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartLoadingPhotoBean;
import com.velmemex.driver.model.bean.depart.DepartUnloadPhotoBean;

import java.util.List;

/**
 * 功能描述：卸货相关图片上传契约类
 */

public interface UnloadPhotoContract {

    interface View extends BaseView {
        /**
         * Uses the same bean type as LoadingPhotoContract. It is kept separate from the
         * DepartUnloadPhotoBean list set by setUnloadPhoto.
         */
        void setLoadingPhoto(List<DepartLoadingPhotoBean> photoList);

        void setUnloadPhoto(List<DepartUnloadPhotoBean> photoList);

        void updateSuccess();

        void uploadSuccess(int type, int which, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getLoadingPhoto(String orderNo, int photoType);

        void getUnloadPhoto(String orderNo, int photoType);

        /**
         * Saving needs a type argument for both beans. This differs from the two fetch methods,
         * which take a photoType.
         */
        void loadPhoto(DepartLoadingPhotoBean photo, int type);

        void unloadPhoto(DepartUnloadPhotoBean photo, int type);

        void uploadImage(int type, int which, String localPath);
    }
}
