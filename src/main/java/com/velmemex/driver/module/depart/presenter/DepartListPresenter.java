/*
 * Loads the paged order list and keeps it in step with bus events. loadData resets paging to page
 * one and remembers orderBy; loadMoreData advances pageNumber and reuses that orderBy. Both mark
 * orders whose orderSource is 1 as expanded before handing the list to the View, and both request
 * 20 items per page. The constructor subscribes to RefreshEvent on RxBus, and a refresh code
 * reruns loadData, so pageNumber and orderBy are shared between user calls and bus events.
 */
package com.velmemex.driver.module.depart.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.model.bean.order.OrderListBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.DepartListContract;
import com.velmemex.driver.util.SpUtil;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * 功能描述：排车列表及搜索列表逻辑处理类
 */

public class DepartListPresenter extends RxPresenter<DepartListContract.View>
        implements DepartListContract.Presenter {

    /**
     * Set once by the injected constructor and used by both page requests.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * The last page requested. loadData sets it to 1 and loadMoreData pre-increments it, so the
     * first more-load after a reload asks for page 2.
     */
    private int pageNumber = 1;
    /**
     * Holds the orderBy from the last loadData call. loadMoreData and refresh events reuse it.
     */
    private String orderBy;

    @Inject
    public DepartListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Runs during construction, so each presenter instance starts listening for refresh events
        // as soon as it is built.
        subscribeRefreshEvents();
    }

    @Override
    public void loadData(String orderBy) {
        // Reset before the request, so a reload always starts from page one, even after several
        // loadMoreData calls.
        pageNumber = 1;
        this.orderBy = orderBy;
        mView.showProgress();
        // Requests page 1 with page size 20, the given orderBy and the stored token (fallback
        // argument null).
        addSubscribe(retrofitHelper.getDepartList(SpUtil.getInstance()
                .getString("token", null), pageNumber, 20, orderBy)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrderListBean>handleCommonResult())
                .map(new Function<OrderListBean, OrderListBean>() {
                    @Override
                    public OrderListBean apply(@NonNull OrderListBean orderListBean) throws Exception {
                        // Null and empty lists skip the loop and pass through unchanged. Only
                        // orderSource 1 sets isExpanded to true; other items keep the value they
                        // arrived with. For example, sources [1, 2, 1] leave items 0 and 2
                        // expanded.
                        if (orderListBean.list != null && orderListBean.list.size() > 0) {
                            for (OrderItemBean itemBean: orderListBean.list) {
                                if (itemBean.orderSource == 1) {
                                    itemBean.isExpanded = true;
                                }
                            }
                        }
                        return orderListBean;
                    }
                })
                .subscribeWith(new CommonSubscriber<OrderListBean>(mView, "获取数据失败") {
                    @Override
                    public void onNext(OrderListBean orderList) {
                        showData(orderList);
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden in onComplete rather than onNext, so it happens only
                        // after the stream finishes normally.
                        mView.dismissProgress();
                    }

                    void showData(OrderListBean orderList) {
                        // list may be null here, since the map above returns the bean untouched.
                        mView.setData(orderList.list);
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        // ++pageNumber changes the field before the request is built; for example, after loadData
        // it goes from 1 to 2. No progress indicator is shown for more-loads.
        addSubscribe(retrofitHelper.getDepartList(SpUtil.getInstance()
                .getString("token", null), ++pageNumber, 20, orderBy)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrderListBean>handleCommonResult())
                .map(new Function<OrderListBean, OrderListBean>() {
                    // Same expansion rule as loadData, so appended pages are marked the same way
                    // as the first.
                    @Override
                    public OrderListBean apply(@NonNull OrderListBean orderListBean) throws Exception {
                        if (orderListBean.list != null && orderListBean.list.size() > 0) {
                            for (OrderItemBean itemBean : orderListBean.list) {
                                if (itemBean.orderSource == 1) {
                                    itemBean.isExpanded = true;
                                }
                            }
                        }
                        return orderListBean;
                    }
                })
                .subscribeWith(new CommonSubscriber<OrderListBean>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        // super runs first so CommonSubscriber's own error handling still happens;
                        // the decrement then turns, for example, 3 back into 2 after page 3 fails.
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        pageNumber--;
                    }

                    @Override
                    public void onNext(OrderListBean orderList) {
                        showMoreData(orderList);
                    }

                    void showMoreData(OrderListBean orderList) {
                        // Only the new page is passed on; the presenter keeps no earlier pages.
                        mView.setMoreData(orderList.list);
                    }
                }));
    }

    private void subscribeRefreshEvents() {
        // The filter below drops every code except ORDER_REFRESH and EXIT_SUCCESS before they
        // reach handleRefresh.
        Flowable<RefreshEvent> refreshEventFlowable = RxBus.getDefault()
                .toFlowable(RefreshEvent.class);
        addSubscribe(refreshEventFlowable
                .compose(RxUtil.<RefreshEvent>rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return refreshEvent.getCode() == EventCode.ORDER_REFRESH
                                ||refreshEvent.getCode() == EventCode.EXIT_SUCCESS;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        handleRefresh(refreshEvent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In Rx, onError ends this subscription for good, so without a fresh one
                        // any later refresh events would never arrive.
                        subscribeRefreshEvents();// 出现错误时，重新订阅
                    }

                    void handleRefresh(RefreshEvent refreshEvent) {
                        // Code 1003 reloads page one with the last orderBy. Code 1001 calls
                        // unSubscribe instead.
                        if (refreshEvent.getCode() == EventCode.ORDER_REFRESH) {
                            // Going through loadData also calls mView.showProgress and resets
                            // pageNumber.
                            loadData(orderBy);
                        } else {
                            // Only EXIT_SUCCESS reaches this branch, since the filter lets no
                            // other code through.
                            unSubscribe();
                        }
                    }
                }));
    }

    /**
     * Returns the orderBy last passed to loadData, or null before the first load.
     */
    public String getOrderBy() {
        return orderBy;
    }
}
