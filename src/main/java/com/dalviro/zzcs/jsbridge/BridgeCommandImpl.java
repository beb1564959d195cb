/*
 * Gives bridge commands a shared getCallbackKey: the string stored under "bridgeCallback" in the
 * parsed params, or null when the params or that key is absent.
 */
package com.dalviro.zzcs.jsbridge;

import com.google.gson.JsonObject;

public abstract class BridgeCommandImpl implements IBridgeCommand {
    @Override
    public String getCallbackKey(JsonObject params) {
        if (params == null) {
            return null;
        }
        if (params.get("bridgeCallback") == null) {
            return null;
        }
        return params.get("bridgeCallback").getAsString();
    }
}
