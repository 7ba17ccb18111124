/*
 * Stand-in for the Baidu search SDK's GeoCoder (geocoding on the vendor's server). Plain stand-in that
 * hands on to android.location.Geocoder with "city + address", off the main thread, and reports a
 * GeoCodeResult on the main thread: NO_ERROR with the first point found, or RESULT_NOT_FOUND. The SDK
 * takes no Context here, so the platform geocoder is made on the running application.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

/**
 * The point comes from the platform geocoder in WGS-84 coordinates, whereas the Baidu SDK answers
 * in BD-09 coordinates by default; a geocoder error or an empty answer both become
 * RESULT_NOT_FOUND, where the SDK has further error codes, such as one for a network error.
 */
public class GeoCoder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        final String name = option.city + option.address;
        final Geocoder geocoder = new Geocoder(application());
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    report(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    report(null);
                }
            });
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses;
                    try {
                        addresses = geocoder.getFromLocationName(name, 1);
                    } catch (IOException e) {
                        addresses = null;
                    }
                    report(addresses);
                }
            }).start();
        }
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private void report(List<Address> addresses) {
        final GeoCodeResult result = addresses == null || addresses.isEmpty()
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR,
                        new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude()));
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
