package com.dalviro.zzcs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.dalviro.zzcs.jsbridge.JsBridgeInvokeDispatcher;
import com.dalviro.zzcs.jsbridge.JsBridgeMessage;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The game page's web view. The page calls window.nativeBridge.sendCommand(command, paramsJson);
 * each reply runs the page's function named by the call's bridgeCallback with the result JSON.
 */
public class BaseWebView extends WebView {
    private static final String TAG = "BaseWebView";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new NativeBridge(), "nativeBridge");
    }

    public void setCustomWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    public void setCustomWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }

    /**
     * Hands a command's result to the page's callback, on the UI thread.
     */
    public void postBridgeCallback(final String callbackKey, final String json) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("javascript:" + callbackKey + "(" + json + ")", null);
            }
        });
    }

    @Override
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        Log.d(TAG, "evaluateJavascript: " + script);
        super.evaluateJavascript(script, callback);
    }

    /**
     * Called by the page's script on a background thread; commands run on the UI thread.
     */
    public class NativeBridge {
        @JavascriptInterface
        public void sendCommand(final String command, final String params) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    JsBridgeInvokeDispatcher.getInstance().sendCommand(BaseWebView.this, new JsBridgeMessage(command, params));
                }
            });
        }
    }
}
