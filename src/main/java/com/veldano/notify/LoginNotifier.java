package com.veldano.notify;

import com.veldano.entity.P2UserInfo;

/**
 * 登录结果回调通知接口
 */
public interface LoginNotifier {
	
	/*
	 * Callback parameter description:
	 * P2UserInfo: User account information
	 */
	public void onSuccess(P2UserInfo userInfo);//Login success, passing the information of the logged in user
	
	/**
	 * Cancel is reported apart from failure; LoginNotifierImpl passes each on with its own plugin
	 * status.
	 */
	public void onCancel();//The user canceled the login
	
	public void onFailed(String ret, String msg);//Login failed, the ret is the error code, msg is the relevant description
}
