/*
 * Loads the user's call records page by page for the call-list view and only dials once CALL_PHONE
 * has been granted. loadData resets to page 1 and replaces the list, while loadMoreData advances
 * the shared page counter and appends. Each request reads the saved token, passes through RxUtil's
 * scheduler and result-unwrapping transformers, and is registered with addSubscribe so RxPresenter
 * manages it.
 */
package com.velmemex.driver.module.find.presenter;

import android.Manifest;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.find.CallItemBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.find.contract.CallListContract;
import com.velmemex.driver.util.SpUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CallListPresenter extends RxPresenter<CallListContract.View> implements CallListContract.Presenter {
    /**
     * 1-based index of the last page requested; loadMoreData raises it before each call and lowers
     * it again if that call fails.
     */
    private int page = 1;
    private RetrofitHelper retrofitHelper;

    @Inject
    public CallListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadData() {
        // Resetting first means a refresh after scrolling starts over: page 3 becomes 1, and the
        // next loadMoreData then asks for page 2.
        this.page = 1;
        mView.showProgress();
        String token = SpUtil.getInstance().getString("token", null);
        // Pages hold 20 items; the token is null if none was saved under "token".
        addSubscribe(retrofitHelper.getCallList(token, page, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<CallItemBean>>(mView) {

                    @Override
                    public void onNext(List<CallItemBean> data) {
                        applyFirstPage(data);
                    }

                    public void applyFirstPage(List<CallItemBean> data) {
                        mView.setData(data);
                        // Only the first-page load shows and hides the progress indicator; error
                        // handling is left to CommonSubscriber.
                        mView.dismissProgress();
                    }
                }));
    }

    @Override
    public void loadMoreData() {
        String token = SpUtil.getInstance().getString("token", null);
        // The pre-increment means the counter already names the page being fetched while the
        // request is in flight.
        addSubscribe(retrofitHelper.getCallList(token, ++page, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<CallItemBean>>(mView, "获取数据失败") {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        page--;
                    }

                    @Override
                    public void onNext(List<CallItemBean> data) {
                        applyMorePage(data);
                    }

                    public void applyMorePage(List<CallItemBean> data) {
                        mView.setMoreData(data);
                    }
                }));
    }

    @Override
    public void checkPermissions(RxPermissions rxPermissions, String phoneNum) {
        // A denial shows error code -1 with a hint instead of dialing.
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
                            mView.showError(-1, "拨打电话需要授予权限哟~");
                        }
                    }
                }));
    }
}
