package com.velmemex.driver.util.amap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.velmemex.driver.util.SystemUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtil {

    /**
     * The IMEI, or ANDROID_ID when it cannot be read (no READ_PHONE_STATE, or a system that no
     * longer gives it out).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return TextUtils.isEmpty(imei) ? SystemUtil.getDeviceId(context) : imei;
    }

    /**
     * Time of day of a timestamp in ms, as "HH:mm:ss".
     */
    public static String getHMS(long timestamp) {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date(timestamp));
    }
}
