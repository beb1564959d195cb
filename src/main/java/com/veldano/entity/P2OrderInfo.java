/*
 * Mutable order record handed to a pay adapter. Every field is a String, count and amount
 * included, so nothing here checks numbers or formats. Only some fields have getters. The others
 * can be read only through toString.
 */
package com.veldano.entity;

/**
 * 订单信息
 */
public class P2OrderInfo {
	/** 游戏订单号 */
	private String cpOrderID;
	/** 商品名称 */
	private String goodName;
	/** 商品数量 */
	private String count;
	/** 总金额 */
	private String amount;
	/** 商品ID */
	private String goodID;
	/** 扩展信息 */
	private String extInfo1;
	/**
	 * A second free-form extension field. It can be set and appears in toString, but it has no
	 * getter.
	 */
	private String extInfo2;
	/** 商品描述 */
	private String goodDesc;
	/** 支付回调地址 */
	private String callbackUrl;
	/** 应用ID */
	private String appID;

	public String getCpOrderID() {
		return cpOrderID;
	}
	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public void setCount(String count) {
		this.count = count;
	}
	/**
	 * The amount is kept as text, for example "6". Any parsing or currency handling is left to the
	 * reader.
	 */
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setGoodID(String goodID) {
		this.goodID = goodID;
	}
	public String getExtInfo1() {
		return extInfo1;
	}
	public void setExtInfo1(String extInfo1) {
		this.extInfo1 = extInfo1;
	}
	public void setExtInfo2(String extInfo2) {
		this.extInfo2 = extInfo2;
	}
	public void setGoodDesc(String goodDesc) {
		this.goodDesc = goodDesc;
	}
	public String getCallbackUrl() {
		return callbackUrl;
	}
	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}
	public String getAppID() {
		return appID;
	}
	public void setAppID(String appID) {
		this.appID = appID;
	}
	/**
	 * Lists every field in declaration order, printing unset fields as "null", and ends with "];".
	 */
	@Override
	public String toString() {
		return "P2OrderInfo = [cpOrderID:" + cpOrderID + ", goodName:" + goodName + ", count:" + count
				+ ", amount:" + amount + ", goodID:" + goodID + ", extInfo1:" + extInfo1 + ", extInfo2:" + extInfo2
				+ ", goodDesc:" + goodDesc + ", callbackUrl:" + callbackUrl + ", appID:" + appID + "];";
	}
}
