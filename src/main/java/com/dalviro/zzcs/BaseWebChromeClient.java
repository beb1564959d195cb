/*
 * Handles page-level events from the X5 WebView: JavaScript alerts also appear as a long toast,
 * and console messages go to the debug log, with both still passed to the base client.
 */
package com.dalviro.zzcs;

import android.util.Log;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class BaseWebChromeClient extends WebChromeClient {


    private static final String TAG = "BaseWebChromeClient";

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Toast.makeText(view.getContext(),message,Toast.LENGTH_LONG).show();
        // The toast is only an extra; the alert and its JsResult are still left to the base
        // client's handling.
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(TAG, "onConsoleMessage:" + consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }
}
