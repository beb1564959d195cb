/*
 * Implements the adapter factory by building a new adapter of the requested kind on every call.
 * Nothing is cached, so two calls to the same method return different objects.
 */
package com.veldano.adapter.unrealized;

import com.veldano.adapter.IActivityAdapter;
import com.veldano.adapter.IAdapterFactory;
import com.veldano.adapter.IExtendAdapter;
import com.veldano.adapter.IPayAdapter;
import com.veldano.adapter.IPlatformAdapter;
import com.veldano.adapter.IUserAdapter;

/**
 * Fallback factory when no channel's factory can be made: its adapters only log.
 */
public class AdapterFactory implements IAdapterFactory {

    @Override
    public IActivityAdapter adtActivity() {
        // Each adt method returns a new instance, so state set on one adapter is not seen by the
        // object returned by the next call.
        return new ActivityAdapter();
    }

    @Override
    public IExtendAdapter adtExtend() {
        return new ExtendAdapter();
    }

    @Override
    public IPayAdapter adtPay() {
        return new PayAdapter();
    }

    @Override
    public IPlatformAdapter adtPlatform() {
        return new PlatformAdapter();
    }

    @Override
    public IUserAdapter adtUser() {
        return new UserAdapter();
    }
}
