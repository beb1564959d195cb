/*
 * Base FRE context that ties an extension context to the Android activity hosting the AIR runtime.
 * On construction it registers itself with the activity wrapper for activity results and lifecycle
 * state changes. It then forwards each of those to an abstract hook that subclasses implement.
 * dispose removes both listeners and drops the stored references.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.veldano.utils.LogUtil;

import java.util.Map;

/**
 * 扩展上下文基类
 */

public abstract class BaseContext extends FREContext implements ExtensionLifeCycle
{
    private static final String TAG = "BaseContext";
    protected Activity mActivity; //activity实例
    /**
     * Set by the field initializer, which runs before the constructor body, so the registration
     * calls there can already use it.
     */
    protected AndroidActivityWrapper mActivityWrapper = AndroidActivityWrapper.GetAndroidActivityWrapper(); // activity包装器

    public BaseContext()
    {
        super();
        // From here on, every context instance receives callbacks until dispose removes it from
        // both listener lists.
        mActivityWrapper.addActivityResultListener(this);
        mActivityWrapper.addActivityStateChangeListner(this);
        // Captured once at construction; a later change of activity inside the wrapper is not
        // reflected in this field.
        mActivity = mActivityWrapper.getActivity();
    }

    @Override
    public abstract Map<String, FREFunction> getFunctions();

    @Override
    public void dispose() {
        // The first dispose clears mActivityWrapper, so this check makes any further dispose call
        // do nothing.
        if (mActivityWrapper != null) {
            mActivityWrapper.removeActivityResultListener(this);
            mActivityWrapper.removeActivityStateChangeListner(this);
            mActivity = null;
            mActivityWrapper = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.e(TAG + " onActivityResult");
        this.extensionActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityStateChanged(AndroidActivityWrapper.ActivityState activityState) {
        // Each listed state maps to exactly one extension hook; any other state value passes
        // through the switch without a call.
        switch (activityState) {
            case STOPPED:
                LogUtil.e(TAG + " onActivityStateChanged OnStop");
                this.extensionOnStop();
                break;
            case STARTED:
                LogUtil.e(TAG + " onActivityStateChanged OnStart");
                this.extensionOnStart();
                break;
            case RESTARTED:
                LogUtil.e(TAG + " onActivityStateChanged OnRestart");
                this.extensionOnRestart();
                break;
            case RESUMED:
                LogUtil.e(TAG + " onActivityStateChanged OnResume");
                this.extensionOnResume();
                break;
            case PAUSED:
                LogUtil.e(TAG + " onActivityStateChanged OnPause");
                this.extensionOnPause();
                break;
            case DESTROYED:
                LogUtil.e(TAG + " onActivityStateChanged OnDestroy");
                this.extensionOnDestroy();
                break;
        }
    }

    public abstract void extensionActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void extensionOnDestroy();

    public abstract void extensionOnPause();

    public abstract void extensionOnRestart();

    public abstract void extensionOnResume();

    public abstract void extensionOnStart();

    public abstract void extensionOnStop();

}
