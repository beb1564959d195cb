package com.veldano.notify;

import com.veldano.entity.P2UserInfo;

/**
 * 切换账号结果回调通知接口
 */
public interface SwitchAccountNotifier {
	public void onSuccess(P2UserInfo userInfo);//Switch success, passing the information of the new user
	public void onCancel();//The user canceled the switch
	public void onFailed(String ret, String msg);//Switch failed, the ret is the error code, msg is the relevant description
}
