/*
 * Backend for update checks, initialisation and exit, called by P2Platform's matching methods.
 */
package com.veldano.adapter;

import android.app.Activity;

import com.veldano.entity.P2AppInfo;

public interface IPlatformAdapter {
    void checkUpdate(Activity activity);

    void init(Activity activity, P2AppInfo p2AppInfo) ;

    void exit(Activity activity);
}
