/*
 * Backs the personal center screen: it fetches the user's profile and the notice count from the
 * server with the saved token, and requests external storage write permission before a download.
 * Each result goes to a View callback, and all three subscriptions are registered through
 * addSubscribe.
 */
package com.velmemex.driver.module.personal.presenter;

import android.Manifest;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.personal.contract.PersonalContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Description:个人中心 Presenter
 */
public class PersonalPresenter extends RxPresenter<PersonalContract.View> implements PersonalContract.Presenter {

    /**
     * Source of both network calls.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PersonalPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getUserInfo() {
        addSubscribe(retrofitHelper.getUserInfo(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {
                    @Override
                    public void onNext(UserInfoBean data) {
                        handleResult(data);
                    }

                    void handleResult(UserInfoBean data) {
                        mView.setUserInfo(data);
                    }
                }));
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, final String downloadUrl) {
        addSubscribe(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        handleResult(granted);
                    }

                    void handleResult(Boolean granted) {
                        // A grant starts the download with the URL passed in; a refusal shows an
                        // error with code -1 and starts no download.
                        if (granted) {
                            mView.startDownload(downloadUrl);
                        } else {
                            mView.showError(-1, "SD卡写入权限被拒绝，无法下载最新版本。");
                        }
                    }
                }));
    }

    @Override
    public void getNoticeCount() {
        addSubscribe(retrofitHelper.getNoticeCount(SpUtil.getInstance().getString("token", null))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String data) {
                        handleResult(data);
                    }

                    void handleResult(String data) {
                        mView.setNoticeCount(data);
                    }
                }));
    }

}
