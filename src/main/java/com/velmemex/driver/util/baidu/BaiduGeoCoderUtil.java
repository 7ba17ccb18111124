/*
 * Forward geocoding through one shared Baidu GeoCoder. geoLatLng checks its input, stores the
 * caller's listener, recreates the coder if release() dropped it, and starts a request. The SDK
 * answers through onGetGeoCodeResult, which passes the result, or null, to the stored listener.
 * Only one listener is held, so a second request sent before the first answer replaces the first
 * caller. release() destroys the coder and clears the listener.
 */
package com.velmemex.driver.util.baidu;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.velmemex.driver.util.LogUtil;

/**
 * 百度地图地址编码、反编码，返回GeoCodeResultListener
 */

public class BaiduGeoCoderUtil implements OnGetGeoCoderResultListener {
    /**
     * Null after release(); geoLatLng creates it again.
     */
    private GeoCoder mGeoCoder;
    /**
     * Set by geoLatLng and read by onGetGeoCodeResult; it holds only the most recent caller.
     */
    private BaiduGeoCoderLatLngListener latLngListener;

    private BaiduGeoCoderUtil() {
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(this);
    }

    private static class BaiduGeoCoderUtilHolder {
        /**
         * The holder class is initialised on the first getInstance() call, so the GeoCoder is
         * created then and not when the outer class loads.
         */
        private static final BaiduGeoCoderUtil instance = new BaiduGeoCoderUtil();
    }

    public static BaiduGeoCoderUtil getInstance() {
        return BaiduGeoCoderUtilHolder.instance;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A null result and any SDK error both reach the listener as null, so listeners must treat
        // null as failure.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            LogUtil.e("----------2");
            latLngListener.onLatLngResult(null);
        } else {
            LogUtil.e("----------2");
            latLngListener.onLatLngResult(geoCodeResult);
        }
    }

    /**
     * Reverse geocoding results are ignored; only forward requests are ever sent.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

    }

    /**
     * 开始地址编码
     */
    public void geoLatLng(String city, String address, BaiduGeoCoderLatLngListener listener) {
        if (listener == null) {
            return;
        }
        LogUtil.e("-----listener-----1");
        // An empty city or address is answered with null at once, and the SDK is not called. This
        // listener is not stored.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(address)) {
            LogUtil.e("-----listener-----2");
            listener.onLatLngResult(null);
            return;
        }
        this.latLngListener = listener;
        // Recreates the coder after release(), so the singleton can still be used.
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(this);
        }
        mGeoCoder.geocode(new GeoCodeOption().city(city).address(address));
    }

    public interface BaiduGeoCoderLatLngListener {
        void onLatLngResult(GeoCodeResult geoCodeResult);
    }

    /**
     * 回收资源
     */
    public void release() {
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        latLngListener = null;
    }
}
