package com.veldano.notify;

/**
 * 注销结果回调通知接口
 */
public interface LogoutNotifier {
	/**
	 * LogoutNotifierImpl relays both outcomes, then runs the AFTER_LOGOUT plugins.
	 */
	public void onSuccess();//Account logout successful
	public void onFailed(String ret, String msg);//Account logout failed, ret is the error code, msg is the relevant description
}
