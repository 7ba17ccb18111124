/*
 * Loads a driver's income records for one time period in pages of 20, along with the user info
 * shown above the list, and hands both to the view. loadData resets the page counter and remembers
 * the period. loadMoreData advances the counter and reuses that period, stepping back on failure.
 * A bus subscription made in the constructor reloads everything when a wallet refresh event is
 * posted.
 */
package com.velmemex.driver.module.money.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.money.IncomeRecordItemBean;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.money.contract.IncomeRecordContract;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * 我的收益 - 收益记录
 */

public class IncomeRecordPresenter extends RxPresenter<IncomeRecordContract.View> implements IncomeRecordContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * 1-based number of the last page requested; only loadData resets it and only loadMoreData
     * changes it otherwise.
     */
    private int page = 1;
    /**
     * Period from the latest loadData, reused by loadMoreData and by refresh events.
     */
    private int timeCycle;

    @Inject
    public IncomeRecordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Subscribes at construction, so refresh events are handled for the presenter's whole
        // life.
        registerRefreshEvent();
    }

    @Override
    public void loadData(int timeCycle) {
        page = 1;
        this.timeCycle = timeCycle;
        mView.showProgress();
        // Page size 20 must match the threshold the view uses to decide whether more pages exist.
        addSubscribe(retrofitHelper.getIncomeRecordList(SpUtil.getInstance().getString("token", null), page, 20, this.timeCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CommonListBean<IncomeRecordItemBean>>handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<IncomeRecordItemBean>>(mView) {
                    @Override
                    public void onNext(CommonListBean<IncomeRecordItemBean> commonListBean) {
                        handleListResult(commonListBean);
                    }
                }));
    }

    /**
     * Unlike loadData, no progress spinner is shown here.
     */
    @Override
    public void loadMoreData() {
        // Pre-increment: with page at 1, this requests page 2 and leaves page at 2 (1 if it fails).
        addSubscribe(retrofitHelper.getIncomeRecordList(SpUtil.getInstance().getString("token", null), ++page, 20, timeCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<CommonListBean<IncomeRecordItemBean>>handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<IncomeRecordItemBean>>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        page--;
                    }

                    @Override
                    public void onNext(CommonListBean<IncomeRecordItemBean> commonListBean) {
                        handleMoreListResult(commonListBean);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        addSubscribe(retrofitHelper.getUserInfo(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<UserInfoBean>handleCommonResult())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        handleUserInfo(userInfoBean);
                    }

                    @Override
                    public void onComplete() {
                        // Also hides the spinner that loadData showed, so it goes away as soon as
                        // either request completes.
                        mView.dismissProgress();
                    }
                }));
    }

    void handleListResult(CommonListBean<IncomeRecordItemBean> commonListBean) {
        // The list may be null; the view treats that as an empty page.
        mView.setData(commonListBean.list);
        mView.dismissProgress();
    }

    void handleMoreListResult(CommonListBean<IncomeRecordItemBean> commonListBean) {
        mView.setMoreData(commonListBean.list);
    }

    void handleUserInfo(UserInfoBean userInfoBean) {
        mView.setUserInfo(userInfoBean);
    }

    private void registerRefreshEvent() {
        // Listens on the shared bus; only events carrying the wallet refresh code pass the filter.
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.<RefreshEvent>rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return isRefreshEvent(refreshEvent);
                    }

                    boolean isRefreshEvent(@NonNull RefreshEvent refreshEvent) {
                        return refreshEvent.getCode() == EventCode.WALLET_INDEX_REFRESH;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        handleRefreshEvent(refreshEvent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An Rx stream ends after onError, so subscribing again keeps later
                        // refresh events arriving.
                        registerRefreshEvent();
                    }
                }));
    }

    /**
     * Reloads with the last remembered period, starting again at page 1.
     */
    void handleRefreshEvent(RefreshEvent refreshEvent) {
        // 刷新数据
        getUserInfo();
        loadData(timeCycle);
    }

}
