package com.velmemex.driver.model.http;

/**
 * Server response codes. Success is 0, the same value an unset int field holds.
 */
public class ApiConstants {
    public static final int RESPONSE_SUCCESS = 0;
    /**
     * token过期
     */
    public static final int TOKEN_EXPIRE = 2;
    /**
     * 货单已抢
     */
    public static final int PALLET_ALREADY_GRAB = 101;
}
