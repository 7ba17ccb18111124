/*
 * Declares the pallet-list contract between view and presenter. The presenter loads pages of call
 * or grab pallets for a query, fetches dictionary items by type code, checks phone and location
 * permissions, and sends call and grab requests, then answers through the view's callbacks.
 */
package com.velmemex.driver.module.find.contract;

import com.velmemex.driver.base.BasePresenter;
import com.velmemex.driver.base.BaseView;
import com.velmemex.driver.model.bean.DictionaryItem;
import com.velmemex.driver.model.bean.find.PalletItemBean;
import com.velmemex.driver.model.http.bean.ApiPalletList;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface PalletListContract {
    interface View extends BaseView {
        void setData(List<PalletItemBean> data);

        void setMoreData(List<PalletItemBean> data);

        void callPhone(String phoneNum);

        /**
         * typeCode is handed back with the items so the view can tell which dictionary request
         * they answer.
         */
        void setDictionary(List<DictionaryItem> data, String typeCode);

        void grantedLocationPermission(boolean granted, String source);

        void grabSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * palletType chooses which list endpoint is queried, and loadMoreData reuses this type and
         * query.
         */
        void loadData(int palletType, ApiPalletList palletQuery);

        void loadMoreData();

        void checkPermissions(RxPermissions rxPermissions, String phoneNum);

        void getDictionary(String typeCode);

        void callPallet(String palletId);

        void checkLocationPermission(RxPermissions rxPermissions, String source);

        void grabPallet(String palletId, String longitude, String latitude);
    }
}
