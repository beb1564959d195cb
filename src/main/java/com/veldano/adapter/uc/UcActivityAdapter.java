/*
 * Implements the activity-lifecycle adapter for the UC SDK as empty hooks: only onCreate does
 * anything, and it only logs. Application, permission, activity-result, new-intent and back-press
 * callbacks are accepted and ignored, and the class keeps no state besides its log tag.
 */
package com.veldano.adapter.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.veldano.adapter.IActivityAdapter;
import com.veldano.utils.LogUtil;

public class UcActivityAdapter implements IActivityAdapter {

    private static final String TAG = "UcActivityAdapter";

    @Override
    public void onApplicationInit(Application application) {
    }

    @Override
    public void onApplicationAttach(Application application) {

    }

    @Override
    public void onCreate(Activity activity) {
        // Logged at error level through LogUtil.e, as every message in these adapters is; the
        // activity itself is not touched.
        LogUtil.e(TAG + " onCreate");
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
