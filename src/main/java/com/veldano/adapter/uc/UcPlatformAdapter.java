/*
 * Connects the UC SDK's init, login, logout and exit to the app's notifiers. init registers one
 * event receiver and then starts the SDK; the receiver's annotated methods turn SDK events into
 * notifier calls, and on login they store a new user holding the sid and start getUserID.
 * getUserID trades that sid on a worker thread for a user id from a server named in the asset
 * config, writing it onto the same user object that the pay adapter later reads.
 */
package com.veldano.adapter.uc;

import android.app.Activity;
import android.content.Context;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.veldano.P2Notifier;
import com.veldano.P2User;
import com.veldano.adapter.IPlatformAdapter;
import com.dalviro.zzcs.utils.HttpUtils;
import com.dalviro.zzcs.utils.IResponseCallBack;
import com.veldano.entity.P2AppInfo;
import com.veldano.entity.P2UserInfo;
import com.veldano.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UcPlatformAdapter implements IPlatformAdapter {

    private static final String TAG = "UcPlatformAdapter";

    @Override
    public void checkUpdate(Activity activity) {
    }

    @Override
    public void init(final Activity activity, P2AppInfo p2AppInfo) {

        LogUtil.e(TAG + " init");

        // Registered before initSdk so the init result events already have a receiver. The
        // receiver captures activity, which login success later uses to read the config.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(new SDKEventReceiver() {
            //Methods annotated with @Subscribe receive the SDK callbacks; the event id specifies the callback type.
            @Subscribe(event = 1)
            private void onInitSucc() {
                //init successed, callback
                LogUtil.e(TAG + " initSuccessed");
                // The init, login, logout and exit notifiers are used without null checks in this
                // receiver, so each must be set before its event can arrive.
                P2Notifier.getInstance().getInitNotifier().onSuccess();
            }

            @Subscribe(event = 2)
            private void onInitFailed(String data) {
                //init failed
                LogUtil.e(TAG + " init failed code = " + data);
                P2Notifier.getInstance().getInitNotifier().onFailed(data, "");
            }

            @Subscribe(event = 4)
            private void onLoginSucc(String sid) {
                //logined successed, callback
                LogUtil.e(TAG + " login success");
                // A fresh user replaces whatever was stored, so any earlier user id is gone until
                // the lookup fills in the new one. setUserInfo must come before getUserID, which
                // reads the current user to get the sid.
                P2UserInfo p2UserInfo = new P2UserInfo();
                p2UserInfo.setToken(sid);
                P2User.getInstance().setUserInfo(p2UserInfo);
                getUserID(activity);
                // Listeners hear of success at once, while the user id is still unset; it arrives
                // later on this same object.
                P2Notifier.getInstance().getLoginNotifier().onSuccess(p2UserInfo);
            }

            @Subscribe(event = 5)
            private void onLoginFailed(String desc) {
                //call login but login failed
                LogUtil.e(TAG + " login fail");
                P2Notifier.getInstance().getLoginNotifier().onFailed(desc, "");
            }

            // Order creation and leaving the pay page are received but passed to no notifier, so
            // the pay notifier hears nothing from here.
            @Subscribe(event = 7)
            private void onCreateOrderSucc(OrderInfo orderInfo) {
                //order created
            }

            @Subscribe(event = 8)
            private void onPayUserExit(OrderInfo orderInfo) {
                //user left the payment page
            }

            @Subscribe(event = 13)
            private void onLogoutSucc() {
                //cp logout
                LogUtil.e(TAG + " logout success");
                P2Notifier.getInstance().getLogoutNotifier().onSuccess();
            }

            @Subscribe(event = 14)
            private void onLogoutFailed() {
                //call logout but fail
                LogUtil.e(TAG + "  logout fail");
                P2Notifier.getInstance().getLogoutNotifier().onFailed("", "");
            }

            @Subscribe(event = 15)
            private void onExit(String desc) {
                //user confirmed exit, terminate the game
                LogUtil.e(TAG + "  exit succ");
                // Listeners run before System.exit ends the process, so they must finish their
                // work synchronously.
                P2Notifier.getInstance().getExitNotifier().onSuccess();
                System.exit(0);
            }

            @Subscribe(event = 16)
            private void onExitCanceled(String desc) {
                //user choose do not exit, need ignore
            }
        });

        ParamInfo gameParamInfo = new ParamInfo();
        // appID must be a decimal integer string; otherwise Integer.valueOf throws
        // NumberFormatException, which the catch below does not cover, so it reaches the caller.
        gameParamInfo.setGameId(Integer.valueOf(p2AppInfo.getAppID()));
        gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        sdkParams.put("pullup_info", activity);
        // If the SDK refuses init for lack of an activity, the exception is only printed and the
        // init notifier is not called from here.
        try {
            UCGameSdk.defaultSdk().initSdk(activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exit(Activity activity) {
        LogUtil.e(TAG + " exit");
        try {
            // The outcome arrives as event 15 or 16; null is passed as the SDK's parameters.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Getting the user id from server
     *
     * @param activity
     */
    public void getUserID(final Activity activity) {
        // Each call starts a new thread. A response sets the user id on the user whose sid was
        // sent, so a late one never lands on a newer login's user.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The config must hold signServer, pid and appid; getString throws on any
                    // missing key and the outer catch ends the thread with no request sent.
                    // Without a readable config the three values stay empty.
                    JSONObject configObj = getAssetsConfig(activity);
                    String checkSignURL = "";
                    String PID = "";
                    String APPID = "";
                    if (configObj != null) {
                        checkSignURL = configObj.getString("signServer");
                        PID = configObj.getString("pid");
                        APPID = configObj.getString("appid");
                    }
                    HashMap<String, String> params = new HashMap<>();
                    final P2UserInfo sidUser = P2User.getInstance().getUserInfo();
                    params.put("uc_sid", sidUser.getToken());
                    params.put("appid", APPID);
                    params.put("pid", PID);
                    HttpUtils.makeRequest(checkSignURL, params, new IResponseCallBack() {
                        @Override
                        public void onCheckSuccess(String result) {
                            LogUtil.e(TAG + " onCheckSuccess: " + result);
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                // A reply without uid, or one that is not JSON, leaves the user id
                                // unchanged (empty after a fresh login), so a later pay call takes
                                // the lookup branch again.
                                String userID = jsonObj.getString("uid");
                                sidUser.setUserID(userID);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCheckFailed(String error) {
                            LogUtil.e(TAG + " onCheckFailed: " + error);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Getting the config file from assets
     *
     * @param activity
     * @return get json obj
     */
    private JSONObject getAssetsConfig(Activity activity) {
        // Returns null when the asset text is not a JSON object, including the fixed message
        // readAssetsTxt gives on a read error.
        String content = readAssetsTxt(activity, "assets/config/config");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads txt plus .txt from the app's assets in a single read sized by available(), decoding
     * UTF-8; an IOException yields a fixed non-JSON message instead of content.
     */
    private String readAssetsTxt(Context context, String txt) {
        String result = "";
        try {
            InputStream is = context.getAssets().open(txt + ".txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            result = new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "读取错误，请检查文件名";
        }
        return result;
    }
}
