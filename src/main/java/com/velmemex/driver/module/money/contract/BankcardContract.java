package com.velmemex.driver.module.money.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;

/**
 * Bank card binding screen. The View receives addSuccess only after the presenter's bind request
 * reaches onNext.
 */
public interface BankcardContract {

    interface View extends BaseView {

        /**
         * 添加银行卡成功
         */
        void addSuccess();

    }

    /**
     * The four strings are passed unchanged, in this order, to the bind request.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 添加银行卡
         * @param bankName 开户银行
         * @param bankAccount 银行卡号
         * @param bankMobile 银行预留手机号
         * @param accountName 开户人姓名
         */
        void addBankcard(String bankName, String bankAccount, String bankMobile, String accountName);

    }

}
