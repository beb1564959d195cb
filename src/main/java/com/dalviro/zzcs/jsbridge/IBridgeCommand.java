package com.dalviro.zzcs.jsbridge;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;

/**
 * 针对JsBridge通讯指令的处理
 *
 * 主要功能：
 * 1.提供指令的对应的json参数的处理
 * 2.提供对应指令的执行
 */
public interface IBridgeCommand {

    /**
     * 指令的处理
     *
     * @param params    参数
     * @param callback  回调，执行完后可调用来回调通知
     */
    void exec(BaseWebView mWebView, JsonObject params, IBridgeInvokeWebProcess callback);

    /**
     * 获取回调的key，以便回调时的关联
     */
    String getCallbackKey(JsonObject params);
}
