/*
 * Fetches the region list for a given region id and hands it to the attached view, with a progress
 * indicator shown around the request. The saved token is read on each call and sent with the id.
 * The response is moved onto the proper threads and unwrapped before the subscriber sees it.
 */
package com.velmemex.driver.module.common.presenter;

import com.velmemex.driver.base.RxPresenter;
import com.velmemex.driver.model.bean.RegionItemBean;
import com.velmemex.driver.model.http.RetrofitHelper;
import com.velmemex.driver.model.http.RxUtil;
import com.velmemex.driver.model.http.response.CommonSubscriber;
import com.velmemex.driver.module.common.contract.RegionListContract;
import com.velmemex.driver.util.SpUtil;

import java.util.List;

import javax.inject.Inject;

public class RegionListPresenter extends RxPresenter<RegionListContract.View> implements RegionListContract.Presenter{
    private RetrofitHelper retrofitHelper;

    @Inject
    public RegionListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadData(String regionId) {
        mView.showProgress();
        // The token is read fresh on each call with a null default, so a missing login sends null
        // instead of failing here.
        String token = SpUtil.getInstance().getString("token",null);
        addSubscribe(retrofitHelper.getRegionList(token,regionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleCommonResult())
                .subscribeWith(new CommonSubscriber<List<RegionItemBean>>(mView,"获取数据失败") {
                    @Override
                    public void onNext(List<RegionItemBean> data) {
                        showRegionList(data);
                    }

                    // Progress is dismissed only after setData, so the view is filled before the
                    // spinner goes away.
                    public void showRegionList(List<RegionItemBean> data) {
                        mView.setData(data);
                        mView.dismissProgress();
                    }
                }));
    }
}
