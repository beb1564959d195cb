/*
 * Implements IActivityAdapter with bodies that take no action: each application and activity
 * lifecycle hook only writes an error-level log line naming itself, so calls routed here are
 * visible in the log but have no effect.
 */
package com.veldano.adapter.unrealized;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.veldano.adapter.IActivityAdapter;
import com.veldano.utils.LogUtil;

public class ActivityAdapter implements IActivityAdapter {

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// The request code, result code and returned Intent are dropped, so results of activities
		// started elsewhere are not delivered anywhere from here.
		LogUtil.e("unrealized ActivityAdapter onActivityResult");
	}

	@Override
	public void onApplicationInit(Application application) {
		LogUtil.e("unrealized ActivityAdapter onApplicationInit");
	}

	@Override
	public void onApplicationAttach(Application application) {
		LogUtil.e("unrealized ActivityAdapter onApplicationAttach");
	}

	@Override
	public void onCreate(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onCreate");
	}

	@Override
	public void onDestroy(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onDestroy");
	}

	@Override
	public void onNewIntent(Intent intent) {
		// The Intent is not stored or forwarded.
		LogUtil.e("unrealized ActivityAdapter onNewIntent");		
	}

	@Override
	public void onPause(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onPause");
	}

	@Override
	public void onRestart(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onResume");
	}

	@Override
	public void onStart(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onStart");
	}

	@Override
	public void onStop(Activity activity) {
		LogUtil.e("unrealized ActivityAdapter onStop");
	}

	@Override
	public void onBackPressed() {
		LogUtil.e("unrealized ActivityAdapter onBackPressed");
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		// Permission grant results are logged as reached but never inspected, so no grant or
		// denial is acted on.
		LogUtil.e("unrealized ActivityAdapter onRequestPermissionsResult");
	}
}
