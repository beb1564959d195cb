/*
 * Contract for a channel's payment step, which receives the activity, the order and the player's
 * role.
 */
package com.veldano.adapter;

import android.app.Activity;

import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;

/**
 * A channel's payment.
 */
public interface IPayAdapter {
    void pay(Activity activity, P2OrderInfo orderInfo, P2RoleInfo roleInfo);
}
