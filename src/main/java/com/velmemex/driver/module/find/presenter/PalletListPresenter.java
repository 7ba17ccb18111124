/*
 * Drives the pallet-finding list. It fetches call-type or grab-type pallets page by page for a
 * stored query and stamps each returned item with the list type. It also passes dictionary
 * lookups, permission results, and call or grab outcomes to the view. loadData stores the type,
 * query and page that loadMoreData and the refresh listener later reuse. From construction it
 * listens on RxBus for refresh events, reloading on an order refresh and calling unSubscribe on
 * exit. Each request carries the saved token and is registered through addSubscribe.
 */
package com.velmemex.driver.module.find.presenter;

import android.Manifest;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.annotation.PalletType;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.find.contract.PalletListContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class PalletListPresenter extends RxPresenter<PalletListContract.View> implements PalletListContract.Presenter {
    /**
     * 1-based index of the last page requested; loadData resets it, loadMoreData raises it, and a
     * failed more-load lowers it again.
     */
    private int page = 1;
    private RetrofitHelper retrofitHelper;
    /**
     * Query from the latest loadData, sent again unchanged by loadMoreData and by refresh reloads;
     * it is null until loadData runs.
     */
    private ApiPalletList palletQuery;
    private int palletType;

    @Inject
    public PalletListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // Subscribing here means refresh events are handled from construction onward, independent
        // of any loadData call.
        subscribeRefreshEvents();
    }

    @Override
    public void loadData(int palletType, ApiPalletList palletQuery) {
        mView.showProgress();
        // The type and query are stored before the request is built, so the map step and later
        // loadMoreData see this call's values.
        this.palletType = palletType;
        this.page = 1;
        this.palletQuery = palletQuery;
        String token = SpUtil.getInstance().getString("token", null);
        // CALL uses getPalletList and any other type uses getPalletGrabList; each page holds 20
        // items.
        addSubscribe((this.palletType == PalletType.CALL ? retrofitHelper.getPalletList(token, palletQuery, page, 20)
                : retrofitHelper.getPalletGrabList(token, palletQuery, page, 20))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .map(new Function<CommonListBean<PalletItemBean>, CommonListBean<PalletItemBean>>() {
                    @Override
                    public CommonListBean<PalletItemBean> apply(CommonListBean<PalletItemBean> data) throws Exception {
                        // The null checks skip stamping when the body or its list is absent.
                        if (data != null && data.list != null) {
                            for (PalletItemBean item : data.list) {
                                // This reads the presenter field when the response arrives, not
                                // the value it had when the request was made.
                                item.palletType = PalletListPresenter.this.palletType;
                            }
                        }
                        return data;
                    }
                })
                .subscribeWith(new CommonSubscriber<CommonListBean<PalletItemBean>>(mView) {

                    @Override
                    public void onNext(CommonListBean<PalletItemBean> data) {
                        applyFirstPage(data);
                    }

                    public void applyFirstPage(CommonListBean<PalletItemBean> data) {
                        // Only the list part of the page wrapper reaches the view, and it replaces
                        // what was shown before.
                        mView.setData(data.list);
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        String token = SpUtil.getInstance().getString("token", null);
        // Only one branch of the conditional is evaluated, so page rises by exactly one, for
        // example from 1 to 2, whichever endpoint is chosen.
        addSubscribe((this.palletType == PalletType.CALL ? retrofitHelper.getPalletList(token, palletQuery, ++page, 20)
                : retrofitHelper.getPalletGrabList(token, palletQuery, ++page, 20))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .map(new Function<CommonListBean<PalletItemBean>, CommonListBean<PalletItemBean>>() {
                    @Override
                    public CommonListBean<PalletItemBean> apply(CommonListBean<PalletItemBean> data) throws Exception {
                        if (data != null && data.list != null) {
                            for (PalletItemBean item : data.list) {
                                item.palletType = palletType;
                            }
                        }
                        return data;
                    }
                })
                .subscribeWith(new CommonSubscriber<CommonListBean<PalletItemBean>>(mView) {

                    @Override
                    public void onNext(CommonListBean<PalletItemBean> data) {
                        applyMorePage(data);
                    }

                    public void applyMorePage(CommonListBean<PalletItemBean> data) {
                        mView.setMoreData(data.list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoing the increment makes the next loadMoreData retry the same page: a
                        // failed page 3 sets the counter back to 2, and the retry asks for 3
                        // again.
                        page--;
                    }
                }));
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String phoneNum) {
        addSubscribe(rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        handlePermission(granted);
                    }

                    public void handlePermission(Boolean granted) {
                        if (granted) {
                            mView.callPhone(phoneNum);
                        } else {
                            // A denial shows error code -1 with a hint instead of dialing, the
                            // same as the call list.
                            mView.showError(-1, "拨打电话需要授予权限哟~");
                        }
                    }
                }));
    }

    private void subscribeRefreshEvents() {
        // Events pass through the same scheduler transformer as the network requests before they
        // are filtered.
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .filter(new Predicate<RefreshEvent>() {
                    @Override
                    public boolean test(@NonNull RefreshEvent refreshEvent) throws Exception {
                        return isRefreshTarget(refreshEvent);
                    }

                    public boolean isRefreshTarget(@NonNull RefreshEvent refreshEvent) throws Exception {
                        // Only ORDER_REFRESH and EXIT_SUCCESS get through; every other event code
                        // is dropped before onNext.
                        if (refreshEvent.getCode() == EventCode.ORDER_REFRESH || refreshEvent.getCode() == EventCode.EXIT_SUCCESS) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeWith(new CommonSubscriber<RefreshEvent>(mView) {
                    @Override
                    public void onNext(RefreshEvent refreshEvent) {
                        handleRefresh(refreshEvent);
                    }

                    public void handleRefresh(RefreshEvent refreshEvent) {
                        if (refreshEvent.getCode() == EventCode.ORDER_REFRESH) {
                            // Reloads with the last stored type and query, which resets to page 1
                            // and replaces the list.
                            loadData(palletType, palletQuery);
                        } else {
                            // EXIT_SUCCESS does not reload; it calls unSubscribe on the presenter
                            // instead.
                            unSubscribe();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends an Rx stream, so the listener subscribes itself again to
                        // keep receiving refresh events after a failure.
                        subscribeRefreshEvents();
                    }
                }));
    }

    @Override
    public void getDictionary(String typeCode) {
        String token = SpUtil.getInstance().getString("token", null);
        addSubscribe(retrofitHelper.getDictionary(token, typeCode)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<DictionaryItem>>(mView) {
                    @Override
                    public void onNext(List<DictionaryItem> data) {
                        applyDictionary(data);
                    }

                    public void applyDictionary(List<DictionaryItem> data) {
                        // typeCode is captured from the call and sent back with the items so the
                        // view knows which dictionary they belong to.
                        mView.setDictionary(data, typeCode);
                    }
                }));
    }

    @Override
    public void callPallet(String palletId) {
        String token = SpUtil.getInstance().getString("token", null);
        // The reply is a bare BaseResponse checked by handleBaseResult; success only dismisses the
        // progress indicator and sends nothing else to the view.
        addSubscribe(retrofitHelper.palletCall(token, palletId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {

                    @Override
                    public void onNext(BaseResponse response) {
                        onPalletCalled(response);
                    }

                    public void onPalletCalled(BaseResponse response) {
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void checkLocationPermission(RxPermissions rxPermissions, String source) {
        // Fine and coarse location are requested together, and RxPermissions emits true only when
        // all requested permissions are granted.
        addSubscribe(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        handleLocationPermission(aBoolean);
                    }

                    public void handleLocationPermission(Boolean aBoolean) {
                        // source is passed back unchanged so the view can continue whatever action
                        // asked for location.
                        mView.grantedLocationPermission(aBoolean, source);
                    }
                }));
    }

    @Override
    public void grabPallet(String palletId, String longitude, String latitude) {
        String token = SpUtil.getInstance().getString("token", null);
        // Coordinates are sent as the strings given; success calls grabSuccess, and errors are
        // left to CommonSubscriber.
        addSubscribe(retrofitHelper.grabPallet(token, palletId, longitude, latitude)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        onPalletGrabbed(response);
                    }

                    public void onPalletGrabbed(BaseResponse response) {
                        mView.grabSuccess();
                    }
                }));
    }
}
