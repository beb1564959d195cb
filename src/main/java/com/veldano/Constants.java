package com.veldano;

/**
 * 相关常量定义
 */
public class Constants {


    /**
     * wx login 1001；qq login 1002; guest login 1003；
     * 全部支持 1004
     */
    public static final int LOGIN_WX = 1001;
    public static final int LOGIN_QQ = 1002;
    public static final int LOGIN_GUEST = 1003;
    /**
     * Login codes are consecutive plain values, not bit flags. LOGIN_ALL must be compared
     * directly, never combined or masked.
     */
    public static final int LOGIN_ALL = 1004;

    /**
     * 用户
     */
    public static final int PLUGIN_TYPE_USER = 1;

    /**
     * 支付
     */
    public static final int PLUGIN_TYPE_PAY = 2;

    /**
     * 数据分析
     */
    public static final int PLUGIN_TYPE_ANALYTICS = 3;

    /**
     * 下载
     */
    public static final int PLUGIN_TYPE_DOWNLOAD = 4;
}
