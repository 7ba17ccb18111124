/*
 * Defines how the withdraw-record screen and its presenter talk. loadData(timeCycle) starts a
 * fresh list delivered through setData, and loadMoreData appends the next page through
 * setMoreData. getUserInfo answers through setUserInfo for the header.
 */
package com.velmemex.driver.module.money.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;

import java.util.List;

public interface WithdrawRecordContract {

    interface View extends BaseView {

        /**
         * 刷新数据
         * @param dataList 列表数据
         */
        void setData(List<WithdrawRecordItemBean> dataList);

        /**
         * 加载数据
         * @param dataList 列表数据
         */
        void setMoreData(List<WithdrawRecordItemBean> dataList);

        /**
         * 刷新用户信息
         * @param userBean
         */
        void setUserInfo(UserInfoBean userBean);

    }

    /**
     * As with loadData, the period given there must be remembered for loadMoreData, which takes
     * none.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 获取提现记录列表
         * @param timeCycle 时间周期
         */
        void loadData(int timeCycle);

        /**
         * 加载更多数据
         */
        void loadMoreData();

        /**
         * 获取用户信息
         */
        void getUserInfo();

    }

}
