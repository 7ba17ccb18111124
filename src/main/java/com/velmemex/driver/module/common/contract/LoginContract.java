/*
 * Pairs the login screen with its presenter: login submits an ApiLogin, and on success the view
 * receives a LoginBean through loginSuccess.
 */
package com.velmemex.driver.module.common.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.http.bean.ApiLogin;

/**
 * @des 登录
 */
public interface LoginContract {

    interface View extends BaseView{
        void loginSuccess(LoginBean loginBean);
    }

    interface Presenter extends BasePresenter<View>{
        void login(ApiLogin login);
    }
}
