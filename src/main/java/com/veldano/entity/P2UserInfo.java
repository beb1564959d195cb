package com.veldano.entity;

/**
 * 用户帐号信息
 *
 */
public class P2UserInfo {
	/** 用户ID */
	private String userID;
	/** 用户名称 */
	private String userName;
	/** Token */
	private String token;
	/** 渠道用户ID */
	private String channelUid;
	/** 渠道用户名称 */
	private String channelUserName;
	/** 渠道token */
	private String channelToken;
	/** 时间戳 */
	private String timeStamp;
	/** 是否通过防沉迷验证 */
	private Integer isAuth;
	/** 渠道用户的等级 */
	private String userLevel;
	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param userName the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}
	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}
	
	/**
	 * The channel fields hold the channel's own account data, kept apart from userID, userName and
	 * token.
	 */
	public String getChannelUid() {
		return channelUid;
	}
	public void setChannelUid(String channelUid) {
		this.channelUid = channelUid;
	}
	public String getChannelUserName() {
		return channelUserName;
	}
	public void setChannelUserName(String channelUserName) {
		this.channelUserName = channelUserName;
	}
	public String getChannelToken() {
		return channelToken;
	}
	public void setChannelToken(String channelToken) {
		this.channelToken = channelToken;
	}
	/**
	 * @return the timeStamp
	 */
	public String getTimeStamp() {
		// Kept as a String and never parsed here, so any format check falls to the caller.
		return timeStamp;
	}
	/**
	 * @param timeStamp the timeStamp to set
	 */
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	/**
	 * Boxed Integer, so it is null until set. Unboxing it to int before then throws
	 * NullPointerException.
	 */
	public Integer getIsAuth() {
		return isAuth;
	}
	public void setIsAuth(Integer isAuth) {
		this.isAuth = isAuth;
	}
	public String getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	@Override
	public String toString() {
		// Prints every field on its own line, including both tokens. Unset fields appear as
		// "null".
		return "P2UserInfo = [userID:"+this.userID+"\nuserName:"+this.userName+"\ntoken:"+this.token 
				+"\nchannelUid:"+this.channelUid+"\nchannelUserName:"+this.channelUserName+"\nchannelToken:"+this.channelToken
				+"\ntimeStamp:"+this.timeStamp+"\nisAuth:"+this.isAuth+"\nuserLevel:"+this.userLevel+"\n];";
	}
}
