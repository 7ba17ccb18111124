/*
 * Drives the order departure screen. It loads an order's details, the pallet fee list and
 * dictionary entries over RetrofitHelper, sends the pallet finish request, and asks for phone and
 * location permissions through RxPermissions before telling the view what to do. Each network call
 * reads the saved token, shows progress and runs through the shared RxUtil transformers; on
 * success it hands the result to the view and dismisses progress. The order id from the last
 * getOrderInfo call is kept, so an ORDER_DETAIL_REFRESH event on RxBus, subscribed from the
 * constructor, reloads that same order.
 */
package com.velmemex.driver.module.depart.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.annotation.DictionaryType;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.depart.DepartFeeItem;
import com.velmemex.driver.model.bean.depart.OrderDetailBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiPalletFeeList;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.depart.contract.DepartContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class DepartPresenter extends RxPresenter<DepartContract.View> implements DepartContract.Presenter {

    /**
     * Set once by the injected constructor; every request in this presenter goes through it.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * Id of the order last requested by getOrderInfo. The refresh subscription reuses it, so it
     * must already hold an id when a refresh event is expected to reload anything.
     */
    private String orderId;

    @Inject
    public DepartPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Subscribing here means refresh events are listened for from the moment the presenter
        // exists, before any other method is called.
        subscribeRefreshEvent();
    }

    @Override
    public void getOrderInfo(String id) {
        // Stored before the request starts, so a refresh event that arrives later reloads this
        // order even while this request is still running.
        orderId = id;
        mView.showProgress();
        // The token saved under key "token" is read on every call, with null when none is saved.
        // handleCommonResult turns the response into the OrderDetailBean that onNext receives.
        Disposable disposable = retrofitHelper.getOrderDetail(SpUtil.getInstance().getString("token", null),
                id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<OrderDetailBean>(mView) {
                    @Override
                    public void onNext(OrderDetailBean o) {
                        showOrderInfo(o);
                    }

                    // Progress is dismissed only after the view has the data, so the screen stays
                    // in its loading state until it is filled.
                    private void showOrderInfo(OrderDetailBean data) {
                        mView.setOrderInfo(data);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    private void subscribeRefreshEvent() {
        // Listens only for RefreshEvent instances posted to the shared RxBus.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(RefreshEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@io.reactivex.annotations.NonNull RefreshEvent refreshEvent) throws Exception {
                        // Only ORDER_DETAIL_REFRESH passes; any other code is dropped before it
                        // reaches onNext.
                        if (refreshEvent.getCode() == EventCode.ORDER_DETAIL_REFRESH) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        if (refreshEvent.getCode() == EventCode.ORDER_DETAIL_REFRESH) {
                            // Reloads with the stored orderId. This shows progress again and
                            // replaces the order data in the view.
                            getOrderInfo(orderId);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // subscribe again so later refresh events are still received
                        subscribeRefreshEvent();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String phoneNumber) {
        // Asks for CALL_PHONE at the moment of the call; the Consumer gets true only when the user
        // grants it.
        Disposable disposable = rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // An empty or null number is not dialled. The service phone dictionary
                            // is fetched instead, and the view receives it through setDictionary
                            // with type SERVICE_PHONE. For example, checkPermissions(rx, "") with
                            // permission granted calls getDictionary(SERVICE_PHONE).
                            if (TextUtils.isEmpty(phoneNumber)) {
                                getDictionary(DictionaryType.SERVICE_PHONE);
                            } else {
                                mView.callPhone(phoneNumber);
                            }
                        } else {
                            // A denial is reported through showError with code -1 and a fixed
                            // message, and no call is made.
                            mView.showError(-1, "拨打电话需要授予权限哟~");
                        }
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getDictionary(final String dictType) {
        mView.showProgress();
        Disposable disposable = retrofitHelper.getDictionary(SpUtil.getInstance().getString("token", null),
                dictType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DictionaryItem>>(mView) {
                    @Override
                    public void onNext(List<DictionaryItem> dictionaryList) {
                        showDictionary(dictionaryList);
                    }

                    private void showDictionary(List<DictionaryItem> dictionaryList) {
                        mView.setDictionary(dictionaryList, dictType);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void checkLocationPermission(RxPermissions rxPermissions, LatLng latLng) {
        // With two permissions requested, RxPermissions emits a single Boolean that is true only
        // when both are granted.
        Disposable disposable = rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // The location is passed back unchanged, whether or not permission was
                        // granted, so the view can act on it once the answer is known.
                        mView.grantedLocationPermission(granted, latLng);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getFeeInfo(String barcode) {
        mView.showProgress();
        // The barcode is wrapped in an ApiPalletFeeList request object rather than sent as a bare
        // string.
        Disposable disposable = retrofitHelper.getPalletFeeList(
                SpUtil.getInstance().getString("token", null),
                new ApiPalletFeeList(barcode))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DepartFeeItem>>(mView) {
                    @Override
                    public void onNext(List<DepartFeeItem> list) {
                        showFeeInfo(list);
                    }

                    private void showFeeInfo(List<DepartFeeItem> list) {
                        mView.setFeeInfo(list);
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void finishPallet(String acceptId) {
        mView.showProgress();
        Disposable disposable = retrofitHelper.finishPallet(
                SpUtil.getInstance().getString("token", null),
                acceptId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        showFinishResult(response);
                    }

                    private void showFinishResult(BaseResponse response) {
                        // The message text from the response goes to the view as the success
                        // notice.
                        mView.finishSuccess(response.getMessage());
                        mView.dismissProgress();
                    }
                });
        addSubscribe(disposable);
    }
}
