/*
 * Stand-in for the Baidu location SDK's BDLocation: one location result, with its result type (a fix
 * or a failure type) and, for a fix, the coordinates.
 */
package com.baidu.location;

public class BDLocation {

    /** A fix from GPS. */
    public static final int TypeGpsLocation = 61;
    /** No location could be found (no provider, or no permission). */
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    /** A fix from the network or another non-GPS provider. */
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;

    public BDLocation(int locType, double latitude, double longitude) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
