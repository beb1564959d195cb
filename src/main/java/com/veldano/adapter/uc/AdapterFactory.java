/*
 * Hands out the UC SDK implementations of each adapter interface, creating a fresh object on every
 * call rather than caching one; the adapters keep no fields, so separate instances behave alike.
 */
package com.veldano.adapter.uc;

import com.veldano.adapter.IActivityAdapter;
import com.veldano.adapter.IAdapterFactory;
import com.veldano.adapter.IExtendAdapter;
import com.veldano.adapter.IPayAdapter;
import com.veldano.adapter.IPlatformAdapter;
import com.veldano.adapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {

    @Override
    public IActivityAdapter adtActivity() {
        return new UcActivityAdapter();
    }

    @Override
    public IExtendAdapter adtExtend() {
        // No extend adapter exists here; callers get null.
        return null;
    }

    @Override
    public IPayAdapter adtPay() {
        return new UcPayAdapter();
    }

    @Override
    public IPlatformAdapter adtPlatform() {
        return new UcPlatformAdapter();
    }

    @Override
    public IUserAdapter adtUser() {
        return new UcUserAdapter();
    }
}
