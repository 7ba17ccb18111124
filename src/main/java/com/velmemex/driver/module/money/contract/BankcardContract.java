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
         * @param bankCard 银行卡号
         * @param bankAccount 开户人姓名
         * @param bankName 开户银行
         * @param bankAddress 银行地址
         */
        void addBankcard(String bankCard, String bankAccount, String bankName, String bankAddress);

    }

}
