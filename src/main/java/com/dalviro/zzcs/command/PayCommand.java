/*
 * Handles the page's pay bridge call by turning its JSON fields, plus the role data stored in
 * Constant, into a payment request for the game SDK. Role id, name, level and server id come from
 * whatever RoleInfoCommand last stored. The success listener only calls its super method and
 * callback is never used, so the page receives no result from this command.
 */
package com.dalviro.zzcs.command;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.Constant;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.jsbridge.BridgeCommandImpl;
import com.oasissdk.common.ApiListenerInfo;
import com.oasissdk.common.OasisSDK;
import com.oasissdk.model.PaymentInfo;

public class PayCommand extends BridgeCommandImpl {

    private static final String TAG = "PayCommand";

    private static volatile PayCommand instance = null;

    /**
     * Lazily creates one shared instance with double-checked locking. Because instance is
     * volatile, another thread never sees a partly built object.
     */
    public static PayCommand getInstance() {
        if (instance == null) {
            synchronized (PayCommand.class) {
                if (instance == null) {
                    instance = new PayCommand();
                }
            }
        }
        return instance;
    }

    @Override
    public void exec(BaseWebView webView, JsonObject jsonObject, final IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");

        final Context context = webView.getContext();

        // cpOrderId, pid, amount and productName are required keys; a missing key makes get return
        // null and the following call throw.
        String cpOrderId = jsonObject.get("cpOrderId").getAsString();
        String pid = jsonObject.get("pid").getAsString();
        String amountStr = jsonObject.get("amount").getAsString();
        String productName = jsonObject.get("productName").getAsString();
        //自定义字段: 渠道号_游戏id_订单号_充值类型
        String extrainfo = pid + "_" + Constant.appID + "_" + cpOrderId;
        // The custom field joins pid, app id, order id and recharge type with underscores. For
        // example, pid "7", appID "100", cpOrderId "A1" and no recharge_type give "7_100_A1_0";
        // recharge_type "2" gives "7_100_A1_2".
        String customInfoStr;
        if(jsonObject.has("recharge_type")){
            customInfoStr = extrainfo + "_" + jsonObject.get("recharge_type").getAsString();
        }else{
            customInfoStr = extrainfo + "_" + "0";
        }
        Log.d(TAG, "exec() customInfoStr:"+customInfoStr);

        // amount must be a whole-number string, since parseInt throws on text such as "6.00".
        // Parsing also normalises it, so "06" becomes "6" both in productId's default and in the
        // amount sent.
        int amountInt = Integer.parseInt(amountStr);
        //商品ID
        String productId = "" + amountInt;
        if(jsonObject.has("productId")){
            productId = jsonObject.get("productId").getAsString();
        }

        PaymentInfo paymentInfo = new PaymentInfo();
        //游戏id
        paymentInfo.setAppid(Constant.appID);
        //游戏key
        paymentInfo.setAppKey(Constant.appKey);
        paymentInfo.setAgent("");
        //金额
        paymentInfo.setAmount(amountInt + "");
        //游戏订单号
        paymentInfo.setBillno(cpOrderId);
        //游戏自定义字段
        paymentInfo.setExtrainfo(customInfoStr);
        //商品名称
        paymentInfo.setSubject(productName);
        //玩家角色id
        paymentInfo.setRoleid(Constant.roleID);
        //玩家名称
        paymentInfo.setRolename(Constant.roleName);
        //玩家角色等级
        paymentInfo.setRolelevel(Constant.roleLevel);
        paymentInfo.setServerid(Constant.serverID);
        paymentInfo.setProductid(productId);
        paymentInfo.setUid("");
        //调起支付方法
        OasisSDK.payment((Activity)context,paymentInfo, new ApiListenerInfo() {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
            }
        });

    }
}
