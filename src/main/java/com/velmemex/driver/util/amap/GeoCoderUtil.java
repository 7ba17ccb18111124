package com.velmemex.driver.util.amap;

import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.velmemex.driver.app.App;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 高德地址编码：地址转 LatLng。The address is resolved by Android's Geocoder (its listener form from
 * API 33, else off the main thread), and the result comes back on the main thread. null means the
 * address could not be resolved.
 */
public class GeoCoderUtil {
    /**
     * Only the listener set last gets a result; release() drops it, so a pending result is not
     * delivered to a destroyed screen. A later geoLatLng works as before.
     */
    private GeoCoderLatLngListener latLngListener;

    private GeoCoderUtil() {
    }

    private static class GeoCoderUtilHolder {
        private static final GeoCoderUtil instance = new GeoCoderUtil();
    }

    public static GeoCoderUtil getInstance() {
        return GeoCoderUtilHolder.instance;
    }

    /**
     * 开始地址编码。city may be null; when given and not already part of address it narrows the
     * search.
     */
    public void geoLatLng(String city, String address, final GeoCoderLatLngListener listener) {
        if (listener == null) {
            return;
        }
        if (TextUtils.isEmpty(address)) {
            listener.onLatLngResult(null);
            return;
        }
        latLngListener = listener;
        final String locationName = TextUtils.isEmpty(city) || address.contains(city) ? address : city + address;
        final Geocoder geocoder = new Geocoder(App.getInstance(), Locale.CHINA);
        if (Build.VERSION.SDK_INT >= 33) {
            // The blocking lookup is deprecated from 33 on; the listener form answers without a thread.
            geocoder.getFromLocationName(locationName, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> list) {
                    report(listener, list.isEmpty() ? null : new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude()));
                }

                @Override
                public void onError(String errorMessage) {
                    report(listener, null);
                }
            });
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                LatLng latLng = null;
                try {
                    List<Address> list = geocoder.getFromLocationName(locationName, 1);
                    if (list != null && !list.isEmpty()
                            && list.get(0).hasLatitude() && list.get(0).hasLongitude()) {
                        latLng = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                report(listener, latLng);
            }
        }).start();
    }

    private void report(final GeoCoderLatLngListener listener, final LatLng result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (latLngListener == listener) {
                    listener.onLatLngResult(result);
                }
            }
        });
    }

    public interface GeoCoderLatLngListener {
        void onLatLngResult(LatLng latLng);
    }

    /**
     * 回收资源
     */
    public void release() {
        latLngListener = null;
    }
}
