/*
 * Stand-in for the Baidu location SDK's LocationClientOption: the request settings. The stand-in
 * client always makes a single request; it reads only setOpenGps (whether GPS may be used).
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }
}
