/*
 * Loads, pages and deletes a driver's running routes, and keeps the list view in step with refresh
 * events. loadData goes back to page one and hands the result to setData. loadMoreData moves
 * pageNumber forward, hands the result to setMoreData and steps back on error. deleteRoute removes
 * one route and then calls loadData. The constructor subscribes to the event bus, so a matching
 * RefreshEvent also triggers loadData. Each request reads the saved token again.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.personal.contract.RunningRouteContract;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class RunningRoutePresenter extends RxPresenter<RunningRouteContract.View>
        implements RunningRouteContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * Number of the last requested page, starting at 1. loadData resets it and loadMoreData
     * increments it, so after loadData followed by two loadMoreData calls it is 3.
     */
    private int pageNumber = 1;

    @Inject
    public RunningRoutePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Registering in the constructor starts listening for refresh events as soon as the
        // presenter is created, before any load call.
        registerRefreshListener();
    }

    @Override
    public void loadData() {
        pageNumber = 1;
        mView.showProgress();
        String token = SpUtil.getInstance().getString("token", null);
        // Asks for page 1 with a page size of 20; the result goes to setData, not setMoreData.
        addSubscribe(retrofitHelper.getRunningRouteList(token, pageNumber, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<RunningRouteItemBean>>(mView) {
                    @Override
                    public void onNext(List<RunningRouteItemBean> list) {
                        showRoutes(list);
                    }

                    void showRoutes(List<RunningRouteItemBean> list) {
                        RunningRoutePresenter.this.mView.setData(list);
                        RunningRoutePresenter.this.mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        String token = SpUtil.getInstance().getString("token", null);
        // The page number is incremented before the request, so with pageNumber at 1 this call
        // asks for page 2; onError below undoes the increment.
        pageNumber++;
        addSubscribe(retrofitHelper.getRunningRouteList(token, pageNumber, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<RunningRouteItemBean>>(mView, "\u83b7\u53d6\u6570\u636e\u5931\u8d25") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        pageNumber--;
                    }

                    @Override
                    public void onNext(List<RunningRouteItemBean> list) {
                        showMoreRoutes(list);
                    }

                    void showMoreRoutes(List<RunningRouteItemBean> list) {
                        // Unlike loadData, paging neither shows nor dismisses progress.
                        RunningRoutePresenter.this.mView.setMoreData(list);
                    }
                }));
    }

    @Override
    public void deleteRoute(String id) {
        mView.showProgress();
        String token = SpUtil.getInstance().getString("token", null);
        // The route to delete is given by wrapping its id in a new RunningRouteItemBean.
        addSubscribe(retrofitHelper.deleteRoute(token, new RunningRouteItemBean(id))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        handleDeleteResult(response);
                    }

                    void handleDeleteResult(BaseResponse response) {
                        RunningRoutePresenter.this.mView.dismissProgress();
                        RunningRoutePresenter.this.mView.deleteSuccess();
                        // Reloading after a delete resets pageNumber to 1 and fetches the first
                        // page again.
                        RunningRoutePresenter.this.loadData();
                    }
                }));
    }

    // Reloads the list on refresh events with code 1006; re-subscribes after an error
    private void registerRefreshListener() {
        // Events pass through the shared scheduler helper before filtering, and only events whose
        // code equals RUNNING_ROUTE_REFRESH reach the subscriber.
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return refreshEvent.getCode() == EventCode.RUNNING_ROUTE_REFRESH;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent event) {
                        handleRefresh(event);
                    }

                    void handleRefresh(RefreshEvent event) {
                        if(event.getCode() == EventCode.RUNNING_ROUTE_REFRESH) {
                            RunningRoutePresenter.this.loadData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error ends the Rx stream, so a fresh subscription is created; each
                        // error adds one more subscription through addSubscribe.
                        registerRefreshListener();
                    }
                }));
    }
}
