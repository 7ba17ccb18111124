/*
 * Pairs the region picker with its presenter: loadData takes a region id, and the view receives
 * region lists through setData.
 */
package com.velmemex.driver.module.common.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.RegionItemBean;

import java.util.List;

/**
 * @des 地区加载
 */
public interface RegionListContract {

    interface View extends BaseView {
        void setData(List<RegionItemBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(String regionId);
    }
}
