/*
 * Starts a UC SDK payment in two hops: a worker thread posts the order to a signing server, then
 * the server's order id and signature go into the SDK pay call on the UI thread. The signing URL
 * and pid come from a JSON config in the app's assets; when the config gives no URL, it is derived
 * from the order's callback URL. The current user's id must already be known, or a user-id lookup
 * is started and no payment is made.
 */
package com.veldano.adapter.uc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.veldano.P2Notifier;
import com.veldano.P2User;
import com.veldano.adapter.IPayAdapter;
import com.dalviro.zzcs.utils.HttpUtils;
import com.dalviro.zzcs.utils.IResponseCallBack;
import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;
import com.veldano.entity.P2UserInfo;
import com.veldano.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UcPayAdapter implements IPayAdapter {

    private static final String TAG = "UcPayAdapter";

    /**
     * Returns without doing anything when no user is stored. Neither early branch reports to the
     * pay notifier, so after a missing id the caller has to call pay again once the lookup has set
     * it.
     */
    @Override
    public void pay(final Activity activity, final P2OrderInfo p2OrderInfo, final P2RoleInfo p2RoleInfo) {
        LogUtil.e(TAG + " pay :" + p2OrderInfo.getAmount());
        P2UserInfo userInfo = P2User.getInstance().getUserInfo();
        if (userInfo != null) {
            final String userID = userInfo.getUserID();
            // An empty id starts a fresh lookup from the stored sid instead, and this payment is
            // dropped.
            if (TextUtils.isEmpty(userID))
                new UcPlatformAdapter().getUserID(activity);
            else {
                JSONObject configObj = getAssetsConfig(activity);
                String checkSignURL_P = "";
                String PID_P = "";
                // With no config both values stay empty; optString also yields empty for a missing
                // key, so neither case throws.
                if (configObj != null) {
                    checkSignURL_P = configObj.optString("signServer2");
                    PID_P = configObj.optString("pid");
                }
                // Fallback: keep the callback URL up to its last slash and append pay.aspx, e.g.
                // x/y/notify becomes x/y/pay.aspx.
                if (TextUtils.isEmpty(checkSignURL_P))
                    checkSignURL_P = p2OrderInfo.getCallbackUrl().substring(0, p2OrderInfo.getCallbackUrl().lastIndexOf("/")) + "/pay.aspx";
                final String checkSignURL = checkSignURL_P;
                final String PID = PID_P;
                // The network request runs off the calling thread; pay returns before the signing
                // server answers.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Request body for the signing server; ext_info is sent here and later
                        // handed to the SDK as callbackInfo, so both see the same value.
                        Map<String, String> orderParams = new HashMap<>();
                        orderParams.put("AMOUNT", p2OrderInfo.getAmount());
                        orderParams.put("ACCOUNT_ID", userID);
                        orderParams.put("appId", p2OrderInfo.getAppID());
                        orderParams.put("pid", PID);
                        orderParams.put("sid", p2RoleInfo.getServerID());
                        orderParams.put("ext_info", p2OrderInfo.getExtInfo1());
                        LogUtil.e(TAG + " run: [url:" + checkSignURL + ", params:" + orderParams + "]");
                        // onCheckFailed only logs, so a failed request reaches no notifier and the
                        // pay page never opens.
                        HttpUtils.makeRequest(checkSignURL, orderParams, new IResponseCallBack() {
                            @Override
                            public void onCheckSuccess(String result) {
                                LogUtil.e(TAG + " onCheckSuccess: " + result);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Both fields are required. If either is missing, getString
                                    // throws, the pay page never opens and the pay notifier is
                                    // told of the failure.
                                    final String cpOrderIDServer = jsonObject.getString("CP_ORDER_ID");
                                    final String sign = jsonObject.getString("SIGN");
                                    // The SDK call is posted to the activity's UI thread because
                                    // this callback follows a request started on a worker thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SDKParams sdkParams = new SDKParams();
                                            sdkParams.put("amount", p2OrderInfo.getAmount());
                                            // The server's order id, not the one in p2OrderInfo,
                                            // is what the SDK receives; the server's sign is
                                            // passed unchanged with type MD5.
                                            sdkParams.put("cpOrderId", cpOrderIDServer);
                                            sdkParams.put("accountId", userID);
                                            sdkParams.put("signType", "MD5");
                                            sdkParams.put("callbackInfo", p2OrderInfo.getExtInfo1());
                                            sdkParams.put("sign", sign);
                                            LogUtil.e(TAG + " sdkParams:" + sdkParams.toString());
                                            try {
                                                UCGameSdk.defaultSdk().pay(activity, sdkParams);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (P2Notifier.getInstance().getPayNotifier() != null) {
                                        // The failure carries the raw server reply and the
                                        // caller's own order id.
                                        P2Notifier.getInstance().getPayNotifier().onFailed(e.getMessage(), result, p2OrderInfo.getCpOrderID());
                                    }
                                }
                            }

                            @Override
                            public void onCheckFailed(String error) {
                                LogUtil.e(TAG + " onCheckFailed: " + error);
                            }
                        });
                    }
                }).start();
            }
        }
    }


    /**
     * Getting the config file from assets
     *
     * @param activity
     * @return get json obj
     */
    private JSONObject getAssetsConfig(Activity activity) {
        // Returns null when the asset text is not a JSON object, which includes the fixed message
        // readAssetsTxt returns on a read error.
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
     * Opens txt plus .txt from the app's assets, reads it in one call into a buffer sized by
     * available(), and decodes it as UTF-8; an IOException yields a fixed non-JSON message instead
     * of content.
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
