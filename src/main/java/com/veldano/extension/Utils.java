/*
 * Static helpers. They read the manifest's meta-data and the version name, format a millisecond
 * timestamp, keep an activation flag in a private preferences file, and store the device's first
 * non-loopback IPv4 address in Constants.IPAddr. Lookup failures are logged and turned into null,
 * an empty string or no change. stampToDate is the exception: bad input throws.
 */
package com.veldano.extension;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.veldano.utils.LogUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class Utils {
    /**
     * The preferences file name and key are shared by activeRead and activeWrite. Renaming either
     * one makes a stored flag read as false again.
     */
    private static final String PREFS = "veldano";
    private static final String KEY_ACTIVE = "activated";

    /**
     * The manifest meta-data value as text, null when absent.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none. String.valueOf turns a non-string
            // value, such as the integer 5, into "5".
            Object value = ai.metaData == null ? null : ai.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("getMetaData: " + e.getMessage());
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("getVersionName: " + e.getMessage());
            // Returns an empty string rather than null when the package cannot be found.
            return "";
        }
    }

    /**
     * Milliseconds since the epoch, as text, to yyyy-MM-dd HH:mm:ss.
     */
    public static String stampToDate(String millis) {
        // Uses the device's default time zone and builds a new formatter on each call. For
        // example, "0" gives 1970-01-01 00:00:00 only when the zone is UTC. Non-numeric or null
        // input throws from Long.parseLong.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(millis)));
    }

    /**
     * Whether the server has already accepted the activation report.
     */
    public static boolean activeRead(Context context) {
        // Reads false until activeWrite has run at least once.
        return prefs(context).getBoolean(KEY_ACTIVE, false);
    }

    public static void activeWrite(Context context) {
        // apply writes to disk in the background. Nothing here ever sets the flag back to false.
        prefs(context).edit().putBoolean(KEY_ACTIVE, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Sets Constants.IPAddr to the device's own IPv4 address on its network interfaces.
     */
    public static void getNetIp() {
        try {
            // The first non-loopback IPv4 address found in enumeration order wins, and IPv6
            // addresses are skipped. If none is found, Constants.IPAddr keeps its old value.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        Constants.IPAddr = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during enumeration is only logged, and Constants.IPAddr stays as it
            // was.
            LogUtil.e("getNetIp: " + e.getMessage());
        }
    }
}
