/*
 * Declares the View and Presenter pair for an order detail screen. The Presenter takes an
 * RxPermissions instance for the phone and location checks, and order numbers or a dictionary type
 * for lookups and for finishPallet. The View receives each result; grantedLocationPermission takes
 * a granted flag together with a LatLng, the same type checkLocationPermission is given.
 */
package com.velmemex.driver.module.depart.contract;

import com.baidu.mapapi.model.LatLng;
import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
import com.velmemex.driver.model.bean.depart.OrderDetailBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface DepartContract {
    interface View extends BaseView {
        void callPhone(String phoneNumber);
        void grantedLocationPermission(boolean granted, LatLng latLng);
        /**
         * The type string arrives with the items, so one callback can tell apart results of
         * getDictionary calls made with different types.
         */
        void setDictionary(List<DictionaryItem> data, String type);
        void setFeeInfo(List<DepartFeeItem> data);
        void setOrderInfo(OrderDetailBean bean);
        void finishSuccess(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void checkPermissions(RxPermissions rxPermissions, String phoneNumber);
        void checkLocationPermission(RxPermissions rxPermissions, LatLng latLng);
        void getDictionary(String type);
        void getFeeInfo(String orderNo);
        void getOrderInfo(String orderNo);
        void finishPallet(String orderNo);
    }
}
