/*
 * Stand-in for the Adobe AIR runtime's AndroidActivityWrapper: one instance holding the runtime's
 * activity and the listeners for its results and state changes, which AppEntry feeds.
 */
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AndroidActivityWrapper {

    public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    public interface ActivityResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface StateChangeCallback {
        void onActivityStateChanged(ActivityState state);

        /**
         * Nothing in this stub ever calls this method, and AppEntry passes on no configuration
         * changes, unlike the AIR runtime, which reports such changes to its state listeners.
         */
        void onConfigurationChanged(Configuration config);
    }

    private static final AndroidActivityWrapper instance = new AndroidActivityWrapper();
    private final List<ActivityResultCallback> resultListeners = new CopyOnWriteArrayList<>();
    private final List<StateChangeCallback> stateListeners = new CopyOnWriteArrayList<>();
    private Activity activity;

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addActivityResultListener(ActivityResultCallback listener) {
        resultListeners.add(listener);
    }

    public void removeActivityResultListener(ActivityResultCallback listener) {
        resultListeners.remove(listener);
    }

    public void addActivityStateChangeListner(StateChangeCallback listener) {
        stateListeners.add(listener);
    }

    public void removeActivityStateChangeListner(StateChangeCallback listener) {
        stateListeners.remove(listener);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultCallback listener : resultListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    void onStateChanged(ActivityState state) {
        for (StateChangeCallback listener : stateListeners) {
            listener.onActivityStateChanged(state);
        }
    }
}
