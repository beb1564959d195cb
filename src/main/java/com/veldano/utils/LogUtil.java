package com.veldano.utils;

import android.util.Log;

/**
 * The P2 SDK's log, under one tag.
 */
public class LogUtil {
    private static final String TAG = "P2SDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
