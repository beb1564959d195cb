/*
 * Mutable process-wide static strings; GameApp.onCreate overwrites CHANNEL, APPID and APPVERSION
 * at startup, while LOGURL holds a fixed log endpoint.
 */
package com.veldano.extension;

public class Constants {
	/**
     * IP地址
     */
    public static String IPAddr = "";

    /**
     * 渠道
     */
    public static String CHANNEL = "";
    
    /**
     * appid
     */
    public static String APPID = "";
    
    /**
     * 版本号
     */
    public static String APPVERSION = "";

	/**
     * 访问网址
     */
    public static String LOGURL = "http://logs.example/GameStatsHttpLog/write.jsp";
}
