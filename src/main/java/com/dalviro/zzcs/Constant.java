/*
 * Holds process-wide mutable state: the app ID and key that GameActivity reads from manifest
 * metadata, the current role and server details, and the runtime permissions list. clear() resets
 * isEnterGame and the role and server fields but leaves appID, appKey and pid untouched.
 */
package com.dalviro.zzcs;

import android.Manifest;

public class Constant {

    public static int appID = 0;

    public static String appKey = "";

    public static boolean isEnterGame = true;

    public static String pid = "";
    public static String roleID = "";
    public static String roleName = "";
    public static String serverID = "";
    public static String serverName = "";
    public static String roleLevel = "";
    public static final String[] ALL_PER = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入存储卡
            Manifest.permission.READ_PHONE_STATE,//获取手机状态
    };

    public static void clear(){
        isEnterGame = true;
        roleID = "";
        roleName = "";
        serverID = "";
        serverName = "";
        roleLevel = "";
    }
}
