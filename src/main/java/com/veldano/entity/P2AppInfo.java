/*
 * Mutable holder of the app's id and key. Only the id can be read back, because the key has a
 * setter and no getter.
 */
package com.veldano.entity;

/**
 * 游戏应用信息
 */
public class P2AppInfo {
	/** 应用ID */
	private String appID;
	/** 应用Key */
	private String appKey;

	public String getAppID() {
		return appID;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}
}
