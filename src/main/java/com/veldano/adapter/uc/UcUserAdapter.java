/*
 * Forwards login, logout and role reporting to the UC SDK. Login and logout results come back as
 * events in the receiver that the platform adapter's init registers, so init must run first. Here
 * only the SDK's refusal exceptions are handled: they become notifier failures for login and
 * logout, and for role data they are only printed. Account switching, the account center and
 * real-name registration are not offered.
 */
package com.veldano.adapter.uc;

import android.app.Activity;

import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.veldano.P2Notifier;
import com.veldano.adapter.IUserAdapter;
import com.veldano.entity.P2RoleInfo;
import com.veldano.utils.LogUtil;

public class UcUserAdapter implements IUserAdapter {

    private static final String TAG = "UcUserAdapter";

    @Override
    public void login(Activity activity) {
        LogUtil.e(TAG + " login");
        try {
            // Success or failure arrives as event 4 or 5. A call the SDK refuses, before init or
            // without an activity, is reported to the login notifier, once one is set, as a
            // failure.
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            if (P2Notifier.getInstance().getLoginNotifier() != null) {
                // The message is the exception's toString, and the second argument is left empty.
                P2Notifier.getInstance().getLoginNotifier().onFailed(e.toString(), "");
            }
        } catch (AliNotInitException e) {
            e.printStackTrace();
            if (P2Notifier.getInstance().getLoginNotifier() != null) {
                P2Notifier.getInstance().getLoginNotifier().onFailed(e.toString(), "");
            }
        }
    }

    @Override
    public void switchLogin(Activity activity) {

    }

    @Override
    public boolean showAccountCenter(Activity activity) {
        // Always false: no account center is shown.
        return false;
    }

    @Override
    public void logout(Activity activity) {
        LogUtil.e(TAG + " logout");
        try {
            // The result arrives as event 13 or 14 in the same receiver. A call the SDK refuses is
            // reported to the logout notifier, once one is set, as a failure.
            UCGameSdk.defaultSdk().logout(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
            if (P2Notifier.getInstance().getLogoutNotifier() != null) {
                P2Notifier.getInstance().getLogoutNotifier().onFailed(e.toString(), "");
            }
        } catch (AliNotInitException e) {
            e.printStackTrace();
            if (P2Notifier.getInstance().getLogoutNotifier() != null) {
                P2Notifier.getInstance().getLogoutNotifier().onFailed(e.toString(), "");
            }
        }
    }

    /**
     * Maps the role's fields onto the SDK's key names, with server id and name becoming zoneId and
     * zoneName; failures are only printed and no notifier is told.
     */
    @Override
    public void submitRoleInfo(Activity activity, P2RoleInfo p2RoleInfo, String type) {
        LogUtil.e(TAG + " submitRoleInfo");
        SDKParams roleData = new SDKParams();
        roleData.put("roleId", p2RoleInfo.getRoleID());
        roleData.put("roleName", p2RoleInfo.getRoleName());
        roleData.put("roleLevel", p2RoleInfo.getRoleLevel());
        // roleCTime carries the creation time exactly as P2RoleInfo reports it, with no conversion
        // here.
        roleData.put("roleCTime", p2RoleInfo.getRoleCreateTime());
        roleData.put("zoneId", p2RoleInfo.getServerID());
        roleData.put("zoneName", p2RoleInfo.getServerName());
        try {
            UCGameSdk.defaultSdk().submitRoleData(activity, roleData);
        } catch (AliNotInitException e) {
            e.printStackTrace();
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void realNameRegister(Activity activity) {

    }
}
