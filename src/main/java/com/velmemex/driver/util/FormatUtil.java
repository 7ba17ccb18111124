/*
 * Formats money strings to two decimals for display.
 */
package com.velmemex.driver.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FormatUtil {

    /**
     * Two decimals, e.g. "12.5" gives "12.50"; null or "" gives "0.00".
     */
    public static String moneyFormat(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        // The text is trimmed, then rounded half up: "12.345" gives "12.35"; text that is not a
        // number makes BigDecimal throw NumberFormatException.
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
