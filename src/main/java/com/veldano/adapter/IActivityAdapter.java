/*
 * Contract for the backend that receives Activity lifecycle, activity-result, back-press and
 * permission-result events forwarded by P2Platform with the same arguments. It also declares two
 * Application-level hooks.
 */
package com.veldano.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface IActivityAdapter {

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Intent data);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onBackPressed();

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onApplicationAttach(Application application);

    void onApplicationInit(Application application);
}
