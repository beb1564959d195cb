/*
 * Bridges an Adobe AIR game to a native login and payment platform: the entry points inherited
 * from BaseFunction forward to P2Platform, P2User and P2Pay, and the game gets results back as
 * PayInit, PayLogin and PayLogout events. setSDKListener registers notifiers that turn platform
 * callbacks into those events and update the flags this object shares with the entry points. Role
 * data from sdkSetRoleWithParams is cached in fields and reused by pay, role submission and the
 * report methods. Each report method runs on its own thread and posts a comma-separated line to
 * Constants.LOGURL. sdkInitializeWithParams must run before the others, because it registers the
 * listeners and initializes the platform.
 */
package com.veldano.extension;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.air.BaseFunction;
import com.dalviro.zzcs.utils.HttpUtils;
import com.dalviro.zzcs.utils.IResponseCallBack;
import com.veldano.P2Notifier;
import com.veldano.P2Pay;
import com.veldano.P2Platform;
import com.veldano.P2User;
import com.veldano.entity.P2AppInfo;
import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;
import com.veldano.entity.P2UserInfo;
import com.veldano.notify.ExitNotifier;
import com.veldano.notify.InitNotifier;
import com.veldano.notify.LoginNotifier;
import com.veldano.notify.LogoutNotifier;
import com.veldano.notify.PayNotifier;
import com.veldano.notify.SwitchAccountNotifier;
import com.veldano.utils.DeviceUtil;
import com.veldano.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class VELDANOFunction extends BaseFunction {

    private static final String TAG = "P2SDKFunction";
    /**
     * Set only by the init notifier's onSuccess. Once true, later init calls replay the success
     * event and skip platform init.
     */
    private boolean isInitSuccess = false;
    /**
     * Set true by a successful login or account switch. sdkLogin reads it to replay the stored
     * user instead of opening login again. Logout success and a failed switch clear it.
     */
    private boolean isLogined = false;
    private boolean isLevelUp = false;
    /**
     * Guards the one-time role-page report. Nothing in this class sets it back to false, so the
     * report goes out at most once for this instance.
     */
    private boolean isCreateRole = false;
    /**
     * The role fields below are the cached role. The report threads read them when they run, not
     * when they are started.
     */
    private String roleId = "";
    private String userBalance = "";
    private String roleLevel = "";
    private String roleName = "";
    private String serverId = "";
    private String serverName = "";
    private String roleCreateTime = "";
    private String roleLevelMTime = "";

    private String appID = "";
    private String appKey = "";

    /**
     * True means the next role update is treated as entering the game and not as a level-up.
     */
    private Boolean isEnterServer = true;

    /**
     * The holder class is loaded only on the first call, so the shared instance is created lazily
     * by the JVM's class initialization.
     */
    public static VELDANOFunction getInstance() {
        return VELDANOFunctionHolder.instance;
    }

    private static class VELDANOFunctionHolder {
        private static final VELDANOFunction instance = new VELDANOFunction();
    }

    @Override
    protected String sdkInitializeWithParams(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkInitializeWithParams ...");
        // Role data is cleared on every init call, even the replayed one, so the next role update
        // counts as entering the game again.
        this.clearRoleData();
        if (isInitSuccess) {
            /*初始化成功后再次返回初始化成功*/
            HashMap<String, String> initResult = new HashMap<>();
            initResult.put("code", "1");
            initResult.put("msg", "初始化成功！");
            // hasFloat is read from the activity's manifest meta-data and passed through to the
            // game as a string.
            initResult.put("hasFloat", Utils.getMetaData(mActivity, "hasFloat"));
            disPatchEventWithParams("PayInit", initResult);
            return null;
        }
        // Listeners are registered before init because init success is reported only through the
        // InitNotifier, and that callback is what sets isInitSuccess.
        this.reportLoadSource();
        this.setSDKListener();

        // The casts throw ClassCastException if the game passes non-String values. A missing key
        // gives null.
        this.appID = (String) params.get("gameAppId");
        this.appKey = (String) params.get("appKey");

        P2AppInfo p2AppInfo = new P2AppInfo();
        p2AppInfo.setAppID(appID);
        p2AppInfo.setAppKey(appKey);
        P2Platform.getInstance().init(mActivity, p2AppInfo);
        P2Platform.getInstance().onStart(mActivity);
        return null;
    }

    @Override
    protected String sdkLogin(HashMap<String, Object> params) {
        String loginType = (String) params.get("login_type");
        LogUtil.e("VELDANOFunction enter sdkLogin:" + loginType);
        // "qq" in any case selects the QQ login. Anything else, including a missing value, selects
        // the WeChat login.
        if ("qq".equalsIgnoreCase(loginType)) {
            P2User.getInstance().setLoginType(com.veldano.Constants.LOGIN_QQ);
        } else {
            P2User.getInstance().setLoginType(com.veldano.Constants.LOGIN_WX);
        }
        if (!isLogined) {
            P2User.getInstance().login(mActivity);
            //上报登录页面
            this.reportShowLogin();
        }else{
            // Replays the user the platform already holds, without a new login screen. Clearing
            // the flag afterwards makes the next sdkLogin call open the real login again. If
            // getUserInfo returns null, loginCallBack sends a failure.
            this.loginCallBack(0,"SDK login onSuccess",P2User.getInstance().getUserInfo());
            isLogined = false;
        }
        return null;
    }

    @Override
    protected String sdkLogout(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkLogout ...");
        // isLogined is not cleared here. That happens only when the LogoutNotifier reports
        // success.
        P2User.getInstance().logout(mActivity);
        this.isEnterServer = true;
        return null;
    }

    @Override
    protected String sdkSetRoleWithParams(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkSetRoleWithParams ...");
        this.roleId = (String) params.get("roleId");
        this.roleName = (String) params.get("roleName");
        this.userBalance = (String) params.get("userBalance");
        this.roleLevel = (String) params.get("roleLevel");
        // Server id and name change only when the new value is non-empty, so an update without
        // zone data keeps the previous server.
        if (!TextUtils.isEmpty((String) params.get("zoneId"))) {
            this.serverId = (String) params.get("zoneId");
        }
        if (!TextUtils.isEmpty((String) params.get("zoneName"))) {
            this.serverName = (String) params.get("zoneName");
        }
        this.roleCreateTime = (String) params.get("roleCTime");
        this.roleLevelMTime=(String)params.get("roleLevelMTime");

        // The other fields are already overwritten at this point, so an update without a level
        // still replaces the cached role but sends nothing.
        if(this.roleLevel == null){
            LogUtil.e("VELDANOFunction 严重错误: 角色等级为空");

            return null;
        }

        // parseInt throws NumberFormatException for a level such as "" or "1.5". A level of 1
        // first submits type 2 (create role) and then still falls through to type 1 or 3. For
        // example, the first update at level 1 sends 2, then 1 and the login report.
        if(Integer.parseInt(this.roleLevel) == 1){
            this.submitRoleData("2");
        }

        // The first role update after init or logout counts as entering the game (type 1) and
        // sends the login report. Every later update counts as a level-up (type 3). Resetting
        // isEnterServer in clearRoleData, sdkLogout and a switch of account is what starts a new
        // session.
        if(this.isEnterServer){
            this.submitRoleData("1");
            this.reportLogin();
            this.isEnterServer = false;
        }else{
            this.submitRoleData("3");
            this.reportLevelUP();
        }
        return null;
    }

    @Override
    protected String sdkCreateRole(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkCreateRole ...");
        String serverid = (String) params.get("zoneId");
        String roleid = (String) params.get("roleId");
        String rolename = (String) params.get("userName");
        // The role page is reported once, but every call reports a role build.
        if(!this.isCreateRole){
            this.reportRolePage();
            this.isCreateRole=true;
        }
        this.reportCreateRole(serverid,rolename,roleid);
        return null;
    }

    @Override
    protected String sdkPayWithParams(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkPayWithParams ...");
        String customInfo = (String) params.get("customInfo");
        String amount = (String) params.get("amount");
        String productDesc = (String) params.get("productDesc");
        String productName = (String) params.get("productName");
        // With no productId, the amount stands in as the id after a round trip through int. "006"
        // gives "6", and "6.00" throws NumberFormatException before any report is sent.
        String productId = params.get("productId") == null ? ""+Integer.parseInt(amount) : (String) params.get("productId") ;
        String cpOrderId = (String) params.get("cpOrderId");
        String notifyUrl = (String) params.get("notifyUrl");

        // The charge attempt is reported before the role check, so it is sent even when the pay
        // call below is skipped.
        this.reportChargeTry(amount,cpOrderId);

        // Pay needs a role from sdkSetRoleWithParams. After init or logout these fields are empty,
        // so the call only logs and the game receives no event.
        if(TextUtils.isEmpty(this.roleId) || TextUtils.isEmpty(this.serverId)){
            LogUtil.e("VELDANOFunction can not pay, for roleId or serverId  is null");
            return null;
        }

        P2RoleInfo p2RoleInfo = new P2RoleInfo();
        p2RoleInfo.setServerID(this.serverId);
        p2RoleInfo.setServerName(this.serverName);
        p2RoleInfo.setRoleName(this.roleName);
        p2RoleInfo.setRoleID(this.roleId);
        p2RoleInfo.setRoleBalance(this.userBalance);
        // VIP, party, profession, gender and power are not tracked, so fixed placeholders fill
        // those fields. submitRoleData sends the same placeholders.
        p2RoleInfo.setVipLevel("0");
        p2RoleInfo.setRoleLevel(this.roleLevel);
        p2RoleInfo.setPartyID("0");
        p2RoleInfo.setPartyName("unknown");
        p2RoleInfo.setRoleCreateTime(this.roleCreateTime);
        p2RoleInfo.setProfessionalID("0");
        p2RoleInfo.setProfessionalName("unknown");
        p2RoleInfo.setRoleGender("unknown");
        p2RoleInfo.setRolePower("unknown");
        p2RoleInfo.setRoleLevelUpTime(roleLevelMTime);

        P2OrderInfo p2OrderInfo = new P2OrderInfo();
        p2OrderInfo.setCpOrderID(cpOrderId);
        p2OrderInfo.setGoodName(productName); //产品名称
        p2OrderInfo.setCount("1");//产品个数
        p2OrderInfo.setAmount(amount);//总金额
        p2OrderInfo.setGoodID(productId);//产品id
        // For example, customInfo "x" and roleId "42" give "x_42_" followed by
        // Constants.APPVERSION.
        p2OrderInfo.setExtInfo1(customInfo+"_"+this.roleId+"_"+Constants.APPVERSION);
        p2OrderInfo.setExtInfo2(customInfo);
        p2OrderInfo.setGoodDesc(productDesc);//产品描述
        p2OrderInfo.setCallbackUrl(notifyUrl);//回调
        p2OrderInfo.setAppID(appID);//appid

        LogUtil.e("VELDANOFunctionstart pay role " + p2RoleInfo.toString());
        LogUtil.e("VELDANOFunctionstart pay order " + p2OrderInfo.toString());

        P2Pay.getInstance().pay(mActivity, p2OrderInfo, p2RoleInfo);
        return null;
    }

    @Override
    protected String sdkExitGame(HashMap<String, Object> params) {
        LogUtil.e("VELDANOFunction enter sdkExitGame ...");
        // The outcome arrives through the ExitNotifier. On success the activity is finished and
        // the process killed.
        P2Platform.getInstance().exit(mActivity);
        return null;
    }

    /**
     * 设置 SDK 的回调监听
     */
    private void setSDKListener(){
        // Each setter returns the notifier, so the calls chain. Every callback here can fire after
        // any entry point has returned and writes the flags those entry points read.
        P2Notifier.getInstance()
                .setInitNotifier(new InitNotifier(){

                    @Override
                    public void onSuccess() {
                        LogUtil.e("VELDANOFunction SDK init succ");//初始化成功
                        HashMap<String, String> initResult = new HashMap<>();
                        initResult.put("code", "1");
                        initResult.put("msg", "初始化成功！");
                        initResult.put("hasFloat", Utils.getMetaData(mActivity, "hasFloat"));
                        isInitSuccess = true;
                        disPatchEventWithParams("PayInit", initResult);
                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg) {
                        // isInitSuccess stays false, so a later init call runs the full init again
                        // instead of replaying.
                        LogUtil.e("VELDANOFunction SDK init failed");//初始化失败
                        HashMap<String, String> initResult = new HashMap<>();
                        initResult.put("code", "0");
                        initResult.put("msg", "初始化失败！");
                        initResult.put("hasFloat", Utils.getMetaData(mActivity, "hasFloat"));
                        disPatchEventWithParams("PayInit", initResult);
                    }
                })
                .setLoginNotifier(new LoginNotifier(){

                    @Override
                    public void onSuccess(P2UserInfo info) {

                        LogUtil.e("VELDANOFunction SDK login succ");//登录成功
                        isLogined = true;
                        loginCallBack(0,"SDK login onSuccess",info);

                    }

                    @Override
                    public void onCancel() {
                        // A cancel leaves isLogined unchanged, so a user who was already logged in
                        // stays marked as logged in.
                        LogUtil.e("VELDANOFunction SDK login cancel");// 登录取消
                        loginCallBack(1,"SDK login onCancel",null);

                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg) {
                        LogUtil.e("VELDANOFunction SDK login failed"); // 登录失败
                        loginCallBack(1,"SDK login onFailed:" + failedMsg,null);

                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier(){

                    @Override
                    public void onSuccess(P2UserInfo info) {
                        LogUtil.e("VELDANOFunction SDK SwitchAccount succ");//切换账号成功
                        // A successful switch sends PayLogout before PayLogin so the game can
                        // close the old session before taking the new user, whose first role
                        // update enters the game again.
                        isLogined = true;
                        isEnterServer = true;

                        HashMap<String, String> logoutResult = new HashMap<>();
                        logoutResult.put("code", "1");
                        logoutResult.put("msg", "用户注销登录！");
                        disPatchEventWithParams("PayLogout", logoutResult);  //注销登录调用
                        loginCallBack(0,"SDK SwitchAccount login onSuccess",info);
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.e("VELDANOFunction SDK SwitchAccount cancel"); // 切换账号取消
                        // Unlike a failed switch, a cancel keeps isLogined, since the previous
                        // account is still active.
                        loginCallBack(1,"SDK login onCancel",null);
                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg) {
                        LogUtil.e("VELDANOFunction SDK SwitchAccount failed"); // 切换账号失败
                        isLogined = false;
                        loginCallBack(1,"SDK login onFailed:" + failedMsg,null);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier(){

                    @Override
                    public void onSuccess() {
                        // This is the only place an ordinary logout clears isLogined, so the next
                        // sdkLogin opens the login screen.
                        isLogined=false;
                        LogUtil.e("VELDANOFunction SDK logout onSuccess"); //注销登录成功
                        HashMap<String, String> logoutResult = new HashMap<>();
                        logoutResult.put("code", "1");
                        logoutResult.put("msg", "用户注销登录！");
                        disPatchEventWithParams("PayLogout", logoutResult);  //注销登录调用
                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg) {
                        // A failed logout only logs. The game gets no PayLogout event and the
                        // login state is unchanged.
                        LogUtil.e("VELDANOFunction SDK logout onFailed:" + failedMsg);//注销登录失败
                    }
                })
                .setPayNotifier(new PayNotifier(){
                    @Override
                    public void onSuccess(String orderId,String amount, String cpOrderID) {
                        LogUtil.e("VELDANOFunction SDK pay onSuccess");
                    }

                    @Override
                    public void onCancel(String msg) {
                        LogUtil.e("VELDANOFunction SDK pay onCancel");
                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg,String cpOrderID) {
                        LogUtil.e("VELDANOFunction SDK pay onFailed");
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e("VELDANOFunction SDK exit onSuccess");//退出成功
                        // The activity is finished first, then the process is killed so no state
                        // survives into a later launch.
                        mActivity.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }

                    @Override
                    public void onFailed(String failedMsg, String detailMsg) {
                        LogUtil.e("VELDANOFunction SDK exit onFailed:" + failedMsg);//退出失败
                    }
                });
    }

    /**
     * isEnterServer goes back to true so the next role update reports entering the game.
     * roleLevelMTime, the app credentials, isLogined and isCreateRole are left as they were.
     */
    private void clearRoleData(){
        this.isEnterServer = true;
        this.isLevelUp = false;
        this.roleId = "";
        this.roleName = "";
        this.userBalance = "";
        this.roleLevel = "";
        this.serverId = "";
        this.serverName = "";
        this.roleCreateTime = "";
    }

    /**
     * Status 0 with non-null user info is the only success case. Any other status, or a null user,
     * sends code "0". The success map holds Objects because the user fields are passed as the
     * platform returns them.
     */
    private void loginCallBack(int status, String message, P2UserInfo p2UserInfo){
        Log.i("QuickSDKFunction", message);
        if (status == 0 && p2UserInfo !=null) {
            HashMap<String, Object> loginResult = new HashMap<>();
            loginResult.put("code", "1");
            loginResult.put("msg", "登录成功!");
            loginResult.put("time",p2UserInfo.getTimeStamp());
            loginResult.put("token", p2UserInfo.getToken());
            loginResult.put("userID", p2UserInfo.getUserID());
            loginResult.put("userName", p2UserInfo.getUserName());
            loginResult.put("userLevel", p2UserInfo.getUserLevel());
            loginResult.put("isAuth", p2UserInfo.getIsAuth());
            disPatchEventWithParams("PayLogin", loginResult);
        } else {
            HashMap<String, String> loginResult = new HashMap<>();
            loginResult.put("code", "0");
            loginResult.put("msg", "登录失败！");
            disPatchEventWithParams("PayLogin", loginResult);
        }
    }

    /**
     * 提交角色信息
     *
     * @param infoType 提交类型（1 进入游戏，2 创建角色，3 角色升级）
     */
    private void submitRoleData(String infoType) {
        Log.e(TAG, "enter submitRoleData");
        // Takes the role from the cached fields, not from parameters, so callers must update those
        // fields first, as sdkSetRoleWithParams does.
        P2RoleInfo p2RoleInfo = new P2RoleInfo();
        p2RoleInfo.setServerID(this.serverId);
        p2RoleInfo.setServerName(this.serverName);
        p2RoleInfo.setRoleName(this.roleName);
        p2RoleInfo.setRoleID(this.roleId);
        p2RoleInfo.setRoleBalance(this.userBalance);
        p2RoleInfo.setVipLevel("0");
        p2RoleInfo.setRoleLevel(this.roleLevel);
        p2RoleInfo.setPartyID("0");
        p2RoleInfo.setPartyName("unknown");
        p2RoleInfo.setRoleCreateTime(this.roleCreateTime);
        p2RoleInfo.setProfessionalID("0");
        p2RoleInfo.setProfessionalName("unknown");
        p2RoleInfo.setRoleGender("unknown");
        p2RoleInfo.setRolePower("unknown");
        p2RoleInfo.setRoleLevelUpTime(roleLevelMTime);
        P2User.getInstance().submitRoleInfo(mActivity,p2RoleInfo, infoType);
    }

    /**
     * The log line ends with "s", the server id, "." and the role name. Server "3" and role "Ann"
     * give "s3.Ann".
     */
    public void reportCreateRole(String serverid,String roleName,String roleId){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                P2UserInfo userInfo = P2User.getInstance().getUserInfo();
                // When the user id is empty, the token is reported in its place. Every report that
                // includes the user uses this fallback.
                String userID = userInfo.getUserID();
                if(TextUtils.isEmpty(userInfo.getUserID())){
                    userID = userInfo.getToken();
                }
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"rolebuild"+","+serverid+","+Constants.CHANNEL+","+userID+","+roleId+","+"s"+serverid+"."+roleName;
                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                // The request result is only logged. Failures are not retried and never reach the
                // game.
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();
    }

    /**
     * Sent at the start of a full init, before any user exists, so it identifies the device by id,
     * model and IP address instead of a user.
     */
    public void reportLoadSource(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"loadsource"+","+Constants.CHANNEL+","
                + DeviceUtil.deviceID+","+ Build.MODEL +","+Constants.IPAddr;

                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();

    }

    /**
     * Sent each time sdkLogin opens the real login screen. A replayed login does not send it.
     */
    public void reportShowLogin(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"regispage"+","+Constants.CHANNEL+","
                        + DeviceUtil.deviceID+","+ Build.MODEL +","+Constants.IPAddr;

                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();

    }

    /**
     * Unlike the role-build report, this one carries the device id, model and IP address.
     */
    public void reportRolePage(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                P2UserInfo userInfo = P2User.getInstance().getUserInfo();
                String userID = userInfo.getUserID();
                if(TextUtils.isEmpty(userInfo.getUserID())){
                    userID = userInfo.getToken();
                }
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"rolepage"+","+Constants.CHANNEL+","
                        +userID+","+ DeviceUtil.deviceID+","+ Build.MODEL +","+Constants.IPAddr;

                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();

    }

    public void reportChargeTry(String money,String cpOrderID){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                P2UserInfo userInfo = P2User.getInstance().getUserInfo();
                String userID = userInfo.getUserID();
                if(TextUtils.isEmpty(userInfo.getUserID())){
                    userID = userInfo.getToken();
                }
                // The role fields are read when the thread runs. A pay request made before any
                // role update sends empty server, role and level fields. A field holding a single
                // space follows the amount.
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"chargetry"+","+VELDANOFunction.this.serverId+","
                        +Constants.CHANNEL+","
                        +userID+","+VELDANOFunction.this.roleId+","+VELDANOFunction.this.roleLevel+","+money+", ,"+VELDANOFunction.this.roleName+","+cpOrderID;

                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();

    }


    /**
     * Sent only on the first role update of a session, right after the type-1 submission, so it
     * carries the role that was just cached.
     */
    public void reportLogin(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                P2UserInfo userInfo = P2User.getInstance().getUserInfo();
                String userID = userInfo.getUserID();
                if(TextUtils.isEmpty(userInfo.getUserID())){
                    userID = userInfo.getToken();
                }
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"login"+","+VELDANOFunction.this.serverId+","
                        +Constants.CHANNEL+","
                        +userID+","
                        +VELDANOFunction.this.roleName+","+VELDANOFunction.this.roleId+","+VELDANOFunction.this.roleName+","+VELDANOFunction.this.roleLevel
                        +","+ Build.MODEL +","+ DeviceUtil.deviceID+","+Constants.IPAddr;

                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });
            }
        }).start();

    }

    public void reportLevelUP(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String date = Utils.stampToDate(System.currentTimeMillis()+"");
                // The previous level is taken as the current level minus one and clamped at zero.
                // Level "5" gives 4, and "0" gives -1, which becomes 0. parseInt runs on this
                // worker thread, so a non-numeric level ends the thread and no report is sent.
                Integer oldRoleLevel = Integer.parseInt(VELDANOFunction.this.roleLevel)-1;
                oldRoleLevel = oldRoleLevel<0 ? 0 : oldRoleLevel;
                P2UserInfo userInfo = P2User.getInstance().getUserInfo();
                String userID = userInfo.getUserID();
                if(TextUtils.isEmpty(userInfo.getUserID())){
                    userID = userInfo.getToken();
                }
                // Unlike the other user reports, this line has no channel field.
                String log = date + "," + Constants.APPID + "," + Constants.APPVERSION+","+"levelup"+","+VELDANOFunction.this.serverId+","+userID+","+VELDANOFunction.this.roleId+","+VELDANOFunction.this.roleName+","+VELDANOFunction.this.roleLevel+","+oldRoleLevel;
                Map<String,String> data = new HashMap<>();
                data.put("log",log);
                HttpUtils.makeRequest(Constants.LOGURL, data, new IResponseCallBack() {
                    @Override
                    public void onCheckSuccess(String responseBody) {
                        Log.e("REPORTLOG","activate success:" + responseBody);
                    }
                    @Override
                    public void onCheckFailed(String responseBody) {
                        Log.e("REPORTLOG","activate onCheckFailed:" + responseBody);
                    }
                });            }
        }).start();

    }

}
