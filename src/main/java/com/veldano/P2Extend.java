/*
 * Lazily created singleton that routes extension-function requests. Each method first notifies
 * plugins through PluginFactory at the AT_CALL_EXTEND_FUNCTION node. Every method except
 * callPlugin then hands the request to the adapter factory's extend adapter. The factory is read
 * once, when the instance is created.
 */
package com.veldano;

import android.app.Activity;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.utils.LogUtil;

/**
 * sdk扩展方法类
 */

public class P2Extend {

    private P2Extend() {
        this.adapterFactory = PluginFactory.getAdapterFactory();
    }

    /**
     * The instance, and with it the factory lookup, is created on the first getInstance call, and
     * class initialization guarantees this happens once across threads.
     */
    private static class P2ExtendHolder {
        private final static P2Extend instance = new P2Extend();
    }
    /**
     * Field initializers run before the constructor body, so this null is replaced by the factory
     * assigned in the constructor.
     */
    private IAdapterFactory adapterFactory = null;

    public static P2Extend getInstance() {
        return P2ExtendHolder.instance;
    }

    /**
     * 是否支持扩展功能
     */
    public boolean isFunctionSupported(int funcType) {
        return adapterFactory.adtExtend().isFunctionSupported(funcType);
    }

    /**
     * callPlugin
     */
    public void callPlugin(Activity act, int funcType, Object... args) {
        LogUtil.d( "callPlugin funcType: " + funcType);
        // Only notifies plugins; no adapter method is called.
        PluginFactory.getInstance().callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, act, funcType, args);
    }

    /**
     * 调用扩展功能
     */
    public String callFunction(Activity act, int funcType) {
        // Unlike the other variants, no args are passed to the plugins, and the returned string
        // comes from the adapter alone.
        PluginFactory.getInstance().callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION,act,funcType);
        return adapterFactory.adtExtend().callFunction(act, funcType);
    }

    /**
     * 调用扩展功能
     */
    public void callFunctionWithParams(Activity act, int funcType,Object... args) {
        PluginFactory.getInstance().callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION,act, funcType,args);
        adapterFactory.adtExtend().callFunctionWithParams(act, funcType,args);
    }

    /**
     * 调用扩展功能
     */
    public void callFunctionWithParamsCallBack(Activity act, int funcType,BaseCallBack cb, Object... args) {
        PluginFactory.getInstance().callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION,act, funcType,args);
        adapterFactory.adtExtend().callFunctionWithParamsCallBack(act, funcType,cb,args);
    }
}
