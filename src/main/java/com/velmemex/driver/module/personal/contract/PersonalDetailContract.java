/*
 * Pairs the personal detail form with its presenter: the presenter loads saved info, uploads
 * images, fetches dictionary options and the company list, and submits the filled info, answering
 * through the View callbacks.
 */
package com.velmemex.driver.module.personal.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.personal.CompanyItemBean;
import com.velmemex.driver.model.http.bean.ApiPersonalInfoFill;

import java.util.List;

/**
 * Description:个人信息 Contracts
 */
public interface PersonalDetailContract {

    /**
     * Image uploads and dictionary lookups return the type argument of their request, so the view
     * can tell which field each result belongs to.
     */
    public interface View extends BaseView {

        /**
         * 设置用户信息
         * @param info
         */
        void setUserInfo(ApiPersonalInfoFill info);

        /**
         * 上传成功
         * @param type
         * @param imgUrl
         */
        void uploadSuccess(int type, String imgUrl);

        /**
         * 设置字典列表
         * @param list
         * @param type
         */
        void setDictionary(List<DictionaryItem> list, String type);

        /**
         * 填写信息成功
         */
        void fillInfoSuccess();

        /**
         * 设置选择车队数据
         * @param list
         */
        void setCompanyList(List<CompanyItemBean> list);

    }

    public interface Presenter extends BasePresenter<View> {

        /**
         * Answered by setUserInfo with the same ApiPersonalInfoFill type that setBaseInfo submits.
         */
        void getUserInfo();

        /**
         * 上传图片
         * @param path
         */
        void uploadImage(int type, String path);

        /**
         * 获取字典列表
         * @param type
         */
        void getDictionary(String type);

        /**
         * 填写信息
         */
        void setBaseInfo(ApiPersonalInfoFill info);

        /**
         * 获取车队下拉表格
         */
        void getCompanyList();

    }

}
