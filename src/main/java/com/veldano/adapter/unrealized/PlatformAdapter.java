/*
 * Implements IPlatformAdapter with stub init, update-check and exit methods that each only log at
 * error level; the app info passed to init is not read.
 */
package com.veldano.adapter.unrealized;

import android.app.Activity;

import com.veldano.adapter.IPlatformAdapter;
import com.veldano.entity.P2AppInfo;
import com.veldano.utils.LogUtil;

public class PlatformAdapter implements IPlatformAdapter {

	@Override
	public void checkUpdate(Activity activity) {
		LogUtil.e("unrealized PlatformAdapter checkUpdate");
	}

	@Override
	public void init(Activity activity, P2AppInfo p2AppInfo) {
		LogUtil.e("unrealized PlatformAdapter init");
	}

	@Override
	public void exit(Activity activity) {
		// The activity is not finished here.
		LogUtil.e("unrealized PlatformAdapter exit");
	}
}
