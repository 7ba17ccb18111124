/*
 * Sends a new running route to the server for the signed-in driver and reports the outcome to its
 * view. addRoute shows progress, reads the saved token and subscribes to the add request through
 * the shared scheduler and base-result transformers. On success the subscriber hides progress and
 * tells the view that the add succeeded. The subscription goes through addSubscribe, so the
 * presenter base keeps track of it.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.personal.contract.RunningRouteModifyContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

public class RunningRouteModifyPresenter extends RxPresenter<RunningRouteModifyContract.View>
        implements RunningRouteModifyContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public RunningRouteModifyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addRoute(RunningRouteItemBean item) {
        mView.showProgress();
        String token = SpUtil.getInstance().getString("token", null);
        // handleAddResult is reached only from onNext, so the dismissProgress call below covers
        // the success path only.
        addSubscribe(retrofitHelper.addRoute(token, item)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleAddResult(response);
                    }

                    void handleAddResult(BaseResponse response) {
                        RunningRouteModifyPresenter.this.mView.dismissProgress();
                        RunningRouteModifyPresenter.this.mView.addSuccess();
                    }
                }));
    }
}
