/*
 * Application subclass of the OasisSDK base that initialises ManifestUtil with itself and records
 * itself for the static getInstance() accessor.
 */
package com.dalviro.zzcs;

import android.content.Context;

import com.dalviro.zzcs.utils.ManifestUtil;
import com.oasissdk.common.OasisApplication;

public class GameApp extends OasisApplication {

    private static GameApp mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public static GameApp getInstance() {
        // Returns null until onCreate has run.
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ManifestUtil.getInstance().init(this);
        mApplication = this;
    }

}
