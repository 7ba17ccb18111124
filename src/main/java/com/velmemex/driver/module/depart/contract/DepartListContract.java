/*
 * Declares the order list View and Presenter that DepartListPresenter implements. loadData fills
 * the list anew through setData, and loadMoreData delivers the next page through setMoreData.
 */
package com.velmemex.driver.module.depart.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.order.OrderItemBean;

import java.util.List;

/**
 * 功能描述：排车列表及搜索列表契约类
 */

public interface DepartListContract {

    interface View extends BaseView {
        void setData(List<OrderItemBean> orderList);
        void setMoreData(List<OrderItemBean> orderList);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(String orderBy);
        void loadMoreData();
    }
}
