/*
 * Pairs the running route list screen with its presenter, which loads the first or next page of
 * routes and deletes a route by id, reporting through setData, setMoreData or deleteSuccess.
 */
package com.velmemex.driver.module.personal.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;

import java.util.List;

/**
 * Description:跑车路线合约
 */
public interface RunningRouteContract {

    interface View extends BaseView {

        /**
         * 设置数据
         * @param list
         */
        void setData(List<RunningRouteItemBean> list);

        /**
         * 设置更多数据
         * @param list
         */
        void setMoreData(List<RunningRouteItemBean> list);

        /**
         * 删除成功
         */
        void deleteSuccess();

    }

    /**
     * deleteSuccess carries no id, so the view has to remember which route it asked to delete.
     */
    interface Presenter extends BasePresenter<View> {

        void loadData();

        void loadMoreData();

        /**
         * 删除跑车路线
         * @param id
         */
        void deleteRoute(String id);

    }

}
