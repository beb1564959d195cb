/*
 * Implements IUserAdapter with stub login, logout, account switching, account center, role
 * submission and real-name registration, each writing one error-level log line and performing no
 * account action.
 */
package com.veldano.adapter.unrealized;

import android.app.Activity;

import com.veldano.adapter.IUserAdapter;
import com.veldano.entity.P2RoleInfo;
import com.veldano.utils.LogUtil;

/**
 * 用户信息相关操作
 */
public class UserAdapter implements IUserAdapter {

	@Override
    public void login(Activity activity) {
        // No login starts, so no login result is produced here.
        LogUtil.e("unrealized UserAdapter login");
    }
	
	@Override
	public void switchLogin(Activity activity) {
		LogUtil.e("unrealized UserAdapter switchLogin");

	}
	
	@Override
	public boolean showAccountCenter(Activity activity) {
		LogUtil.e("unrealized UserAdapter showAccountCenter");
		// Returns false because no account center is shown.
		return false;
	}

	@Override
    public void logout(Activity activity) {
        LogUtil.e("unrealized UserAdapter logout");
    }

    @Override
    public void submitRoleInfo(Activity activity, P2RoleInfo roleInfo, String type) {
        // Role info and type are ignored.
        LogUtil.e("unrealized UserAdapter submitRoleInfo");
    }

    @Override
    public void realNameRegister(Activity activity) {
        LogUtil.e("unrealized UserAdapter realNameRegister");
    }
}
