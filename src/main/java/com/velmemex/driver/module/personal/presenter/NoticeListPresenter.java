/*
 * Drives the notice list: loadData fetches page 1, loadMoreData fetches the page after the last
 * one asked for, and setNoticeRead and deleteNotice act on a single notice, each posting its
 * result to the view. Every request carries the token saved in SpUtil, runs through the shared
 * scheduler and result-unwrapping transformers, is registered with addSubscribe, and is answered
 * through a CommonSubscriber bound to the view. currentPage is the state shared between the two
 * list loads.
 */
package com.velmemex.driver.module.personal.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.CommonListBean;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.BaseResponse;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.personal.contract.NoticeListContract;
import com.velmemex.driver.util.SpUtil;

import javax.inject.Inject;

/**
 * Description:通知列表内容
 */
public class NoticeListPresenter extends RxPresenter<NoticeListContract.View> implements NoticeListContract.Presenter {

    /**
     * Supplies every endpoint used here.
     */
    private RetrofitHelper retrofitHelper;
    /**
     * 1-based number of the last page asked for; each request asks for 20 notices.
     */
    private int currentPage;

    @Inject
    public NoticeListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        currentPage = 1;
    }

    @Override
    public void loadData() {
        // A refresh restarts paging, so a later loadMoreData asks for page 2.
        currentPage = 1;
        // Of the calls here, only the first-page load shows progress; it is dismissed after
        // setData.
        mView.showProgress();
        addSubscribe(retrofitHelper.getNoticeList(SpUtil.getInstance().getString("token", null), currentPage, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<NoticeItemBean>>(mView) {
                    @Override
                    public void onNext(CommonListBean<NoticeItemBean> data) {
                        handleResult(data);
                    }

                    void handleResult(CommonListBean<NoticeItemBean> data) {
                        mView.setData(data.list);
                        mView.dismissProgress();
                    }
                }));
    }

    /**
     * After loadData, a first call asks for page 2; if it fails the counter returns to 1, and the
     * next call asks for page 2 again.
     */
    @Override
    public void loadMoreData() {
        // The counter advances before the request is sent, so the request asks for the next page;
        // a failure takes it back.
        addSubscribe(retrofitHelper.getNoticeList(SpUtil.getInstance().getString("token", null), ++currentPage, 20)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<CommonListBean<NoticeItemBean>>(mView, "获取数据失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again by the next load.
                        currentPage--;
                    }

                    @Override
                    public void onNext(CommonListBean<NoticeItemBean> data) {
                        handleResult(data);
                    }

                    void handleResult(CommonListBean<NoticeItemBean> data) {
                        mView.setMoreData(data.list);
                    }
                }));
    }

    /**
     * position is captured for the callback only; the request itself carries just the token and
     * notice id.
     */
    @Override
    public void setNoticeRead(String noticeId, final int position) {
        addSubscribe(retrofitHelper.setNoticeRead(SpUtil.getInstance().getString("token", null), noticeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResult(data);
                    }

                    void handleResult(BaseResponse data) {
                        mView.setReadSuccess(position);
                    }
                }));
    }

    /**
     * handleBaseResult passes the BaseResponse itself on, so there is no payload to read; the view
     * is told only that the deletion succeeded.
     */
    @Override
    public void deleteNotice(String noticeId) {
        addSubscribe(retrofitHelper.deleteNotice(SpUtil.getInstance().getString("token", null), noticeId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResult())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse data) {
                        handleResult(data);
                    }

                    void handleResult(BaseResponse data) {
                        mView.deleteSuccess();
                    }
                }));
    }

}
