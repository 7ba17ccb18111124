/*
 * Defines both halves of a paged depart-record list: the presenter fetches by receipt status and
 * record cycle, and the view receives either the first page or later pages to append.
 */
package com.velmemex.driver.module.record.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.depart.DepartRecordItemBean;

import java.util.List;

public interface DepartRecordListContract {

    interface View extends BaseView {
        void setData(List<DepartRecordItemBean> data);

        void setMoreData(List<DepartRecordItemBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void loadData(String receiptStatus, int recordCycle);

        void loadMoreData();
    }

}
