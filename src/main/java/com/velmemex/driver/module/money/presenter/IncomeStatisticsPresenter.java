/*
 * Fetches the logged-in user's income statistics with the saved token and passes the bean to the
 * view. getData shows progress before the request. A reply reaching onNext goes to
 * handleStatistics, which sets the data and then hides the progress.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.money.IncomeStatisticsBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.money.contract.IncomeStatisticsContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

/**
 * 我的收益
 */

public class IncomeStatisticsPresenter extends RxPresenter<IncomeStatisticsContract.View> implements IncomeStatisticsContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public IncomeStatisticsPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData() {
        mView.showProgress();
        addSubscribe(retrofitHelper.getIncomeStatistics(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<IncomeStatisticsBean>handleCommonResult())
                .subscribeWith(new CommonSubscriber<IncomeStatisticsBean>(mView) {
                    @Override
                    public void onNext(IncomeStatisticsBean incomeStatisticsBean) {
                        handleStatistics(incomeStatisticsBean);
                    }
                }));
    }

    /**
     * The data is set before progress is dismissed; this path runs only for replies delivered to
     * onNext.
     */
    void handleStatistics(IncomeStatisticsBean incomeStatisticsBean) {
        mView.setData(incomeStatisticsBean);
        mView.dismissProgress();
    }

}
