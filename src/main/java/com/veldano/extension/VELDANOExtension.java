/*
 * AIR extension entry point whose createContext ignores the type argument and returns the same
 * VELDANOContext singleton for every request.
 */
package com.veldano.extension;

import com.adobe.air.BaseExtension;
import com.adobe.fre.FREContext;
import com.veldano.utils.LogUtil;

/**
 * Extension The Class VELDANOExtension.
 */
public class VELDANOExtension extends BaseExtension {

    private static final String TAG = "P2SDKExtension";

    @Override
    public FREContext createContext(String type) {

        LogUtil.e("VELDANOExtension Enter createContext ...");

        return VELDANOContext.getInstance();
    }

}
