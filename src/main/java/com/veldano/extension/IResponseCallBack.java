package com.veldano.extension;

/**
 * 联网请求回调
 */
public interface IResponseCallBack {

	/**
	 * 请求成功
	 * @param msg
	 */
	public void onCheckSuccess(String msg);

	/**
	 * 请求失败
	 * @param msg
	 */
	public void onCheckFailed(String msg);
}
