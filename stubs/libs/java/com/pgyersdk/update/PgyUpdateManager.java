/*
 * Stand-in for the Pgyer update SDK's PgyUpdateManager (update check against the vendor's server).
 * Plain stand-in: register answers on the main thread with onNoUpdateAvailable, unless the system
 * property "pgyer.update" holds the JSON of an update record, which then goes to onUpdateAvailable.
 * unregister drops an answer not yet delivered.
 */
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PgyUpdateManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean isForced;
    private static UpdateManagerListener registered;

    public static void setIsForced(boolean forced) {
        isForced = forced;
    }

    public static void register(Activity activity, final UpdateManagerListener listener) {
        registered = listener;
        final String record = System.getProperty("pgyer.update");
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (registered != listener) {
                    return;
                }
                if (TextUtils.isEmpty(record)) {
                    listener.onNoUpdateAvailable();
                } else {
                    listener.onUpdateAvailable(record);
                }
            }
        });
    }

    public static void unregister() {
        registered = null;
    }
}
