package com.veldano.notify;

/**
 * 退出游戏结果回调通知接口
 */
public interface ExitNotifier {
	/**
	 * ExitNotifierImpl forwards both callbacks unchanged to the game's own notifier.
	 */
	public void onSuccess();//Exit success
	public void onFailed(String ret, String msg);//Exit failed and ret is the error code, msg is the relevant description
}
