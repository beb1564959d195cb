/*
 * Singleton facade for account actions. Login and logout go first to the plugin chain through a
 * BEFORE_ PluginNode and then to the adapter factory's adtUser, and role info likewise through
 * SET_GAME_ROLE. It also holds the logged-in user's P2UserInfo, which callers supply through
 * setUserInfo; both isLogin and submitRoleInfo depend on that value being non-null.
 */
package com.veldano;

import android.app.Activity;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.entity.P2RoleInfo;
import com.veldano.entity.P2UserInfo;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.utils.LogUtil;

public class P2User {

    private Activity activity;
    private IAdapterFactory adapterFactory = null;
    private P2UserInfo userInfo = null;
    /**
     * All login types until setLoginType changes it.
     */
    private int loginType = Constants.LOGIN_ALL;

    private static class P2UserHolder {
        private static final P2User instance = new P2User();
    }

    /**
     * As in P2Platform, the adapter factory is captured once, when the holder first creates the
     * instance.
     */
    private P2User() {
        adapterFactory = PluginFactory.getAdapterFactory();
    }

    public static P2User getInstance() {
        return P2UserHolder.instance;
    }

    public void login(Activity activity) {
        LogUtil.d("P2Platform login");

        PluginFactory.getInstance().callPlugin(PluginNode.BEFORE_LOGIN, activity);
        adapterFactory.adtUser().login(activity);
    }

    public void switchLogin(Activity activity) {
        LogUtil.d("P2Platform switchLogin");
    }

    /**
     * Returns true exactly when setUserInfo has stored a non-null P2UserInfo; getInstance returns
     * this same object, so the check reads this instance's field.
     */
    public boolean isLogin(Activity activity) {
        LogUtil.d("P2Platform isLogin");
        if(getInstance().getUserInfo() != null){
            return true;
        }
        return false;
    }

    public boolean showAccountCenter(Activity activity) {
        LogUtil.d("P2Platform showAccountCenter");
        return false;
    }

    public void logout(Activity activity){
        LogUtil.d("P2Platform logout");
        PluginFactory.getInstance().callPlugin(PluginNode.BEFORE_LOGOUT, activity);
        adapterFactory.adtUser().logout(activity);
    }

    public void submitRoleInfo(Activity activity, P2RoleInfo roleInfo, String type) {
        LogUtil.d("P2Platform submitRoleInfo");
        // Role info is dropped, with only an error log, while no user is set or when roleInfo is
        // null; in those cases neither plugins nor the adapter hear of it.
        if (getUserInfo() == null) {
            LogUtil.e("P2Platform 用户未登陆，无法更新RoleInfo");
            return;
        }

        if (roleInfo == null) {
            LogUtil.e("P2Platform RoleInfo Is Null");
            return;
        }

        PluginFactory.getInstance().callPlugin(PluginNode.SET_GAME_ROLE, activity, roleInfo, type);
        adapterFactory.adtUser().submitRoleInfo(activity, roleInfo, type);
    }

    public void realNameRegister(Activity activity) {
        LogUtil.d("P2Platform realNameRegister");
    }

    public P2UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Passing null makes isLogin return false and makes submitRoleInfo reject further calls.
     */
    public void setUserInfo(P2UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }
}
