/*
 * Backend for account actions. P2User forwards login, logout and submitRoleInfo to it, the last
 * only once a user is set.
 */
package com.veldano.adapter;

import android.app.Activity;

import com.veldano.entity.P2RoleInfo;

public interface IUserAdapter {
    void login(Activity activity);

    void switchLogin(Activity activity);

    boolean showAccountCenter(Activity activity);

    void submitRoleInfo(Activity activity, P2RoleInfo p2RoleInfo, String type);

    void realNameRegister(Activity activity);

    void logout(Activity activity);
}
