/*
 * Stand-in for the Oasis sign-in and billing SDK. It shows no UI and reaches no server: init
 * checks the app id and key, each login is a new account session, a payment is recorded and left
 * unpaid, an exit is confirmed. Answers come on the main thread, as the SDK's do, and every call
 * is logged under the tag OasisSDK.
 */
package com.oasissdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.oasissdk.model.LoginMessageinfo;
import com.oasissdk.model.PaymentInfo;

import java.util.Arrays;
import java.util.UUID;

public class OasisSDK {
    private static final String TAG = "OasisSDK";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static UserApiListenerInfo userListener;

    private static void answer(Runnable runnable) {
        main.post(runnable);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void initInterface(Activity activity, final int appId, final String appKey, final InitListener listener) {
        Log.i(TAG, "initInterface appId=" + appId + " appKey=" + appKey);
        answer(new Runnable() {
            @Override
            public void run() {
                if (appId != 0 && !TextUtils.isEmpty(appKey)) {
                    listener.Success("appId " + appId);
                } else {
                    listener.fail("no app id or key");
                }
            }
        });
    }

    public static void login(Activity activity, int appId, String appKey, final ApiListenerInfo listener) {
        final LoginMessageinfo info = new LoginMessageinfo("success", "login ok", newId().substring(0, 10), newId(), newId(),
                String.valueOf(System.currentTimeMillis() / 1000));
        Log.i(TAG, "login appId=" + appId + " uid=" + info.getUid());
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(info);
            }
        });
    }

    /**
     * What the SDK's own account UI does when the player signs out there.
     */
    public static void userLogout() {
        Log.i(TAG, "user signed out");
        answer(new Runnable() {
            @Override
            public void run() {
                userListener.onLogout(null);
            }
        });
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userListener = listener;
    }

    public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
        Log.i(TAG, "payment " + info + ": unpaid");
    }

    public static void setExtData(Context context, String type, String... data) {
        Log.i(TAG, "setExtData " + type + " " + Arrays.toString(data));
    }

    public static void exit(Activity activity, final ExitListener listener) {
        Log.i(TAG, "exit");
        answer(new Runnable() {
            @Override
            public void run() {
                listener.ExitSuccess("exit confirmed");
            }
        });
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
