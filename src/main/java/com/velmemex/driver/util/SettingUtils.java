package com.velmemex.driver.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SettingUtils {

    /**
     * The installed versionCode, or 0 if it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The "load images only on wifi" setting; off unless stored.
     */
    public static boolean getOnlyWifiLoadImg() {
        return SpUtil.getInstance().getBoolean("only_wifi_load_img", false);
    }
}
