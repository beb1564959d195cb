/*
 * Application subclass that, at startup, fills the shared Constants from manifest meta-data and
 * the app's version name, then starts a background network IP lookup.
 */
package com.veldano.extension;

import android.app.Application;
import android.content.Context;

import com.veldano.P2Application;
import com.veldano.utils.DeviceUtil;

public class GameApp extends P2Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DeviceUtil.initDeviceID(this);
        //设置appid
        Constants.APPID = Utils.getMetaData(this, "G_APPID");
        // Removes every "appid=" occurrence, e.g. meta-data "appid=1001" becomes "1001".
        Constants.APPID = Constants.APPID.replaceAll("appid=", "");
        //设置渠道
        Constants.CHANNEL = Utils.getMetaData(this, "G_CHANNEL");
        //设置版本号
        Constants.APPVERSION = Utils.getVersionName(this);

        // The lookup runs on a new thread because Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取ip
                Utils.getNetIp();
            }
        }).start();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public Application getApplication() {
        // Returns this instance as the Application.
        return this;
    }
}
