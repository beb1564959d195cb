/*
 * Reads the app's manifest meta-data and package info through one shared instance. init must be
 * given a Context before any getter runs, or checkInit throws UnsupportedOperationException. The
 * meta-data Bundle is fetched from PackageManager on first need and cached in a static field. The
 * typed getters return their default when the Bundle is missing, or when the key is absent or
 * holds another type. The package queries fall back to "", 1 or "1.0" when the lookup fails.
 */
package com.dalviro.zzcs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Android Manifest 相关工具
 */
public class ManifestUtil {
    /**
     * 上下文
     */
    public Context context;

    /**
     * Cache shared by all reads; a failed or empty lookup leaves it null, so the next call queries
     * PackageManager again.
     */
    private static Bundle metaData;


    /**
     * 初始化
     *
     * @param context 请使用 Application 的 Context
     */
    public void init(Context context) {
        // A second init replaces the context but keeps any meta-data already cached.
        this.context = context;
    }

    private Bundle getMetaData() {
        checkInit();
        if (metaData != null) {
            return metaData;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries, so nothing is
            // cached in that case.
            metaData = ai.metaData;
            return metaData;
        } catch (Exception e) {
            e.printStackTrace();
            showEx(e);
            return null;
        }

    }

    public boolean getMetaBoolean(String key, boolean defaultValue) {
        checkInit();
        Bundle metaData = getMetaData();
        if (metaData != null) {
            return metaData.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public long getMetaILong(String key) {
        return getMetaILong(key, 0);
    }

    /**
     * Manifest integers are stored as Integer, which Bundle.getLong would not return, so any
     * stored number is read and widened to long.
     */
    public long getMetaILong(String key, long defaultValue) {
        checkInit();
        Bundle metaData = getMetaData();
        if (metaData != null) {
            Object value = metaData.get(key);
            // For android:value="42" the stored Integer 42 returns 42L; a text value returns
            // defaultValue.
            return value instanceof Number ? ((Number) value).longValue() : defaultValue;
        }
        return defaultValue;
    }

    public int getMetaInt(String key) {
        return getMetaInt(key, 0);
    }

    public int getMetaInt(String key, int defaultValue) {
        checkInit();
        Bundle metaData = getMetaData();
        if (metaData != null) {
            // getInt also returns defaultValue when the stored value is not an Integer, such as a
            // Float or a String.
            return metaData.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public String getMetaString(String key) {
        return getMetaString(key, "");
    }

    public String getMetaString(String key, String defaultValue) {
        checkInit();
        Bundle metaData = getMetaData();
        if (metaData != null) {
            // Numeric or boolean manifest values are not Strings, so this returns defaultValue for
            // them; getAsString converts any type.
            return metaData.getString(key, defaultValue);
        }
        return defaultValue;
    }

    public Object get(String key) {
        checkInit();
        Bundle metaData = getMetaData();
        if (metaData != null) {
            return metaData.get(key);
        }
        return null;
    }

    public String getAsString(String key) {
        checkInit();
        Object value = get(key);
        try {
            // A missing key yields the text "null", not a null reference.
            return String.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getPackageName() {
        checkInit();
        try {
            // Flags of 0 read only the basic PackageInfo; a NameNotFoundException from the lookup
            // is caught below.
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception e) {
            showEx(e);
        }
        return "";
    }

    public int getVersionCode() {
        checkInit();
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            showEx(e);
        }
        return 1;
    }

    public String getVersionName() {
        checkInit();
        try {
            PackageInfo packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            showEx(e);
        }
        return "1.0";
    }


    /**
     * Runs at the start of each getter, so a missing init fails here rather than as a
     * NullPointerException on context.
     */
    private void checkInit() {
        if (context == null) {
            throw new UnsupportedOperationException("ManifestUtil 未初始化成功, 请检查Application生命周期中是否正确调用对应的方法");
        }
    }

    private static void showLog(String s){
    }

    /**
     * Empty body, so failures in the package-info getters produce no output; getMetaData also
     * prints the stack trace.
     */
    private static void showEx(Throwable e) {
    }

    private ManifestUtil() {
    }

    public static ManifestUtil getInstance() {
        return Holder.instance;
    }

    private static final class Holder {
        private static final ManifestUtil instance = new ManifestUtil();
    }
}
