/*
 * A lazily created singleton that forwards each payment to the pay adapter of the channel's
 * adapter factory.
 */
package com.veldano;

import android.app.Activity;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;
import com.veldano.plugin.PluginFactory;
import com.veldano.utils.LogUtil;

/**
 * Payment, delegated to the channel's pay adapter.
 */
public class P2Pay {

    private IAdapterFactory adapterFactory = null;

    /**
     * The holder class is initialized on the first getInstance call, and the JVM's class
     * initialization creates the instance only once.
     */
    private static class P2PayHolder {
        private static final P2Pay instance = new P2Pay();
    }

    private P2Pay() {
        // The factory is looked up once, when the singleton is built, and is kept for every later
        // payment.
        adapterFactory = PluginFactory.getAdapterFactory();
    }

    public static P2Pay getInstance() {
        return P2PayHolder.instance;
    }

    public void pay(Activity activity, P2OrderInfo orderInfo, P2RoleInfo roleInfo) {
        LogUtil.d("P2Platform pay");
        // The factory is asked for its pay adapter again on every payment.
        adapterFactory.adtPay().pay(activity, orderInfo, roleInfo);
    }
}
