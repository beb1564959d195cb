/*
 * Reacts to load failures in the X5 WebView. HTTPS certificate errors cancel the load. Both the
 * older code-based error callback and the newer request-based one log the failing URL and the
 * description under one tag before deferring to the base client.
 */
package com.dalviro.zzcs;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class BaseWebViewClient extends WebViewClient {


    private static final String TAG = "BaseWebViewClient";

    // https证书错误时中止加载
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
        // The handler is answered with cancel before the base method runs, so the load is refused
        // at this point rather than left to the default behaviour.
        handler.cancel();
        super.onReceivedSslError(webView, handler, sslError);
    }

    // 请求错误处理
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onReceivedError url: " + failingUrl);
        Log.e(TAG, "onReceivedError: " + description);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    // 请求错误处理
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError) {
        // The "2" suffix tells this request-based callback apart from the legacy one when reading
        // the log.
        Log.e(TAG, "onReceivedError2 url: " + request.getUrl());
        Log.e(TAG, "onReceivedError2: " + webResourceError.getDescription());
        super.onReceivedError(webView, request, webResourceError);
    }


}
