package com.velmemex.driver.module.order.presenter;

import android.Manifest;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.order.OrderItemBean;
import com.velmemex.driver.model.bean.order.OrderListBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiOrderList;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.order.contract.OrderListContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private int pageNum = 1;
    private ApiOrderList orderQuery;
    private String orderBy;

    public String getOrderBy() {
        return orderBy;
    }

    @Inject
    public OrderListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        subscribeRefreshEvents();
    }

    @Override
    public void loadData(ApiOrderList apiOrderList, String orderBy) {
        pageNum = 1;
        orderQuery = apiOrderList;
        this.orderBy = orderBy;
        mView.showProgress();
        addSubscribe(retrofitHelper.getOrderList(SpUtil.getInstance().getString("token", null), apiOrderList, pageNum, 20, orderBy)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrderListBean>handleCommonResult())
                .map(new Function<OrderListBean, OrderListBean>() {
                    @Override
                    public OrderListBean apply(@NonNull OrderListBean orderListBean) throws Exception {
                        if (orderListBean.list != null && orderListBean.list.size() > 0) {
                            for (OrderItemBean item : orderListBean.list) {
                                if (item.orderSource == 1) {
                                    item.isExpanded = true;
                                }
                            }

                        }
                        return orderListBean;
                    }
                })
                .subscribeWith(new CommonSubscriber<OrderListBean>(mView, "获取数据失败") {
                    @Override
                    public void onNext(@NonNull OrderListBean orderListBean) {
                        showList(orderListBean);
                    }

                    private void showList(@NonNull OrderListBean orderListBean) {
                        mView.setData(orderListBean.list);
                    }


                    @Override
                    public void onComplete() {
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        addSubscribe(retrofitHelper.getOrderList(SpUtil.getInstance().getString("token", null), orderQuery, ++pageNum, 20, orderBy)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<OrderListBean>handleCommonResult())
                .map(new Function<OrderListBean, OrderListBean>() {
                    @Override
                    public OrderListBean apply(@NonNull OrderListBean orderListBean) throws Exception {
                        if (orderListBean.list != null && orderListBean.list.size() > 0) {
                            for (OrderItemBean item : orderListBean.list) {
                                if (item.orderSource == 1) {
                                    item.isExpanded = true;
                                }
                            }
                        }
                        return orderListBean;
                    }
                })
                .subscribeWith(new CommonSubscriber<OrderListBean>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        pageNum--;
                    }

                    @Override
                    public void onNext(@NonNull OrderListBean orderListBean) {
                        showMoreList(orderListBean);
                    }

                    private void showMoreList(@NonNull OrderListBean orderListBean) {
                        mView.setMoreData(orderListBean.list);
                    }
                }));

    }

    private void subscribeRefreshEvents() {
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.<RefreshEvent>rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull RefreshEvent refreshEvent) throws Exception {
                        //过滤刷新消息
                        return refreshEvent.getCode() == EventCode.ORDER_REFRESH || refreshEvent.getCode() == EventCode.EXIT_SUCCESS;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(@NonNull RefreshEvent refreshEvent) {
                        handleRefresh(refreshEvent);
                    }

                    private void handleRefresh(@NonNull RefreshEvent refreshEvent) {
                        if (refreshEvent.getCode() == EventCode.ORDER_REFRESH) {
                            //重新获取数据
                            loadData(orderQuery,orderBy);
                        } else {
                            //取消订阅
                            unSubscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //重新订阅
                        subscribeRefreshEvents();
                    }
                }));
    }

    @Override
    public void refusePallet(String id, String remark) {
        mView.showProgress();
        addSubscribe(retrofitHelper.refusePallet(SpUtil.getInstance().getString("token", null), id, remark)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(@NonNull BaseResponse baseResponse) {
                        mView.refuseSuccess(baseResponse.getMessage());
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void departPallet(String id, int departType) {
        mView.showProgress();
        addSubscribe(retrofitHelper.departPallet(SpUtil.getInstance().getString("token", null), id)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(@NonNull BaseResponse baseResponse) {
                        mView.departSuccess(id, departType);
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void acceptPallet(String id, String longitude, String latitude) {
        mView.showProgress();
        addSubscribe(retrofitHelper.acceptPallet(SpUtil.getInstance().getString("token", null), id, longitude, latitude)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView){
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(BaseResponse baseResponse) {
                        mView.acceptSuccess(baseResponse.getMessage());
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void checkLocationPermission(RxPermissions rxPermissions,final String orderId) {
        addSubscribe(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        handlePermission(granted);
                    }

                    private void handlePermission(@NonNull Boolean granted) {
                        mView.grantedLocationPermission(granted,orderId);
                    }
                }));
    }

    @Override
    public void cancelGrabPallet(String id) {
        addSubscribe(retrofitHelper.cancelGrabPallet(SpUtil.getInstance().getString("token", null), id)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    private void handleResponse(@NonNull BaseResponse baseResponse) {
                        mView.refuseSuccess(null);
                    }
                }));
    }
}
