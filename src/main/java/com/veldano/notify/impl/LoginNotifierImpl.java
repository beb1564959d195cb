/*
 * Wraps the caller's login notifier: each result is logged, passed to that notifier if one was
 * given, then sent to the plugins registered at AFTER_LOGIN along with the current activity and a
 * status.
 */
package com.veldano.notify.impl;

import com.veldano.P2Platform;
import com.veldano.P2User;
import com.veldano.entity.P2UserInfo;
import com.veldano.notify.LoginNotifier;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.plugin.PluginStatus;
import com.veldano.utils.LogUtil;

/**
 * 登录结果回调通知实现类
 */
public class LoginNotifierImpl implements LoginNotifier {
	private LoginNotifier loginNotifier = null;

	public LoginNotifierImpl(LoginNotifier notifier) {
		this.loginNotifier = notifier;
	}

	@Override
	public void onSuccess(P2UserInfo userInfo) {
		LogUtil.d("LoginNotifierImpl onSuccess ");
		
		// The user info is stored before the caller is notified, so the caller's onSuccess and the
		// later plugins both run after P2User holds the new user.
		P2User.getInstance().setUserInfo(userInfo);
		if (loginNotifier != null) {
			loginNotifier.onSuccess(userInfo);
		}
		// Only the success status carries an extra argument, the user info, after the activity and
		// the status.
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_LOGIN,
				P2Platform.getInstance().getActivity(),
				PluginStatus.LOGIN_SUCCESS, userInfo);
	}

	@Override
	public void onFailed(String ret, String msg) {
		LogUtil.d("LoginNotifierImpl onFailed ");
		
		if (loginNotifier != null) {
			loginNotifier.onFailed(ret, msg);
		}
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_LOGIN,
				P2Platform.getInstance().getActivity(),
				PluginStatus.LOGIN_FAILED);
	}

	@Override
	public void onCancel() {
		LogUtil.d("LoginNotifierImpl onCancel ");
		
		if (loginNotifier != null) {
			loginNotifier.onCancel();
		}
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_LOGIN,
				P2Platform.getInstance().getActivity(),
				PluginStatus.LOGIN_CANCEL);
	}

}
