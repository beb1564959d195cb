/*
 * Singleton facade that a host game calls to initialise, exit and forward Activity lifecycle
 * events to a platform backend. Most calls log and then hand the event to two receivers: the
 * IAdapterFactory obtained from PluginFactory at construction, through its adtPlatform or
 * adtActivity adapter, and the plugin chain, through PluginFactory.callPlugin with a PluginNode
 * tag. For init and exit the plugins run before the adapter. For lifecycle callbacks the adapter
 * runs first and the plugins after. init should be called first, since it stores the Activity that
 * getActivity later returns.
 */
package com.veldano;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.entity.P2AppInfo;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.utils.DensityUtil;
import com.veldano.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class P2Platform {

    /**
     * Set only by init, so getActivity returns null until then; the Activity arguments passed to
     * the other methods never replace it.
     */
    private Activity activity;
    private P2AppInfo appInfo = null;
    private IAdapterFactory adapterFactory = null;

    /**
     * Holder idiom: the JVM creates instance when P2PlatformHolder is first loaded, which happens
     * on the first getInstance call, and class initialisation guarantees this happens once even
     * across threads.
     */
    private static class P2PlatformHolder {
        private static final P2Platform instance = new P2Platform();
    }

    /**
     * The adapter factory is fetched only once, here, so whatever PluginFactory.getAdapterFactory
     * returns at the first getInstance call is kept for the life of the process; the plugin chain,
     * by contrast, is looked up on every call through PluginFactory.getInstance.
     */
    private P2Platform() {
        adapterFactory = PluginFactory.getAdapterFactory();
    }

    public static P2Platform getInstance() {
        return P2PlatformHolder.instance;
    }

    public void init(Activity activity, P2AppInfo appInfo) {
        LogUtil.d("P2Platform init");
        this.activity = activity;
        this.appInfo = appInfo;

        // Plugins receive BEFORE_INIT before the adapter's init runs; keep this order when moving
        // either call.
        PluginFactory.getInstance().callPlugin(PluginNode.BEFORE_INIT, activity);

        adapterFactory.adtPlatform().init(activity, appInfo);
    }

    public void setDisplayCutout(Activity activity) { // let content extend into the display cutout area
        // The cutout mode field exists from API 28 (P), so on older devices the method does
        // nothing. The attributes are read, edited and written back because editing the returned
        // object alone is not applied to the window until setAttributes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    public void exit(Activity activity) {
        LogUtil.d("P2Platform exit");
        // Same BEFORE_EXIT hook as exitSelf, but here the adapter's exit decides what happens
        // next.
        PluginFactory.getInstance().callPlugin(PluginNode.BEFORE_EXIT, activity);

        adapterFactory.adtPlatform().exit(activity);
    }

    /**
     * Shows a local confirmation dialog instead of calling the adapter's exit. BEFORE_EXIT fires
     * before the dialog appears, so plugins see it even when the user then picks the option that
     * stays in the game.
     */
    public void exitSelf(final Activity activity) {
        LogUtil.d("P2Platform exitSelf");
        PluginFactory.getInstance().callPlugin(PluginNode.BEFORE_EXIT, activity);

        // Views and dialogs must be created on the UI thread; posting the work lets exitSelf be
        // called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Builds a vertical layout with the title above a horizontal row of two clickable
                // texts. Spacing is given in dp and converted with DensityUtil so it scales with
                // screen density, for example the 20 dp gap below the title.
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                TextView titleText = new TextView(activity);
                titleText.setText("真的要离开吗？");
                titleText.setTextSize(16);
                titleText.setGravity(Gravity.CENTER_HORIZONTAL);
                titleText.setTextColor(Color.BLACK);
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.setPadding(0, 0, 0 , DensityUtil.dp2px(activity, 20));

                LinearLayout buttonLayout = new LinearLayout(activity);
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                buttonLayout.setPadding(DensityUtil.dp2px(activity, 20), 0, DensityUtil.dp2px(activity, 20), DensityUtil.dp2px(activity, 20));

                TextView leaveText = new TextView(activity);
                leaveText.setText("离开游戏");
                leaveText.setTextColor(Color.GRAY);
                leaveText.setTextSize(16);
                // This 60 dp right padding is the only gap between the two texts in the row.
                leaveText.setPadding(0, 0, DensityUtil.dp2px(activity, 60), 0);
                leaveText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The exit notifier is optional; when none is registered the app still
                        // quits.
                        if (P2Notifier.getInstance().getExitNotifier() != null) {
                            P2Notifier.getInstance().getExitNotifier().onSuccess();
                        }

                        // finish starts closing the Activity, and System.exit(0) then ends the
                        // whole process at once, so later lifecycle callbacks of this Activity may
                        // not be delivered.
                        activity.finish();
                        System.exit(0);
                    }
                });

                TextView stayText = new TextView(activity);
                stayText.setText("再玩一会");
                stayText.setTextColor(Color.rgb(237, 90, 75));
                stayText.setTextSize(16);
                stayText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing only closes the dialog; the BEFORE_EXIT hook already sent is
                        // not undone.
                        dialog.dismiss();
                    }
                });

                buttonLayout.addView(leaveText);
                buttonLayout.addView(stayText);

                linearLayout.addView(titleText);
                linearLayout.addView(buttonLayout);

                dialog.setContentView(linearLayout);
                dialog.show();
            }
        });
    }

    public void requestPermissionSelf(Activity activity) {
        LogUtil.d("P2Platform requestPermission Self 222");
    }

    public void requestPermission(Activity activity) {
        LogUtil.d("P2Platform requestPermission");

        List<String> permissionList = new ArrayList<>();

        // Runtime permission checks exist from API 23 (M); below that the method requests nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionArray = new String[3];
            permissionArray[0] = Manifest.permission.READ_PHONE_STATE;
            permissionArray[1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            permissionArray[2] = Manifest.permission.WRITE_EXTERNAL_STORAGE;

            // Only permissions not yet granted are collected. For example, if READ_PHONE_STATE is
            // granted and both storage permissions are not, the list holds two entries and only
            // those two are requested.
            for (int i = 0; i < permissionArray.length; i++) {
                if (activity.checkSelfPermission(permissionArray[i]) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permissionArray[i]);
                }
            }

            // When all three are already granted, no request is made, so no permission result
            // callback follows.
            if (permissionList.size() > 0) {
                String[] permissionStrings = new String[permissionList.size()];
                permissionList.toArray(permissionStrings);

                // The outcome reaches the Activity's onRequestPermissionsResult with request code
                // 1999; forwarding it to this class's onRequestPermissionsResult passes it on to
                // the adapter and the plugins.
                activity.requestPermissions(permissionStrings, 1999);
            }
        }
    }

    public void checkUpdate(Activity activity) {
        LogUtil.d("P2Platform checkUpdate");
        // Update checking is left entirely to the platform adapter; no plugin hook is fired.
        adapterFactory.adtPlatform().checkUpdate(activity);
    }

    public Activity getActivity() {
        return this.activity;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.d("P2Platform onActivityResult");
        // Lifecycle forwarding: the adapter handles the event first and the plugins are told
        // afterwards. The same order holds for each lifecycle method below.
        adapterFactory.adtActivity().onActivityResult(activity, requestCode, resultCode, data);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_ACTIVITY_RESULT, activity);
    }

    public void onCreate(Activity activity) {
        LogUtil.d("P2Platform onCreate");
        adapterFactory.adtActivity().onCreate(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_CREATE, activity);
    }

    public void onStart(Activity activity) {
        LogUtil.d("P2Platform onStart");
        adapterFactory.adtActivity().onStart(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_START, activity);
    }

    public void onPause(Activity activity) {
        LogUtil.d("P2Platform onPause");
        adapterFactory.adtActivity().onPause(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_PAUSE, activity);
    }

    public void onResume(Activity activity) {
        LogUtil.d("P2Platform onResume");
        adapterFactory.adtActivity().onResume(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_RESUME, activity);
    }

    public void onNewIntent(Intent intent) {
        LogUtil.d("P2Platform onNewIntent");
        adapterFactory.adtActivity().onNewIntent(intent);
        // Plugins receive an empty string here rather than the Activity or the Intent.
        PluginFactory.getInstance().callPlugin(PluginNode.ON_NEW_INTENT, "");
    }

    public void onStop(Activity activity) {
        LogUtil.d("P2Platform onStop");
        adapterFactory.adtActivity().onStop(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_STOP, activity);
    }

    public void onDestroy(Activity activity) {
        LogUtil.d("P2Platform onDestroy");
        adapterFactory.adtActivity().onDestroy(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_DESTROY, activity);
    }

    public void onRestart(Activity activity) {
        LogUtil.d("P2Platform onRestart");
        adapterFactory.adtActivity().onRestart(activity);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_RESTART, activity);
    }

    public void onBackPressed() {
        LogUtil.d("P2Platform onBackPressed");
        adapterFactory.adtActivity().onBackPressed();
        // This plugin call passes no argument besides the node.
        PluginFactory.getInstance().callPlugin(PluginNode.ON_BACK_PRESSED);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.d("P2Platform onRequestPermissionsResult");
        // permissions and grantResults go to the adapter only; plugins get just the Activity.
        adapterFactory.adtActivity().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        PluginFactory.getInstance().callPlugin(PluginNode.ON_PERMISSION_RESULT, activity);
    }

}
