package com.velmemex.driver.model.bean;

/**
 * 当前位置
 **/
public class CurrentLocation {
    /**
     * Static fields hold one location shared process-wide, and a zero locTime means none was set
     * yet.
     */
    public static double longitude;//经度
    public static double latitude;//纬度
    public static long locTime;//定位时间
}
