/*
 * Wraps one static Gson instance for all callers, which serializes objects to JSON text and parses
 * text into a given class.
 */
package com.dalviro.zzcs.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the bridge's JSON.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    private GsonUtil() {
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
