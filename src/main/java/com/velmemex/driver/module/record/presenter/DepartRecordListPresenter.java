/*
 * Loads depart records for DepartRecordListFragment page by page, 20 rows per request, sending the
 * token read from SpUtil. loadData stores the receipt status and record cycle and restarts at page
 * 1, and loadMoreData reuses those values for the next page, so it relies on at least one earlier
 * loadData. A RefreshEvent with the depart-record code on RxBus reruns loadData with the last
 * stored filter.
 */
package com.velmemex.driver.module.record.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.record.contract.DepartRecordListContract;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class DepartRecordListPresenter extends RxPresenter<DepartRecordListContract.View> implements DepartRecordListContract.Presenter {

    private RetrofitHelper retrofitHelper;

    /**
     * The last page requested: 1 after loadData, raised by each loadMoreData, and lowered again
     * when that page fails.
     */
    private int pageNum = 1;

    /**
     * The filter from the latest loadData. It is null and 0 until the first call, and a refresh
     * event arriving before then would send those values.
     */
    private String receiptStatus;
    private int recordCycle;

    @Inject
    public DepartRecordListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;

        // If you get a RefreshEvent, need to refresh the data.
        registerRefreshSubscription();
    }

    @Override
    public void loadData(String receiptStatus, int recordCycle) {
        pageNum = 1;
        this.receiptStatus = receiptStatus;
        this.recordCycle = recordCycle;
        // Cleared in onComplete after setData has run. If a swipe already set the spinner, the
        // view's showProgress leaves it alone.
        mView.showProgress();
        // The page size of 20 here and in loadMoreData is the number the fragment checks to decide
        // whether to enable paging.
        addSubscribe(retrofitHelper.getAlreadyDepartList(SpUtil.getInstance().getString(
                "token", null), receiptStatus, pageNum, 20, recordCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<DepartRecordItemBean>>(mView) {
                    @Override
                    public void onNext(CommonListBean<DepartRecordItemBean> list) {
                        handleListResult(list);
                    }
                    private void handleListResult(CommonListBean<DepartRecordItemBean> list) {
                        mView.setData(list.list);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissProgress();
                    }
                }));
    }

    /**
     * No spinner is shown for later pages; the adapter's load-more footer carries their state.
     */
    @Override
    public void loadMoreData() {
        // pageNum advances before the request and goes back if it fails.
        addSubscribe(retrofitHelper.getAlreadyDepartList(SpUtil.getInstance().getString(
                "token", null), receiptStatus, ++pageNum, 20, recordCycle)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<DepartRecordItemBean>>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the page number is rolled back. For
                        // example, if page 3 fails, pageNum returns to 2 and the next scroll asks
                        // for page 3 again.
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        pageNum--;
                    }

                    @Override
                    public void onNext(CommonListBean<DepartRecordItemBean> list) {
                        handleMoreListResult(list);
                    }

                    private void handleMoreListResult(CommonListBean<DepartRecordItemBean> list) {
                        mView.setMoreData(list.list);
                    }
                }));
    }

    /**
     * Listens on RxBus for RefreshEvent and reloads the list; it is called once from the
     * constructor and again after every error.
     */
    private void registerRefreshSubscription() {
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return refreshEvent.getCode() == EventCode.DEPART_RECORD_REFRESH;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        handleRefresh(refreshEvent);
                    }
                    private void handleRefresh(RefreshEvent refreshEvent) {
                        if (refreshEvent.getCode() == EventCode.DEPART_RECORD_REFRESH) {
                            loadData(receiptStatus, recordCycle);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the Rx stream, so a fresh subscription is made to keep
                        // receiving later refresh events.
                        registerRefreshSubscription();
                    }
                }));
    }
}
