/*
 * Pairs the route edit screen with its presenter: addRoute submits a new route bean and the view
 * hears back through addSuccess. Adding is the only action declared here.
 */
package com.velmemex.driver.module.personal.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.personal.RunningRouteItemBean;

/**
 * Description:跑车路线修改合约
 */
public interface RunningRouteModifyContract {

    interface View extends BaseView {

        /**
         * 新增成功
         */
        void addSuccess();

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 新增跑车路线
         * @param bean
         */
        void addRoute(RunningRouteItemBean bean);

    }

}
