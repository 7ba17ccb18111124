/*
 * Pairs an order id with a port flag. Both are set only through the constructor, and portFlag may
 * be passed as null.
 */
package com.velmemex.driver.model.http.bean;

/**
 * 获取轨迹照片的请求体
 */
public class ApiPhoto {

    public String orderId;
    /**
     * null = 陆运, "0" / "1" = 港口类型
     */
    public String portFlag;

    public ApiPhoto(String orderId, String portFlag) {
        this.orderId = orderId;
        this.portFlag = portFlag;
    }
}
