/*
 * Drives the password-recovery screen: it requests an SMS code and then submits the recovery
 * request, both through RetrofitHelper with RxUtil's scheduler and result transformers. Unlike the
 * change-password flow, it sends no stored token.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.FindPasswordContract;

import javax.inject.Inject;

/**
 * @des 找回密码
 */
public class FindPasswordPresenter extends RxPresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter{
    
    private RetrofitHelper retrofitHelper;

    @Inject
    public FindPasswordPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper=retrofitHelper;
    }

    @Override
    public void getValidateCode(String phone) {
        mView.showProgress();
        // onNext casts the value after handleCommonResult to the message String and forwards it to
        // codeSuccess; addSubscribe hands the disposable to RxPresenter.
        addSubscribe(retrofitHelper.sendSms(phone).compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleCommonResult())
        .subscribeWith(new CommonSubscriber(mView){
            @Override
            public void onNext(Object o) {
                showCodeSuccess((String) o);
            }

            private void showCodeSuccess(String message) {
                mView.codeSuccess(message);
                mView.dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Keeps CommonSubscriber's shared error handling, then removes the progress
                // indicator shown before the request.
                super.onError(e);
                mView.dismissProgress();
            }
        }));
    }

    @Override
    public void findPassword(ApiLogin apiLogin) {
        mView.showProgress();
        // handleBaseResult hands the BaseResponse to onNext; its arrival alone counts as success
        // and triggers findSuccess.
        addSubscribe(retrofitHelper.forgetPassword(apiLogin).compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleBaseResult())
        .subscribeWith(new CommonSubscriber(mView){
            @Override
            public void onNext(Object o) {
                handleFindResult((BaseResponse) o);
            }

            private void handleFindResult(BaseResponse o) {
                mView.findSuccess();
                mView.dismissProgress();
            }
        }));
    }
}
