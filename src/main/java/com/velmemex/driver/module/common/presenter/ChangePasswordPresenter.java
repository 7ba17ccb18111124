/*
 * Drives the change-password screen. Each request shows progress and runs a RetrofitHelper call
 * through RxUtil's scheduler and result transformers. It reports success to the view and then
 * dismisses progress. The password change is sent with the value stored under "token" in SpUtil,
 * or null if none is stored.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiLogin;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.ChangePasswordContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

/**
 * @des 根据验证码修改密码
 */
public class ChangePasswordPresenter extends RxPresenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public ChangePasswordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getValidateCode(String phone) {
        mView.showProgress();
        // The disposable goes to RxPresenter through addSubscribe; onNext expects the value after
        // handleCommonResult to be the message String and passes it to codeSuccess.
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
                        // Runs CommonSubscriber's shared error handling first, then clears the
                        // progress shown at the start of the request.
                        super.onError(e);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void changePassword(ApiLogin login) {
        mView.showProgress();
        // Uses handleBaseResult rather than handleCommonResult, so onNext receives the
        // BaseResponse itself; its content is not read, and its arrival alone signals success.
        addSubscribe(retrofitHelper.changePassword(SpUtil.getInstance().getString("token", null),login).compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleBaseResult())
        .subscribeWith(new CommonSubscriber(mView){
            @Override
            public void onNext(Object o) {
                handleChangeResult((BaseResponse) o);
            }

            private void handleChangeResult(BaseResponse o) {
                mView.changeSuccess();
                mView.dismissProgress();
            }
        }));
    }
}
