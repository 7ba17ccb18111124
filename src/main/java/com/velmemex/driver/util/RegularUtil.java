package com.velmemex.driver.util;

import java.util.regex.Pattern;

public class RegularUtil {
    /**
     * Mainland mobile number: 11 digits, starting with 13 to 19.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
