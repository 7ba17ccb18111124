/*
 * Pairs a view that shows an IncomeStatisticsBean with a presenter whose getData fetches the bean
 * and passes it back through setData.
 */
package com.velmemex.driver.module.money.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.money.IncomeStatisticsBean;

public interface IncomeStatisticsContract {

    interface View extends BaseView {

        void setData(IncomeStatisticsBean incomeStatisticsBean);

    }

    interface Presenter extends BasePresenter<View> {

        void getData();

    }

}
