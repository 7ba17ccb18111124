/*
 * Pairs the registration screen with its presenter, which sends an SMS code for a phone number and
 * registers from an ApiLogin, answering with codeSuccess or registerSuccess.
 */
package com.velmemex.driver.module.common.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.http.bean.ApiLogin;

/**
 * @des 注册
 */
public interface RegisterContract{

    interface View extends BaseView{

        void registerSuccess();

        void codeSuccess(String message);

    }

    interface Presenter extends BasePresenter<View>{
        void getValidateCode(String phone);

        void register(ApiLogin apiLogin);
    }
}
