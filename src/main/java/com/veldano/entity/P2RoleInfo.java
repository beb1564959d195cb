/*
 * Mutable record of the player's role, handed with the order to a pay adapter. Every field is a
 * String, including levels, balance, power and times, so none of them is checked or converted
 * here. Only the server, name, id, level and creation time fields have getters. The rest can be
 * read only through toString.
 */
package com.veldano.entity;

/**
 * 游戏角色信息
 */
public class P2RoleInfo {
	/** 区服 */
	private String serverID;
	/**
	 * Display name of the server; serverID holds its id.
	 */
	private String serverName;
	/** 角色 */
	private String roleName;
	/**
	 * The role's id as text. An empty value is not rejected here.
	 */
	private String roleID;
	/**
	 * The balance is write-only here: it has no getter and shows up only in toString.
	 */
	private String roleBalance;
	private String vipLevel;
	/**
	 * The level is text, for example "5"; it is not parsed.
	 */
	private String roleLevel;
	/** 帮派 */
	private String partyID;
	private String partyName;
	/**
	 * Creation time as text. No format is enforced by this class.
	 */
	private String roleCreateTime;
	/** 职业 */
	private String professionalID;
	private String professionalName;
	private String roleGender;
	private String rolePower;
	/**
	 * The time of the last level-up, also free text with no getter.
	 */
	private String roleLevelUpTime;

	public String getServerID() {
		return serverID;
	}
	public void setServerID(String serverID) {
		this.serverID = serverID;
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getRoleID() {
		return roleID;
	}
	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}
	public void setRoleBalance(String roleBalance) {
		this.roleBalance = roleBalance;
	}
	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}
	public String getRoleLevel() {
		return roleLevel;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}
	public void setPartyID(String partyID) {
		this.partyID = partyID;
	}
	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}
	public String getRoleCreateTime() {
		return roleCreateTime;
	}
	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
	public void setProfessionalID(String professionalID) {
		this.professionalID = professionalID;
	}
	public void setProfessionalName(String professionalName) {
		this.professionalName = professionalName;
	}
	public void setRoleGender(String roleGender) {
		this.roleGender = roleGender;
	}
	public void setRolePower(String rolePower) {
		this.rolePower = rolePower;
	}
	public void setRoleLevelUpTime(String roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
	/**
	 * Lists all fourteen fields in declaration order, printing unset ones as "null".
	 */
	@Override
	public String toString() {
		return "P2RoleInfo = [serverID:" + serverID + ", serverName:" + serverName + ", roleName:" + roleName
				+ ", roleID:" + roleID + ", roleBalance:" + roleBalance + ", vipLevel:" + vipLevel + ", roleLevel:" + roleLevel
				+ ", partyID:" + partyID + ", partyName:" + partyName + ", roleCreateTime:" + roleCreateTime
				+ ", professionalID:" + professionalID + ", professionalName:" + professionalName + ", roleGender:" + roleGender
				+ ", rolePower:" + rolePower + ", roleLevelUpTime:" + roleLevelUpTime + "];";
	}
}
