/*
 * Keeps app settings in one private SharedPreferences file behind a single shared instance.
 * Getters return the supplied default when a key is absent. Each put or remove opens its own
 * editor and ends with apply, which updates memory at once and writes to disk in the background.
 */
package com.velmemex.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velmemex.driver.app.App;

/**
 * The app's one SharedPreferences file. It is looked up from the App on every call, so the
 * values always belong to the running application.
 */
public class SpUtil {
    private static final String SP_NAME = "driver_config";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final SpUtil instance = new SpUtil();

    private SpUtil() {
    }

    public static SpUtil getInstance() {
        return instance;
    }

    /**
     * App.getInstance() must already be set before any getter or setter runs.
     */
    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException from
     * SharedPreferences.
     */
    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
