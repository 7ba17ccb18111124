/*
 * Drives the two network steps of registration: sending an SMS code to a mobile number and
 * submitting the registration request. Each call shows progress on the view and runs the request
 * through the shared scheduler and result-unwrapping transformers. It then reports success through
 * a view callback. Both subscribers also dismiss progress on error once the base subscriber has
 * handled it, so the spinner is cleared whichever way the request ends.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.RegisterContract;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public RegisterPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void getValidateCode(String mobile) {
        mView.showProgress();
        // The string returned by the SMS endpoint, after unwrapping, is passed straight to
        // codeSuccess.
        addSubscribe(retrofitHelper.sendSms(mobile)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<String>handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String data) {
                        onCodeReceived(data);
                    }

                    public void onCodeReceived(String data) {
                        mView.codeSuccess(data);
                        mView.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber's error reporting
                        // happens before the spinner is removed.
                        super.onError(e);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void register(ApiLogin apiLogin) {
        mView.showProgress();
        // handleBaseResult is used here instead of handleCommonResult. The BaseResponse that
        // reaches onNext is not read, and the view is told only that registration succeeded.
        addSubscribe(retrofitHelper.register(apiLogin)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse data) {
                        onRegisterReceived(data);
                    }

                    public void onRegisterReceived(BaseResponse data) {
                        mView.registerSuccess();
                        mView.dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissProgress();
                    }
                }));
    }

}
