/*
 * Declares the View and Presenter pair for suitcase photos. The Presenter fetches a list by order
 * number and photo type, and it saves a bean without any type argument. Uploads are tagged with
 * type and which instead of a position.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartSuitcasePhotoBean;

import java.util.List;

/**
 * 功能描述：换箱相关图片上传的契约类
 */

public interface SuitcasePhotoContract {

    interface View extends BaseView {
        void setSuitcasePhoto(List<DepartSuitcasePhotoBean> photoList);

        void updateSuccess();

        void uploadSuccess(int type, int which, String url);
    }

    interface Presenter extends BasePresenter<View> {
        void getSuitcasePhoto(String orderNo, int photoType);

        void suitcasePhoto(DepartSuitcasePhotoBean photo);

        void uploadImage(int type, int which, String localPath);
    }
}
