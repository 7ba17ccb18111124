/*
 * Submits a withdrawal for the given amount, passed unchanged as a string, together with the saved
 * login token. Progress is shown first. A reply delivered to onNext goes to handleWithdrawAdded,
 * which reports addSuccess to the view without reading the response.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.money.contract.WithdrawContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

/**
 * 申请提现
 */

public class WithdrawPresenter extends RxPresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WithdrawPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addWithdraw(String amount) {
        mView.showProgress();
        // The token comes from stored preferences under "token", with null as the fallback passed
        // in.
        addSubscribe(retrofitHelper.applyWithdraw(SpUtil.getInstance().getString("token", null), amount)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleWithdrawAdded(response);
                    }
                }));
    }

    void handleWithdrawAdded(BaseResponse response) {
        mView.addSuccess();
    }

}
