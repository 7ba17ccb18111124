/*
 * Stand-in for the Baidu location SDK's LocationClient (a device and a vendor server). Plain stand-in
 * that hands on to Android's LocationManager: start() delivers the last known location of an enabled
 * provider (GPS if the option allows it, network, passive), else asks the first enabled one for a
 * single update; with no location permission or no enabled provider it delivers TypeCriteriaException.
 * Results reach the listener on the main thread. Coordinates are passed on as the platform gives them.
 */
package com.baidu.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers at most one result and then stays silent until it is called again, whereas the
 * Baidu SDK keeps reporting at the set scan span until stop() when that span is one second or
 * more; the latitude and longitude stay in the platform's WGS-84, where the SDK converts them to
 * the coordinate type set on the option, such as bd09ll.
 */
public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BDAbstractLocationListener listener;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationManager().removeUpdates(this);
            deliver(toBDLocation(location));
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        started = true;
        LocationManager manager = locationManager();
        if (!hasPermission() || manager == null) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            if ((option.openGps || !LocationManager.GPS_PROVIDER.equals(provider))
                    && manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                deliver(toBDLocation(last));
                return;
            }
        }
        if (providers.isEmpty()) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
        } else {
            manager.requestLocationUpdates(providers.get(0), 0, 0, platformListener, Looper.getMainLooper());
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
        LocationManager manager = locationManager();
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static BDLocation toBDLocation(Location location) {
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, location.getLatitude(), location.getLongitude());
    }

    private void deliver(final BDLocation location) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
