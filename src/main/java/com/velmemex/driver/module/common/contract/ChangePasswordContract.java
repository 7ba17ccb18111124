/*
 * Pairs the change-password screen with its presenter: the presenter requests an SMS code and
 * submits the change, and answers through codeSuccess with the message or through changeSuccess.
 */
package com.velmemex.driver.module.common.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.http.bean.ApiLogin;

/**
 * @des 更改登录密码
 */
public interface ChangePasswordContract {

    interface View extends BaseView{
        void changeSuccess();
        void codeSuccess(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void getValidateCode(String phone);
        void changePassword(ApiLogin login);
    }
}
