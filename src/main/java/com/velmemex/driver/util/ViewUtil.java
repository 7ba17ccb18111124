package com.velmemex.driver.util;

import android.app.Activity;

public class ViewUtil {

    /**
     * Callable from any thread (trace callbacks); the toast is shown on the UI thread.
     */
    public void showToast(Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast(message);
            }
        });
    }
}
