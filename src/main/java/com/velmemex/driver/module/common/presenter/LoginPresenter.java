/*
 * Drives the login screen: login shows progress and sends the ApiLogin through RetrofitHelper.
 * After RxUtil's scheduler and login-result transformers, it hands the LoginBean to the view and
 * then dismisses progress.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.LoginBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.LoginContract;

import javax.inject.Inject;

/**
 * @des 登录
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public LoginPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void login(ApiLogin apiLogin) {
        mView.showProgress();
        addSubscribe(retrofitHelper.login(apiLogin).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<LoginBean>handleLoginResult())
                .subscribeWith(new CommonSubscriber(mView) {
                    @Override
                    public void onNext(Object o) {
                        // Errors go only to CommonSubscriber's own onError, since this subscriber
                        // does not override it.
                        showLoginSuccess((LoginBean) o);
                    }

                    private void showLoginSuccess(LoginBean o) {
                        mView.loginSuccess(o);
                        mView.dismissProgress();
                    }
                }));
    }
}
