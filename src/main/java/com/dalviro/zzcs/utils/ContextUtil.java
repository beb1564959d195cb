/*
 * Hands out the GameApp instance as either a Context or an Application; the class keeps no state
 * and cannot be instantiated.
 */
package com.dalviro.zzcs.utils;

import android.app.Application;
import android.content.Context;

import com.dalviro.zzcs.GameApp;

public class ContextUtil {
    private ContextUtil() {

    }

    public static Context getContext() {
        return GameApp.getInstance();
    }

    public static Application getApplication() {
        return GameApp.getInstance();
    }
}
