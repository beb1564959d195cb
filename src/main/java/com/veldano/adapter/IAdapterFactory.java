package com.veldano.adapter;

/**
 * A channel's adapters; PluginFactory loads com.veldano.adapter.<channel>.AdapterFactory.
 */
public interface IAdapterFactory {
    IActivityAdapter adtActivity();

    IExtendAdapter adtExtend();

    IPayAdapter adtPay();

    IPlatformAdapter adtPlatform();

    IUserAdapter adtUser();
}
