package com.velmemex.driver.module.depart;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's geocoding service for the navigation test: every place is found, in Guangzhou. */
@Implements(Geocoder.class)
public class PlaceGeocoder {

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        Address place = new Address(Locale.CHINA);
        place.setLatitude(23.13);
        place.setLongitude(113.26);
        listener.onGeocode(Collections.singletonList(place));
    }
}
