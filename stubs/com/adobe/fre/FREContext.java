/*
 * Stand-in for the Adobe AIR runtime's FREContext: the extension's context as the runtime gives it.
 * Status events go to the game's ActionScript in the real runtime; here they are logged under
 * the tag AIRRuntime.
 */
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import com.adobe.air.AndroidActivityWrapper;

import java.util.Map;

public abstract class FREContext {
    public Activity getActivity() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }

    public void dispatchStatusEventAsync(String code, String level) {
        Log.i("AIRRuntime", "status event " + code + " " + level);
    }

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();
}
