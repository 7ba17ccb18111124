package com.velmemex.driver.model.http;

import com.velmemex.driver.model.http.api.SunshineApis;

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

    /**
     * Setting: the system property "driver.server" (e.g. http://127.0.0.1:8080/) points the app at
     * another backend. It is read when the Retrofit instance is built.
     */
    public static String server() {
        return System.getProperty("driver.server", SunshineApis.HOST);
    }

    /**
     * The host uploaded pictures are shown from: the relative paths from picture/upload are
     * appended to it. The "driver.server" setting points it at the same server.
     */
    public static String imageHost() {
        return System.getProperty("driver.server", "https://www.photo-server.example/");
    }
}
