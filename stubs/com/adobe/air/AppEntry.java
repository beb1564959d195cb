/*
 * Stand-in for the Adobe AIR runtime's main activity, which the app's AppEntryBase is written for:
 * it makes itself the wrapper's activity and reports its states and results to the wrapper.
 */
package com.adobe.air;

import android.content.Intent;
import android.os.Bundle;

import com.veldano.AppEntryBase;

public class AppEntry extends AppEntryBase {
    private final AndroidActivityWrapper wrapper = AndroidActivityWrapper.GetAndroidActivityWrapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        wrapper.setActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.STARTED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.RESTARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.PAUSED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.STOPPED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        wrapper.onStateChanged(AndroidActivityWrapper.ActivityState.DESTROYED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wrapper.onActivityResult(requestCode, resultCode, data);
    }
}
