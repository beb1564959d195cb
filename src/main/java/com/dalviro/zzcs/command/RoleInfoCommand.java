/*
 * Handles the page's role report. It copies level, zone id and name, and role id and name into
 * Constant, where PayCommand later reads them, then sends an event to the SDK's setExtData chosen
 * by type. Type "2" sends createRole, "3" sends enterServer and "4" sends levelUp; any other value
 * only updates Constant. vip and balance default to "0" when absent.
 */
package com.dalviro.zzcs.command;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.Constant;
import com.dalviro.zzcs.IBridgeInvokeWebProcess;
import com.dalviro.zzcs.jsbridge.BridgeCommandImpl;
import com.oasissdk.common.OasisSDK;

public class RoleInfoCommand extends BridgeCommandImpl {
    private static final String TAG = "RoleInfoCommand";

    @Override
    public void exec(BaseWebView webView, JsonObject jsonObject, IBridgeInvokeWebProcess callback) {
        Log.d(TAG, "exec()");

        final Context context = webView.getContext();


        // type, roleLevel, zoneId, zoneName, roleId and roleName are required keys; a missing one
        // makes get return null and the call throw.
        final String type = jsonObject.get("type").getAsString();
        Constant.roleLevel = jsonObject.get("roleLevel").getAsString();
        Constant.serverID = jsonObject.get("zoneId").getAsString();
        Constant.serverName = jsonObject.get("zoneName").getAsString();
        Constant.roleID = jsonObject.get("roleId").getAsString();
        Constant.roleName = jsonObject.get("roleName").getAsString();
        String vip = "0";
        String balance = "0";
        if(jsonObject.has("vip")){
            vip = jsonObject.get("vip").getAsString();
        }
        if(jsonObject.has("balance")){
            balance = jsonObject.get("balance").getAsString();
        }
        // Constant is already overwritten at this point, so a report with an empty role name or id
        // still replaces the stored values but sends no event.
        if(TextUtils.isEmpty(Constant.roleName) || TextUtils.isEmpty(Constant.roleID)){
            return;
        }
        // The "2" check is a separate if, but since the type values are distinct, at most one
        // event is sent per call.
        if(type.equals("2")){
            //创建角色
            OasisSDK.setExtData(context,"createRole", Constant.roleID, Constant.roleName, Constant.roleLevel, Constant.serverID, Constant.serverName,balance,vip,"0","0","0");
        }
        if(type.equals("3")){
            //选人进入游戏
            OasisSDK.setExtData(context, "enterServer", Constant.roleID, Constant.roleName, Constant.roleLevel, Constant.serverID, Constant.serverName,balance,vip,"0","0","0");
            // Entering a server clears isEnterGame, which LoginCommand sets after delivering a
            // login answer.
            Constant.isEnterGame = false;
        }
        else if(type.equals("4")){
            //升级
            OasisSDK.setExtData(context, "levelUp", Constant.roleID, Constant.roleName, Constant.roleLevel, Constant.serverID, Constant.serverName,balance,vip,"0","0","0");
        }
    }
}
