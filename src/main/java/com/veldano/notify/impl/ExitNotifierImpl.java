/*
 * Logs each exit result and passes it unchanged to the wrapped notifier; unlike the login, logout
 * and pay wrappers, it calls no plugin node.
 */
package com.veldano.notify.impl;

import com.veldano.notify.ExitNotifier;
import com.veldano.utils.LogUtil;

/**
 * 退出游戏结果回调通知实现类
 */
public class ExitNotifierImpl implements ExitNotifier {
	/**
	 * When this is null, results are only logged.
	 */
	private ExitNotifier exitNotifier = null;
	
	public ExitNotifierImpl(ExitNotifier notifier){
		this.exitNotifier = notifier;
	}
	
	@Override
	public void onSuccess() {
		LogUtil.d("ExitNotifierImpl onSuccess ");
		
		if(exitNotifier != null){
			exitNotifier.onSuccess();
		}
	}

	@Override
	public void onFailed(String ret, String msg) {
		LogUtil.d("ExitNotifierImpl onFailed message = " + ret + ", trace = " + msg);
		
		if(exitNotifier != null){
			exitNotifier.onFailed(ret, msg);
		}
		
	}

}
