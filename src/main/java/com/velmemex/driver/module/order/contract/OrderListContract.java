package com.velmemex.driver.module.order.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface OrderListContract {

    interface View extends BaseView {

        void setData(List<OrderItemBean> data);

        void setMoreData(List<OrderItemBean> data);

        void refuseSuccess(String message);

        void acceptSuccess(String message);

        void departSuccess(String id, int departType);

        void grantedLocationPermission(boolean granted, String orderId);
    }

    interface Presenter extends BasePresenter<View> {

        void loadData(ApiOrderList apiOrderList, String orderBy);

        void loadMoreData();

        void refusePallet(String id, String remark);

        void departPallet(String id, int departType);

        void acceptPallet(String id, String longitude, String latitude);

        void checkLocationPermission(RxPermissions rxPermissions,String orderId);

        void cancelGrabPallet(String id);
    }


}
