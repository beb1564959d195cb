/*
 * Routes bridge messages from a BaseWebView to command objects inside the same process, through
 * one shared instance. sendCommand drops a null message or one with an empty command name.
 * executeCommand then parses the params string and calls exec on the command registered under that
 * exact name. Each call gets its own BridgeCallback, so whatever a command reports back goes to
 * postBridgeCallback on the web view that sent the message. The name-to-command map is filled once
 * in the constructor and only read afterwards.
 */
package com.dalviro.zzcs.jsbridge;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.command.ExitCommand;
import com.dalviro.zzcs.command.LoginCommand;
import com.dalviro.zzcs.command.LogoutCommand;
import com.dalviro.zzcs.command.PayCommand;
import com.dalviro.zzcs.command.RoleInfoCommand;
import com.dalviro.zzcs.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class JsBridgeInvokeDispatcher {
    private static final String TAG = "JsBridgeInvokeDispatche";
    private Map<String, IBridgeCommand> mCommandMap;//储存支持的所有指令，和指令的处理

    private JsBridgeInvokeDispatcher() {
        mCommandMap = new HashMap<>();

        // Lookup is exact and case-sensitive, so a message must name "jslogin", not "login" as
        // BridgeCommandHandler's map uses.
        mCommandMap.put("jslogin", new LoginCommand());
        mCommandMap.put("jsrole", new RoleInfoCommand());
        mCommandMap.put("jspay", new PayCommand());
        mCommandMap.put("jslogout", new LogoutCommand());
        mCommandMap.put("jsexit", new ExitCommand());
    }

    private static class JsBridgeInvokeDispatcherHandler {
        private static final JsBridgeInvokeDispatcher instance = new JsBridgeInvokeDispatcher();
    }

    /**
     * 单例获取
     */
    public static JsBridgeInvokeDispatcher getInstance() {
        return JsBridgeInvokeDispatcherHandler.instance;
    }

    /**
     * 向webView发送jsbridge指令
     */
    public void sendCommand(BaseWebView mWebView, JsBridgeMessage jsBridgeParam) {
        Log.d(TAG, "sendCommand(), message: " + jsBridgeParam);
        if (checkMessage(jsBridgeParam)) {
            executeCommand(mWebView, jsBridgeParam);
        }
    }

    /**
     * 检查参数
     */
    private Boolean checkMessage(JsBridgeMessage jsBridgeParam) {
        if (jsBridgeParam == null) {
            Log.e(TAG, "send(), jsBridgeParam is null");
            return false;
        }

        if (TextUtils.isEmpty(jsBridgeParam.getCommand())) {
            Log.e(TAG, "send(), jsBridgeParam.commend is null");
            return false;
        }

        return true;
    }

    /**
     * 执行指令
     */
    private void executeCommand(final BaseWebView mWebView, JsBridgeMessage jsBridgeParam) {
        BridgeCallback callback = new BridgeCallback(mWebView);

        String command = jsBridgeParam.getCommand();
        String params = jsBridgeParam.getParams();

        Log.e(TAG, "handleBridgeInvoke[command:" + command + " ,params:" + params + "]");

        // containsKey separates an unregistered name from a key mapped to null, which HashMap
        // allows.
        if (mCommandMap.containsKey(command)) {//判断是否有实现
            IBridgeCommand bridgeCommand = mCommandMap.get(command);
            if (bridgeCommand != null) {//指令实现
                // Empty params arrive as a null JsonObject, so each exec must accept null;
                // getCallbackKey in BridgeCommandImpl already returns null for it.
                bridgeCommand.exec(mWebView, parseParams(params), callback);
            } else {//指令未实现
                Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not empty!");
            }
        } else {//不支持的指令
            Log.e(TAG, "handleBridgeInvoke, command:" + command + " is not register!");
        }
    }

    /**
     * 解析json
     */
    private JsonObject parseParams(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        return GsonUtil.fromJson(params, JsonObject.class);
    }

    /**
     * An AIDL stub, so the same object can also be passed to another process as an
     * IBridgeInvokeWebProcess; as an inner class it also keeps a reference to the dispatcher.
     */
    class BridgeCallback extends IBridgeInvokeWebProcess.Stub {

        private BaseWebView mWebView;

        public BridgeCallback(BaseWebView mWebView) {
            this.mWebView = mWebView;
        }

        @Override
        public void handleBridgeCallback(String callbackName, String jsonMessage) throws RemoteException {
            // Forwards the name and JSON unchanged on whatever thread the call arrives on; a
            // cross-process call comes in on a binder thread.
            mWebView.postBridgeCallback(callbackName, jsonMessage);
        }
    }

}
