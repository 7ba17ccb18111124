/*
 * Pairs a presenter that submits a withdrawal amount, passed as a string, with a view that
 * addSuccess notifies once the request succeeds.
 */
package com.velmemex.driver.module.money.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;

public interface WithdrawContract {

    interface View extends BaseView {

        /**
         * 添加提现成功
         */
        void addSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 申请提现
         * @param amount 提现金额
         */
        void addWithdraw(String amount);

    }

}
