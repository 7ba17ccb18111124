package com.velmemex.driver.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GsonConvertUtil {
    private static final Gson gson = new Gson();

    /**
     * Returns null for null, empty or malformed JSON; callers check the result for null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
