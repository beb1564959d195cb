package com.veldano.notify;

/**
 * 支付结果回调通知接口
 */
public interface PayNotifier {
	
	/*
	 * Callback parameter description：
	 * mOrderId: Order number
	 * mItemId: Item ID in the game
	 * others is thirdparty can be extended as required
	 */
	public void onSuccess(String mOrderId,String mItemId, String others);//Payment success, mOrderId is the order number generated, mItemId is the item ID in the game
	/**
	 * On failure PayNotifierImpl hands plugins the order ID, while on success it hands them the
	 * item ID.
	 */
	public void onFailed(String mOrderId,String mItemId, String others);//Payment failure, mOrderId is the order number generated, mItemId is the item in the game ID, thirdparty can set its own extended parameters
	/**
	 * Cancel carries only the order ID.
	 */
	public void onCancel(String mOrderId);//User canceled payment, mOrderId is the order number generated
}
