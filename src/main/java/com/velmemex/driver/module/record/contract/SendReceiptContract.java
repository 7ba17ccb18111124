/*
 * Defines the contract for the receipt-sending screen: the presenter submits a receipt, uploads an
 * image for a given slot position and fetches dictionary lists by type, and the view receives each
 * result with that position or type echoed back.
 */
package com.velmemex.driver.module.record.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.http.bean.ApiSendReceipt;

import java.util.List;

public interface SendReceiptContract {

    interface View extends BaseView {
        void updateSuccess();

        void uploadSuccess(int position, String url);

        void setDictionary(List<DictionaryItem> dictionary, String type);
    }

    interface Presenter extends BasePresenter<View> {
        void sendReceipt(ApiSendReceipt receipt);

        void uploadImage(int position, String filePath);

        void getDictionary(String dictionaryType);
    }

}
