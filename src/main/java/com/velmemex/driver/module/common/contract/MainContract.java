/*
 * Pairs the main screen with its presenter, which handles runtime permission requests and loads
 * the accepted-count summary, banner list and dictionary entries into the view. logoutSuccess is
 * driven by a refresh event rather than by a presenter method.
 */
package com.velmemex.driver.module.common.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * @des 主页
 */
public interface MainContract {

    interface View extends BaseView{
        void startDownload(String url);

        void callPhone();

        void grantedLocationPermission();

        void notGrantedPermission();

        void setAcceptCount(BizCountBean bizCountBean);

        void setBannerList(List<BannerItemBean> list);

        /**
         * type echoes the argument given to getDictionary, so one view can tell several dictionary
         * lists apart.
         */
        void setDictionary(List<DictionaryItem> items, String type);

        void logoutSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void checkPermissions(RxPermissions rxPermissions, String permission, String url);

        void checkLocationPermissions(RxPermissions rxPermissions);

        void getAcceptCount();

        void getBanner();

        void getDictionary(String type);
    }
}
