/*
 * Declares the call-list contract: the presenter loads the first page or further pages and checks
 * the dial permission, and the view receives the results through setData, setMoreData and
 * callPhone.
 */
package com.velmemex.driver.module.find.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface CallListContract {
    interface View extends BaseView {
        void setData(List<CallItemBean> data);

        void setMoreData(List<CallItemBean> data);

        void callPhone(String phoneNum);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData();

        void loadMoreData();

        void checkPermissions(RxPermissions rxPermissions, String phoneNum);
    }
}
