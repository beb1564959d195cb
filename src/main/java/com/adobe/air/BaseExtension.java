/*
 * Base FRE extension that leaves context creation to subclasses and only logs when the runtime
 * initializes or disposes it.
 */
package com.adobe.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.veldano.utils.LogUtil;

public abstract class BaseExtension implements FREExtension {

    private static final String TAG = "BaseExtension";

    @Override
    public abstract FREContext createContext(String extId);

    @Override
    public void initialize() {
        LogUtil.e(TAG+" initialize");
    }

    @Override
    public void dispose() {
        LogUtil.e(TAG+" dispose");
    }
}
