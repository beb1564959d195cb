package com.veldano.utils;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The device id: the IMEI where it may be read, else one kept in a file on external storage, so
 * that it outlives a reinstall.
 */
public class DeviceUtil {
    public static String deviceID = "";

    private static File idFile() {
        return new File(Environment.getExternalStorageDirectory(), "veldano/device_id.txt");
    }

    /**
     * Empty when the IMEI is not there or may not be read.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            LogUtil.e("getIMEI: " + e.getMessage());
            return "";
        }
    }

    /**
     * The saved id, empty when there is none.
     */
    public static String readStringFromFile(Context context) {
        File file = idFile();
        if (!file.exists()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int len = in.read(data);
            return len <= 0 ? "" : new String(data, 0, len, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            LogUtil.e("readStringFromFile: " + e.getMessage());
            return "";
        }
    }

    public static void writeStringToFile(Context context, String id) {
        File file = idFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(id.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.e("writeStringToFile: " + e.getMessage());
        }
    }

    /**
     * Takes the saved id when there is one; asks for no permission.
     */
    public static void initDeviceID(Context context) {
        String saved = readStringFromFile(context);
        if (!saved.isEmpty()) {
            deviceID = saved;
        }
    }
}
