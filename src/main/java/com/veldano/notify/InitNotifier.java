package com.veldano.notify;

/**
 * SDK初始化结果回调通知接口
 */
public interface InitNotifier {
	/**
	 * Failure carries an error code string and a description, not an exception.
	 */
	public void onSuccess();//Init success
	public void onFailed(String ret, String msg);//Initialization failed, the ret is the error code, msg is the relevant description
}
