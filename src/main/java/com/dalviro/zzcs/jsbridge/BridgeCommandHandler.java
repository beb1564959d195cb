/*
 * Serves as the main-process end of the IBridgeInvokeMainProcess Binder interface, with one shared
 * instance handed out by getInstance. A call brings a command name, its parameters as a JSON
 * string and a callback binder; handleBridgeInvoke logs them and looks the name up in a map that
 * is filled once in the constructor.
 */
package com.dalviro.zzcs.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.IBridgeInvokeMainProcess;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.command.LoginCommand;
import com.dalviro.zzcs.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public class BridgeCommandHandler extends IBridgeInvokeMainProcess.Stub {
    private static final String TAG = "BridgeCommandHandler";

    private Handler mHandle;
    private Map<String, IBridgeCommand> mCommandMap;//储存支持的所有指令，和指令的处理

    /**
     * Private so that the holder class below builds the only instance; the map is written here and
     * afterwards only read.
     */
    private BridgeCommandHandler() {
        mHandle = new Handler(Looper.getMainLooper());
        mCommandMap = new HashMap<>();
        mCommandMap.put("login", new LoginCommand());
    }

    /**
     * Loaded on the first getInstance call, so the instance is created lazily and only once, under
     * the JVM's class-initialization lock.
     */
    private static class BridgeCommandHandlerHolder {
        private static final BridgeCommandHandler instance = new BridgeCommandHandler();
    }

    /**
     * 单例获取
     */
    public static BridgeCommandHandler getInstance() {
        return BridgeCommandHandlerHolder.instance;
    }

    @Override
    public void handleBridgeInvoke(String command, final String params, final IBridgeInvokeWebProcess callback) throws RemoteException {
        Log.e(TAG, "handleBridgeInvoke[command:" + command + " ,params:" + params + "]");

        // containsKey separates an unregistered name from a name mapped to null, which HashMap
        // allows.
        if (mCommandMap.containsKey(command)) {//判断是否有实现
            IBridgeCommand bridgeCommand = mCommandMap.get(command);
            if (bridgeCommand == null) {//指令未实现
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

}
