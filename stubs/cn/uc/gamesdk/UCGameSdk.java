/*
 * Stand-in for the UC sign-in and billing SDK. It shows no UI and reaches no server: init checks
 * the game id, login opens a session with a new sid, a payment is recorded and left unpaid (the
 * player leaves the pay page), an exit is confirmed. Results reach the registered receivers'
 * @Subscribe(event = N) methods on the main thread, as the SDK's callbacks come; every call is
 * logged under the tag UCGameSdk.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final UCGameSdk sdk = new UCGameSdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();
    private boolean initialised;
    private String sid;

    public static UCGameSdk defaultSdk() {
        return sdk;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        need(activity, "initSdk", params);
        ParamInfo info = (ParamInfo) params.get("gameParams");
        if (info != null && info.getGameId() > 0) {
            initialised = true;
            send(1);
        } else {
            send(2, "bad game id: " + info);
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        needInit(activity, "login", params);
        sid = UUID.randomUUID().toString().replace("-", "");
        send(4, sid);
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        needInit(activity, "logout", params);
        if (sid != null) {
            sid = null;
            send(13);
        } else {
            send(14);
        }
    }

    public void submitRoleData(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
        needInit(activity, "submitRoleData", params);
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        needInit(activity, "pay", params);
        Log.i(TAG, "pay left unpaid");
        send(8, new OrderInfo(params));
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
        need(activity, "exit", params);
        send(15, "exit confirmed");
    }

    private void need(Activity activity, String call, SDKParams params) throws AliLackActivityException {
        Log.i(TAG, call + " " + params);
        if (activity == null) {
            throw new AliLackActivityException();
        }
    }

    private void needInit(Activity activity, String call, SDKParams params) throws AliLackActivityException, AliNotInitException {
        need(activity, call, params);
        if (!initialised) {
            throw new AliNotInitException();
        }
    }

    /**
     * Calls each receiver's methods subscribed to the event, with as many of the args as they take.
     */
    private void send(final int event, final Object... args) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (SDKEventReceiver receiver : receivers) {
                    for (Method method : receiver.getClass().getDeclaredMethods()) {
                        Subscribe subscribe = method.getAnnotation(Subscribe.class);
                        if (subscribe == null || subscribe.event() != event) {
                            continue;
                        }
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, Arrays.copyOf(args, method.getParameterCount()));
                        } catch (ReflectiveOperationException e) {
                            Log.e(TAG, "event " + event, e);
                        }
                    }
                }
            }
        });
    }
}
