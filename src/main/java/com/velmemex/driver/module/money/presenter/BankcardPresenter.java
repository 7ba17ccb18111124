/*
 * Sends a new bank card to the server: the bank name, card number, reserved phone, holder name and
 * the saved login token. Progress is shown before the request, which goes through the shared
 * scheduler and base-result transformers. A reply that reaches onNext is passed to
 * handleBankcardAdded, which reports addSuccess to the view. The subscription is registered
 * through addSubscribe.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.money.contract.BankcardContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

/**
 * 添加银行卡
 */

public class BankcardPresenter extends RxPresenter<BankcardContract.View> implements BankcardContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public BankcardPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addBankcard(String bankName, String bankAccount, String bankMobile, String accountName) {
        mView.showProgress();
        // The token is read from stored preferences under "token", with null as the fallback
        // passed in.
        addSubscribe(retrofitHelper.bindBank(SpUtil.getInstance().getString("token", null), bankName, bankAccount, bankMobile, accountName)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleBankcardAdded(response);
                    }
                }));
    }

    /**
     * Ignores the response body; any reply delivered here counts as success.
     */
    void handleBankcardAdded(BaseResponse response) {
        mView.addSuccess();
    }

}
