/*
 * Supplies the AIR native-extension context as one shared instance, created through the holder
 * idiom, whose function map exposes a single entry point to ActionScript; the activity result and
 * lifecycle callbacks it receives are accepted and ignored.
 */
package com.veldano.extension;

import android.content.Intent;

import com.adobe.air.BaseContext;
import com.adobe.fre.FREFunction;
import com.veldano.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class VELDANOContext extends BaseContext {

    private static final String TAG = "P2SDKContext";

    /**
     * 静态内部类实现单例模式
     */
    private static class VELDANOContextHolder {
        /**
         * The holder class loads on the first getInstance call, so the JVM's class initialisation
         * creates this instance exactly once without explicit locking.
         */
        private final static VELDANOContext instance = new VELDANOContext();
    }
    
    public static VELDANOContext getInstance() {
        return VELDANOContextHolder.instance;
    }
    
    @Override
    public Map<String, FREFunction> getFunctions() {
        LogUtil.e("VELDANOContext Enter getFunctions ...");
        // A new map is built on each call. "ANEUtils" is the only name the ActionScript side can
        // call, and it maps to VELDANOFunction.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("ANEUtils", VELDANOFunction.getInstance());
        return functionMap;
    }

    @Override
    public void extensionActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void extensionOnDestroy() {
    }

    @Override
    public void extensionOnPause() {
    }

    @Override
    public void extensionOnRestart() {
    }

    @Override
    public void extensionOnResume() {
    }

    @Override
    public void extensionOnStart() {
    }

    @Override
    public void extensionOnStop() {
    }
}
