/*
 * Pairs the notice list screen with its presenter: the presenter loads the first or next page,
 * deletes a notice or marks it read, and reports back through the matching View callback.
 */
package com.velmemex.driver.module.personal.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.personal.NoticeItemBean;

import java.util.List;

/**
 * Description:通知列表合约
 */
public interface NoticeListContract {

    interface View extends BaseView {

        /**
         * 获取通知列表成功
         * @param list
         */
        void setData(List<NoticeItemBean> list);

        /**
         * 获取更多通知列表成功
         * @param list
         */
        void setMoreData(List<NoticeItemBean> list);

        /**
         * 删除成功
         */
        void deleteSuccess();

        /**
         * 消息已读成功
         */
        void setReadSuccess(int position);

    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

        void loadMoreData();

        void deleteNotice(String noticeId);

        /**
         * position is not sent with the request; it comes back in setReadSuccess so the view knows
         * which row to update.
         */
        void setNoticeRead(String noticeId, int position);

    }

}
