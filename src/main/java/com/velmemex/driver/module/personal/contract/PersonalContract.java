/*
 * Pairs the personal center screen with its presenter: the presenter fetches user info and the
 * notice count, and handles the storage permission request before a download, handing each result
 * to a View callback.
 */
package com.velmemex.driver.module.personal.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.personal.UserInfoBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Description:个人中心合约
 */
public interface PersonalContract {

    interface View extends BaseView {

        /**
         * 设置用户信息
         * @param bean 用户信息
         */
        void setUserInfo(UserInfoBean bean);

        /**
         * 开始下载
         */
        void startDownload(String downloadUrl);

        /**
         * 退出登录成功
         */
        void logoutSuccess();

        /**
         * 设置通知数量
         * @param count
         */
        void setNoticeCount(String count);

    }

    interface Presenter extends BasePresenter<View> {

        void getUserInfo();

        /**
         * On a grant the same URL comes back in startDownload; on a refusal the view gets an error
         * instead.
         */
        void checkPermissions(RxPermissions rxPermissions, String downloadUrl);

        void getNoticeCount();

    }

}
