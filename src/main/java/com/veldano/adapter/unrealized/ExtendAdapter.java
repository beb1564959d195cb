/*
 * Implements IExtendAdapter with every extra-function entry point stubbed: calls are logged at
 * error level, nothing is executed, and the results are fixed values rather than outcomes of the
 * requested function.
 */
package com.veldano.adapter.unrealized;

import android.app.Activity;

import com.veldano.BaseCallBack;
import com.veldano.adapter.IExtendAdapter;
import com.veldano.utils.LogUtil;

public class ExtendAdapter implements IExtendAdapter {
	
	/**
	 * 执行额外功能
	 * 
	 * @param function
	 *            额外功能ID
	 * @return 执行结果
	 */
	@Override
	public String callFunction(Activity activity, int function) {
		LogUtil.e("unrealized ExtendAdapter callFunction");
		// Returns null for any function ID, so callers must handle a null result.
		return null;
	}

	/**
	 * 执行额外功能
	 * 
	 * @param function
	 *            额外功能ID
	 */
	@Override
	public void callFunctionWithParams(Activity activity, int function, Object... params) {
		LogUtil.e("unrealized ExtendAdapter callFunctionWithParams");
	}
	
	@Override
	public void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack baseCallBack, Object... params) {
		// The callback is never invoked, so a caller waiting on it gets no reply.
		LogUtil.e("unrealized ExtendAdapter callFunctionWithParamsCallBack");
	}

	/**
	 * 判断是否支持执行该额外功能
	 * @param function
	 * @return
	 */
	@Override
	public boolean isFunctionSupported(int function) {
		LogUtil.e("unrealized ExtendAdapter isFunctionSupported");
		// Reports every function ID as unsupported.
		return false;
	}
}
