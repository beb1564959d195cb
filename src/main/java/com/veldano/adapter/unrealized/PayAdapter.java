/*
 * Implements IPayAdapter with a pay method that only logs at error level; the order and role
 * details are ignored and no payment starts.
 */
package com.veldano.adapter.unrealized;

import android.app.Activity;

import com.veldano.adapter.IPayAdapter;
import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;
import com.veldano.utils.LogUtil;

/**
 * 支付相关操作
 */
public class PayAdapter implements IPayAdapter {

	@Override
	public void pay(Activity activity, P2OrderInfo orderInfo, P2RoleInfo roleInfo) {
		LogUtil.e("unrealized PayAdapter pay");
	}
}
