/*
 * Contract for a channel's extra functions, addressed by integer id. A caller can check support,
 * call for a text result, call with parameters, or call with parameters and a callback.
 */
package com.veldano.adapter;

import android.app.Activity;

import com.veldano.BaseCallBack;

/**
 * A channel's extra functions, by function id.
 */
public interface IExtendAdapter {
    String callFunction(Activity activity, int function);

    void callFunctionWithParams(Activity activity, int function, Object... params);

    void callFunctionWithParamsCallBack(Activity activity, int function, BaseCallBack baseCallBack, Object... params);

    boolean isFunctionSupported(int function);
}
