/*
 * Wraps the caller's payment notifier: each result is logged, passed on with all its arguments
 * when a notifier was given, then sent to the AFTER_PAY plugins with the current activity, a
 * status and one id.
 */
package com.veldano.notify.impl;

import com.veldano.P2Platform;
import com.veldano.notify.PayNotifier;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.plugin.PluginStatus;
import com.veldano.utils.LogUtil;

/**
 * 支付结果回调通知实现类
 */
public class PayNotifierImpl implements PayNotifier {
	private PayNotifier payNotifier = null;

	public PayNotifierImpl(PayNotifier notifier) {
		this.payNotifier = notifier;
	}

	@Override
	public void onSuccess(String mOrderId,String mItemId,String others) {
		LogUtil.d("PayNotifierImpl onSuccess ");
		
		if (payNotifier != null) {
			payNotifier.onSuccess(mOrderId,mItemId,others);
		}
		
		// On success the plugins get the item id, not the order id; the others value never reaches
		// them.
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_PAY,
				P2Platform.getInstance().getActivity(),
				PluginStatus.PAY_SUCCESS, mItemId);
	}

	@Override
	public void onFailed(String mOrderId,String mItemId,String others) {
		LogUtil.d("PayNotifierImpl onFailed ");
		
		if (payNotifier != null) {
			payNotifier.onFailed(mOrderId,mItemId,others);
		}
		// Failure and cancel pass the order id here, so a plugin must read the extra argument
		// according to the status.
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_PAY,
				P2Platform.getInstance().getActivity(),
				PluginStatus.PAY_FAILED, mOrderId);
	}

	@Override
	public void onCancel(String mOrderId) {
		LogUtil.d("PayNotifierImpl onCancel ");
		
		if (payNotifier != null) {
			payNotifier.onCancel(mOrderId);
		}
		PluginFactory.getInstance().callPlugin(PluginNode.AFTER_PAY,
				P2Platform.getInstance().getActivity(),
				PluginStatus.PAY_CANCEL, mOrderId);
		
	}

}
