/*
 * Wraps the caller's logout notifier: each result is logged, passed on when a notifier was given,
 * then sent to the AFTER_LOGOUT plugin node with the current activity and a success or failure
 * status.
 */
package com.veldano.notify.impl;

import com.veldano.P2Platform;
import com.veldano.notify.LogoutNotifier;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.plugin.PluginStatus;
import com.veldano.utils.LogUtil;

/**
 * 注销结果回调通知实现类
 */
public class LogoutNotifierImpl implements LogoutNotifier {
	private LogoutNotifier logoutNotifier = null;

	public LogoutNotifierImpl(LogoutNotifier notifier) {
		this.logoutNotifier = notifier;
	}

	@Override
	public void onSuccess() {
		LogUtil.d("LogoutNotifierImpl onSuccess ");
		
		if (logoutNotifier != null) {
			logoutNotifier.onSuccess();
		}
		// This runs after the caller's callback, and callPlugin catches anything a plugin throws,
		// so the logout report is not cut short.
		PluginFactory.getInstance().callPlugin(
				PluginNode.AFTER_LOGOUT,
				P2Platform.getInstance().getActivity(),
				PluginStatus.LOGOUT_SUCCESS);
	}

	@Override
	public void onFailed(String ret, String msg) {
		LogUtil.d("LogoutNotifierImpl onFailed message = " + ret + ", trace = " + msg);
		
		if (logoutNotifier != null) {
			logoutNotifier.onFailed(ret, msg);
		}
		PluginFactory.getInstance().callPlugin(
				PluginNode.AFTER_LOGOUT,
				P2Platform.getInstance().getActivity(),
				PluginStatus.LOGOUT_FAILED);
	}

}
