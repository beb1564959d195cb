/*
 * Bound service whose onBind returns the one BridgeCommandHandler for every bind request, so all
 * clients share its command map.
 */
package com.dalviro.zzcs.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalviro.zzcs.jsbridge.BridgeCommandHandler;

public class BridgeCommandService extends Service{
    @Override
    public IBinder onBind(Intent intent) {
        return BridgeCommandHandler.getInstance();
    }
}
