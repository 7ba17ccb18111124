/*
 * Backs the main screen. It loads the accepted-count summary, banner list and dictionary entries
 * through RetrofitHelper, asks for runtime permissions through RxPermissions, and listens on RxBus
 * for login and exit events. Every subscription is handed to RxPresenter through addSubscribe. The
 * count and dictionary requests carry the value stored under "token" in SpUtil, or null if absent.
 * The refresh listener starts in the constructor, so a login event reloads the count and an exit
 * event tells the view it has logged out.
 */
package com.velmemex.driver.module.common.presenter;

import android.Manifest;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.component.RxBus;
import com.velmemex.driver.model.bean.BannerItemBean;
import com.velmemex.driver.model.bean.BizCountBean;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.event.EventCode;
import com.velmemex.driver.model.event.RefreshEvent;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.MainContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter{

    private RetrofitHelper retrofitHelper;

    @Inject
    public MainPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper=retrofitHelper;
        // Subscribing here means refresh events are handled from the moment the presenter is
        // built, without a separate call from the view.
        registerRefreshEvent();
    }

    @Override
    public void getAcceptCount() {
       // The value after handleCommonResult is cast to BizCountBean and passed to setAcceptCount;
       // this method also runs on a LOGIN_SUCCESS refresh event.
       addSubscribe(retrofitHelper.getAcceptCount( SpUtil.getInstance().getString("token",null)).compose(RxUtil.rxSchedulerHelper())
               .compose(RxUtil.<BizCountBean>handleCommonResult()).subscribeWith(new CommonSubscriber(mView){
           @Override
           public void onNext(Object o) {
               showAcceptCount((BizCountBean) o);
           }

           private void showAcceptCount(BizCountBean o) {
               mView.setAcceptCount(o);
               mView.dismissProgress();
           }
       }));
    }

    @Override
    public void getBanner() {
        addSubscribe(retrofitHelper.getBanner().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<List<BannerItemBean>>handleCommonResult()).subscribeWith(new CommonSubscriber(mView){
            @Override
            public void onNext(Object o) {
                // The unchecked cast relies on the List<BannerItemBean> type argument given to
                // handleCommonResult.
                handleBanner((List<BannerItemBean>) o);
            }

            private void handleBanner(List<BannerItemBean> o) {
                mView.setBannerList(o);
                mView.dismissProgress();
            }
        }));
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions,final  String permission,final String url) {
        // request emits whether this single permission was granted. Only CALL_PHONE and
        // WRITE_EXTERNAL_STORAGE are handled, so any other permission does nothing either way. url
        // is used only when storage access is granted, to start a download.
        addSubscribe(rxPermissions.request(permission).subscribe(
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handlePermissionResult((boolean) o);
                    }

                    private void handlePermissionResult(boolean o) {
                        if (o) {
                            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                                mView.callPhone();
                            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                mView.startDownload(url);
                            }
                        } else {
                            // A denial shows an error with code -1 and a message matching the
                            // refused permission.
                            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                                mView.showError(-1,"拨打电话需要授予权限哟~");
                            } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                mView.showError(-1,"SD卡写入权限被拒绝，无法下载最新版本。");
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkLocationPermissions(RxPermissions rxPermissions) {
        // RxPermissions emits a single true only when every listed permission is granted. For
        // example, allowing location but refusing READ_PHONE_STATE still leads to
        // notGrantedPermission and the location error message.
        addSubscribe(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleResult((Boolean) o);
            }

            private void handleResult(Boolean o) {
                if (o) {
                    mView.grantedLocationPermission();
                } else {
                    mView.notGrantedPermission();
                    mView.showError(-1,"未获取到定位权限，无法更新你的定位信息。");
                }
            }
        }));
    }

    @Override
    public void getDictionary(final String type) {
        mView.showProgress();
        addSubscribe(retrofitHelper.getDictionary(SpUtil.getInstance().getString("token",null),type)
                .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.<List<DictionaryItem>>handleCommonResult())
                .subscribeWith(new CommonSubscriber(mView){
                    @Override
                    public void onNext(Object o) {
                        handleDictionary((List<DictionaryItem>) o);
                    }

                    public void handleDictionary(List<DictionaryItem> items) {
                        // Passing type back lets the view tell which dictionary the items belong
                        // to when several requests are in flight.
                        mView.setDictionary(items,type);
                        mView.dismissProgress();
                    }
                }));
    }

    /**
     * 刷新事件
     */
    private void registerRefreshEvent() {
        // Listens on the shared RxBus for RefreshEvent instances, passed through RxUtil's
        // scheduler helper before filtering.
        addSubscribe(RxBus.getDefault().toFlowable(RefreshEvent.class).compose(RxUtil.<RefreshEvent>rxSchedulerHelper())
        .filter(new Predicate<RefreshEvent>() {
            @Override
            public boolean test(@NonNull RefreshEvent o) throws Exception {
                return checkEvent(o);
            }
            private boolean checkEvent(@NonNull RefreshEvent o) throws Exception {
                // Only login and exit events pass, so handleRefresh can treat every non-login code
                // as an exit.
                return o.getCode()==EventCode.LOGIN_SUCCESS||o.getCode()==EventCode.EXIT_SUCCESS;
            }
        }).subscribeWith(new CommonSubscriber(mView){
            @Override
            public void onNext(Object o) {
                handleRefresh((RefreshEvent) o);
            }
            private void handleRefresh( RefreshEvent o) {
                if(o.getCode()==EventCode.LOGIN_SUCCESS){
                    // A login refreshes the accepted count; the only other code that reaches here
                    // is EXIT_SUCCESS, which tells the view to log out.
                    getAcceptCount();
                }else{
                    mView.logoutSuccess();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An Rx stream ends after onError, so a fresh subscription keeps refresh events
                // flowing; each such error adds another disposable through addSubscribe.
                registerRefreshEvent();
            }
        }));
    }
}
