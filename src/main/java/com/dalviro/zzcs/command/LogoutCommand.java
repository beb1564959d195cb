/*
 * Handles the page's logout bridge call: it runs Constant.clear() and then, on the UI thread of
 * the WebView's host Activity, calls window.jsBridge.jslogout() in the page. The callback is never
 * used, so no bridge answer is sent.
 */
package com.dalviro.zzcs.command;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.Constant;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.jsbridge.BridgeCommandImpl;

public class LogoutCommand extends BridgeCommandImpl {
    private static final String TAG = "LogoutCommand";

    @Override
    public void exec(final BaseWebView webView, JsonObject jsonObject, final IBridgeInvokeWebProcess callback) {
        Log.d(TAG,"logoutSuccess");


        // The context is later cast to Activity for runOnUiThread, so the WebView must be hosted
        // by an Activity.
        final Context context = webView.getContext();
        Constant.clear();
        if (webView != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:window.jsBridge.jslogout()",null);
                }
            });
        }
    }
}
