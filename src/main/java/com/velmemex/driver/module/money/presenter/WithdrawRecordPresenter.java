/*
 * Drives the withdrawal record screen. loadData fetches page one for a time cycle, loadMoreData
 * fetches the next page with the same cycle, and getUserInfo fills the header. The page and
 * timeCycle fields are the state shared by these calls. The constructor also subscribes to the
 * RxBus, so a wallet refresh event reloads both the header and the first page. Results reach the
 * view through setData, setMoreData and setUserInfo.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.money.WithdrawRecordItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.money.contract.WithdrawRecordContract;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * 我的钱包 - 提现记录
 */

public class WithdrawRecordPresenter extends RxPresenter<WithdrawRecordContract.View> implements WithdrawRecordContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * Number of the last page requested. loadData resets it to 1, loadMoreData increments it
     * before each request, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Zero until loadData runs, so a refresh event that arrives earlier reloads with cycle 0.
     */
    private int timeCycle;

    @Inject
    public WithdrawRecordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Subscribing here lets a refresh event reload the screen even before the view has called
        // loadData.
        registerRefreshEvent();
    }

    @Override
    public void loadData(int timeCycle) {
        // Resetting page first makes the next loadMoreData continue from page 2 after any reload.
        page = 1;
        this.timeCycle = timeCycle;
        mView.showProgress();
        // The page size of 20 must match the threshold of 20 in the activity's setData and
        // setMoreData.
        addSubscribe(retrofitHelper.getWithdrawRecordList(SpUtil.getInstance().getString("token", null), page, 20, this.timeCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CommonListBean<WithdrawRecordItemBean>>handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<WithdrawRecordItemBean>>(mView) {
                    @Override
                    public void onNext(CommonListBean<WithdrawRecordItemBean> commonListBean) {
                        mView.setData(commonListBean.list);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        // ++page increments the field before the request is built, which is why onError must undo
        // it. With page 1 loaded, this call asks for page 2.
        addSubscribe(retrofitHelper.getWithdrawRecordList(SpUtil.getInstance().getString("token", null), ++page, 20, timeCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CommonListBean<WithdrawRecordItemBean>>handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<WithdrawRecordItemBean>>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        page--;
                    }

                    @Override
                    public void onNext(CommonListBean<WithdrawRecordItemBean> commonListBean) {
                        mView.setMoreData(commonListBean.list);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        // Progress is hidden in onComplete, after the user info has been handed to the view.
        addSubscribe(retrofitHelper.getUserInfo(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<UserInfoBean>handleCommonResult())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        mView.setUserInfo(userInfoBean);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissProgress();
                    }
                }));
    }

    /**
     * 1007 is posted by WithdrawActivity and BankcardActivity: reload the header and the first page.
     */
    private void registerRefreshEvent() {
        // Only RefreshEvents carrying the WALLET_INDEX_REFRESH code pass the filter; events with
        // other codes are dropped.
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.<RefreshEvent>rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return refreshEvent.getCode() == EventCode.WALLET_INDEX_REFRESH;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        // The header and the first page are reloaded with the last stored time
                        // cycle, so a refresh keeps the period already chosen.
                        getUserInfo();
                        loadData(timeCycle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In RxJava an error ends the subscription, so subscribing again keeps
                        // refresh events arriving after a failure.
                        registerRefreshEvent();
                    }
                }));
    }

}
