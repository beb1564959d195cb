package com.dalviro.zzcs.command;

import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.GameActivity;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.jsbridge.BridgeCommandImpl;

/**
 * The page's exit: the same SDK exit flow as the Back key.
 */
public class ExitCommand extends BridgeCommandImpl {
    private static final String TAG = "ExitCommand";

    @Override
    public void exec(BaseWebView webView, JsonObject jsonObject, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        ((GameActivity) webView.getContext()).exit();
    }
}
