/*
 * Stand-in for the phone's geocoding service (android.location.Geocoder, a vendor server on a real
 * phone), as a Robolectric shadow for the start and the tests. It knows the places the backend
 * stand-in's starting data names (provinces, cities, districts, ports and yards) with their
 * coordinates; the most specific place named in the query is the answer, and a query that names none
 * finds nothing.
 */
package com.velmemex.driver.stub.phone;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class PlaceGeocoder {

    /** Name, latitude, longitude; most specific first: ports and yards, districts, cities, provinces. */
    private static final Object[][] PLACES = {
            {"深圳蛇口码头", 22.4790, 113.9120}, {"蛇口集装箱堆场", 22.4860, 113.9050},
            {"广州南沙港", 22.6540, 113.6870}, {"南沙集装箱堆场", 22.6620, 113.6780},
            {"北仑集装箱堆场", 29.9380, 121.8570}, {"北仑港还柜堆场", 29.9290, 121.8840},
            {"南山区", 22.5333, 113.9304}, {"福田区", 22.5218, 114.0550}, {"宝安区", 22.5550, 113.8830},
            {"天河区", 23.1248, 113.3612}, {"黄埔区", 23.1815, 113.4809}, {"西湖区", 30.2595, 120.1300},
            {"萧山区", 30.1630, 120.2645}, {"北仑区", 29.8990, 121.8445}, {"江汉区", 30.6007, 114.2706},
            {"洪山区", 30.5000, 114.3438},
            {"深圳市", 22.5431, 114.0579}, {"广州市", 23.1291, 113.2644}, {"东莞市", 23.0207, 113.7518},
            {"杭州市", 30.2741, 120.1551}, {"宁波市", 29.8683, 121.5440}, {"武汉市", 30.5928, 114.3055},
            {"广东省", 23.1317, 113.2663}, {"浙江省", 30.2674, 120.1528}, {"湖北省", 30.5454, 114.3423},
    };

    @Implementation
    protected void getFromLocationName(String locationName, int maxResults, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Object[] place : PLACES) {
            if (locationName.contains((String) place[0])) {
                Address address = new Address(Locale.CHINA);
                address.setFeatureName((String) place[0]);
                address.setLatitude((Double) place[1]);
                address.setLongitude((Double) place[2]);
                found.add(address);
                break;
            }
        }
        listener.onGeocode(found);
    }
}
