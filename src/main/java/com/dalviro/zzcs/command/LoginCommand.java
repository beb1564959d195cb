/*
 * Handles the page's login bridge call. It initialises the game SDK, runs the SDK login, and
 * checks the returned session against a login-check server. It then answers the page with a JSON
 * result under the request's callback key. Control runs exec, doInitRequest, the SDK init
 * listener, login, the SDK login listener, a background thread that sends the signed check, and
 * finally loginFinished, which moves back to the UI thread to deliver the answer. Static fields of
 * Constant are shared: pid is set here and sent in the check, the app id and key are read, and
 * isEnterGame is set once an answer is delivered.
 */
package com.dalviro.zzcs.command;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.Constant;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.SDKCallBack;
import com.dalviro.zzcs.jsbridge.BridgeCommandImpl;
import com.dalviro.zzcs.utils.GsonUtil;
import com.dalviro.zzcs.utils.HttpUtils;
import com.dalviro.zzcs.utils.IResponseCallBack;
import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.InitListener;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.common.UserApiListenerInfo;
import com.oasissdk.model.LoginMessageinfo;
import com.tencent.smtt.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCommand extends BridgeCommandImpl {
    private static final String TAG = "LoginCommand";
    //登录校验接口地址
    private static final String SDKServer = "https://login.example/oasisgame/CheckLogin.aspx";
    /**
     * Entry point for the bridge call. pid, when sent, is stored in Constant.pid first so the
     * later login check carries it. Without a non-empty callback key and a non-null callback, the
     * request is only logged and the page gets no answer.
     */
    @Override
    public void exec(BaseWebView webView, JsonObject jsonObject, final IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");
        //游戏渠道号
        if(jsonObject.has("pid")){
            Constant.pid = jsonObject.get("pid").getAsString();
        }
        final String callbackKey = getCallbackKey(jsonObject);
        if (!TextUtils.isEmpty(callbackKey) && callback != null) {

            doInitRequest(webView,callbackKey,callback);
        }else{
            Log.d(TAG,"LoginCommand exec(), callback is empty! ");
        }
    }

    /**
     * Runs one SDK login attempt and reports through callBack.loginFinished with a JSON string.
     * When the check server returns code 0, it sends code 1 plus appid, user_id and notverify, the
     * last two both holding the uid. Every other case sends code 999 with the SDK's login message.
     * Constant.clear() runs at the start of each attempt, retries included.
     */
    private void login(final Activity activity,final SDKCallBack callBack){
        Constant.clear();

        OasisSDK.login(activity, Constant.appID, Constant.appKey, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object o) {
                // A null result object ends the flow here, so loginFinished is never called and
                // the page gets no answer.
                if(o != null){
                    LoginMessageinfo loginMessageinfo = (LoginMessageinfo)o;
                    // A "fail" result starts a fresh login attempt with the same activity and
                    // callback; there is no retry limit, so this repeats until the SDK reports
                    // another result.
                    if(loginMessageinfo.getResult().equals("fail")){
                        login(activity,callBack);
                        return;
                    }
                    final String result = loginMessageinfo.getResult();
                    final String msg = loginMessageinfo.getMsg();
                    final String gametoken = loginMessageinfo.getGametoken();
                    final String time = loginMessageinfo.getTime();
                    final String uid = loginMessageinfo.getUid();
                    final String sessid = loginMessageinfo.getSessid();
                    Log.i("kk","登录结果:"+result+"|msg"+msg+"|time"+time+"|uid"+uid);
                    // The signature input joins appID, uid, gametoken, sessid, time and appKey in
                    // that order with no separators. For example, appID "10", uid "u1", gametoken
                    // "t", sessid "s", time "99" and appKey "k" give "10u1ts99k", whose MD5 is
                    // sent as sign. Changing the order or any part changes the signature.
                    final String toSignStr = Constant.appID + uid + gametoken + sessid + time + Constant.appKey;
                    // The success payload is built before the check but is only sent if the server
                    // answers code 0.
                    final Map resMap = new HashMap();
                    resMap.put("code",1);
                    resMap.put("appid",Constant.appID);
                    resMap.put("user_id",uid);
                    resMap.put("notverify",uid);
                    // The check request is started from a new thread rather than the SDK
                    // listener's thread. Its outcome returns through IResponseCallBack, and
                    // loginFinished is called on whatever thread that callback uses.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HashMap<String,String> params = new HashMap<>();
                            params.put("appid",""+Constant.appID);
                            params.put("uid",uid);
                            params.put("token",gametoken);
                            params.put("time",time);
                            params.put("sessid",sessid);
                            params.put("pid",Constant.pid);
                            params.put("sign", Md5Utils.getMD5(toSignStr));
                            HttpUtils.makeRequest(SDKServer, params,new IResponseCallBack() {
                                @Override
                                public void onCheckSuccess(String server_response) {
                                    Log.i(TAG,"onCheckSuccess: "+server_response);
                                    try {
                                        // Only the server's integer code decides the outcome. A
                                        // code other than 0, a missing code, or unparsable text
                                        // each lead to code 999, the last two through the
                                        // JSONException branch.
                                        JSONObject jsonObject = new JSONObject(server_response);
                                        int code = jsonObject.getInt("code");
                                        if(code==0){
                                            callBack.loginFinished(GsonUtil.toJson(resMap));
                                        }else{
                                            // msg here is the SDK login message captured above,
                                            // not text from the check server.
                                            Map map = new HashMap<>();
                                            map.put("code",999);
                                            map.put("msg",msg);
                                            String responseStr = GsonUtil.toJson(map);
                                            callBack.loginFinished(responseStr);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Map map = new HashMap<>();
                                        map.put("code",999);
                                        map.put("msg",msg);
                                        String responseStr = GsonUtil.toJson(map);
                                        callBack.loginFinished(responseStr);
                                    }
                                }

                                // A failed request is answered the same way as a rejected check:
                                // code 999 with the SDK login message.
                                @Override
                                public void onCheckFailed(String server_response) {
                                    Log.i(TAG,"onCheckFailed: "+server_response);
                                    Map map = new HashMap<>();
                                    map.put("code",999);
                                    map.put("msg",msg);
                                    String responseStr = GsonUtil.toJson(map);
                                    callBack.loginFinished(responseStr);
                                }
                            });
                        }
                    }).start();
                }
            }
        });
    }

    /**
     * Initialises the SDK and chains into login on success. The WebView's context must be an
     * Activity, since it is cast and used to post work to the UI thread. onCreate is called before
     * initInterface, and both initialisation and the logout listener setup run on the UI thread.
     * The logout listener is set again each time this method runs.
     */
    private void doInitRequest(final BaseWebView webView,final String callbackKey,final IBridgeInvokeWebProcess callback){

        final Activity activity = (Activity) webView.getContext();
        OasisSDK.onCreate(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //初始化
                OasisSDK.initInterface(activity, Constant.appID, Constant.appKey, new InitListener() {
                    @Override
                    public void fail(String s) {
                        // An init failure is answered with code 999 and the SDK's message, as a
                        // failed login check is.
                        Log.i("kk",s);
                        Map map = new HashMap<>();
                        map.put("code",999);
                        map.put("msg",s);
                        try {
                            callback.handleBridgeCallback(callbackKey, GsonUtil.toJson(map));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void Success(String msg) {
                        Log.i("kk","初始化成功"+msg);
                        // On init success the login flow starts, and its result is posted back to
                        // the UI thread before it is handed to the page.
                        LoginCommand.this.login(activity, new SDKCallBack() {
                            @Override
                            public void loginFinished(final String res) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            callback.handleBridgeCallback(callbackKey, res);
                                            // isEnterGame is set only after the answer reached the
                                            // page without a RemoteException, and it is set for
                                            // code 999 answers as well as code 1.
                                            Constant.isEnterGame = true;
                                        } catch (RemoteException e) {
                                            Log.e(TAG,"LoginCommand exec() catch. callbackKey: "+callbackKey+" ,res:"+res+" ,message:"+e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        });


                    }
                });
                //设置注销回调
                OasisSDK.setUserListener(new UserApiListenerInfo() {
                    // On an SDK logout this shows a toast and then, on the UI thread, calls
                    // window.jsBridge.jslogout() in the page.
                    @Override
                    public void onLogout(Object o) {
                        super.onLogout(o);
                        Toast.makeText(activity,"退出登录成功",Toast.LENGTH_SHORT).show();
                        if (webView != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.evaluateJavascript("javascript:window.jsBridge.jslogout()",null);
                                }
                            });
                        }
                    }
                });
            }
        });

    }
}
