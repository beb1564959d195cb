/*
 * Main activity base that forwards each lifecycle callback, back press, new intent, activity
 * result and permission result to the P2Platform singleton. On creation it works out a device
 * identifier kept in the static DeviceUtil.deviceID. The IMEI is tried first, then a value saved
 * in a file, and failing both a UTDID that is then written to that file. When phone or storage
 * permissions are missing, the lookup is left to onRequestPermissionsResult. Once an identifier is
 * chosen, an activation log is posted on a background thread unless Utils.activeRead returns true.
 */
package com.veldano;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.dalviro.zzcs.utils.HttpUtils;
import com.dalviro.zzcs.utils.IResponseCallBack;
import com.veldano.extension.Utils;
import com.veldano.utils.DeviceUtil;
import com.veldano.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pp.ut.device.UTDevice;

/**
 * 主入口基类
 */

public class AppEntryBase extends Activity {
    public AppEntryBase() {
    }

    public AppEntryBase(int i) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("AppEntryBase onCreate!!!");

        // On Android P and later, content may extend into display cutout areas on the short edges
        // of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // The platform's onCreate runs before the permission check, so it receives the activity
        // even when permissions are missing.
        P2Platform.getInstance().onCreate(this);

        List<String> missingPermissions = new ArrayList<>();
        // Below Android M no runtime check is made, so the list stays empty and the identifier
        // lookup runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perList = new String[]{Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

            for(int i=0;i<perList.length;i++){
                if(checkSelfPermission(perList[i]) != PackageManager.PERMISSION_GRANTED) {
                    LogUtil.e("AppEntryBase onCreate!!!"+perList[i]);
                    missingPermissions.add(perList[i]);
                }
            }
        }

        // A single missing permission defers the whole lookup; after P2Platform.requestPermission,
        // the result is handled in onRequestPermissionsResult.
        if (missingPermissions.size() > 0) {
           P2Platform.getInstance().requestPermission(this);
        } else {
            DeviceUtil.deviceID=DeviceUtil.getIMEI(this);
            if(!TextUtils.isEmpty(DeviceUtil.deviceID)){

                if(!Utils.activeRead(this)){
                    reportActivate(DeviceUtil.deviceID);
                }
            }
            else
            {
                // With no IMEI, a stored identifier is reused so the same value survives across
                // launches; a UTDID is generated and saved only when the file yields nothing.
                DeviceUtil.deviceID=DeviceUtil.readStringFromFile(this);
                if(TextUtils.isEmpty(DeviceUtil.deviceID)){
                    DeviceUtil.deviceID= UTDevice.getUtdid(this);
                    DeviceUtil.writeStringToFile(this,DeviceUtil.deviceID);
                }
                else {
                    LogUtil.e("oncreate deviceID not empty, not save!!!");
                }

               // The report is skipped when Utils.activeRead returns true; the request's success
               // callback is what calls Utils.activeWrite.
               if(!Utils.activeRead(this)) {
                   reportActivate(DeviceUtil.deviceID);
               }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("AppEntryBase onStart!!!");
        P2Platform.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.e("AppEntryBase onRestart!!!");
        P2Platform.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("AppEntryBase onResume!!!");
        P2Platform.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("AppEntryBase onPause!!!");
        P2Platform.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("AppEntryBase onDestroy!!!");
        P2Platform.getInstance().onDestroy(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("AppEntryBase onStop!!!");
        P2Platform.getInstance().onStop(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.e("AppEntryBase onBackPressed!!!");
        P2Platform.getInstance().onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("AppEntryBase onNewIntent!!!");
        P2Platform.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.e("AppEntryBase onActivityResult!!!");
        P2Platform.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.e("AppEntryBase onRequestPermissionsResult!!!"+requestCode);
        // The platform receives every permission result first, whatever its request code.
        P2Platform.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // Only request code 1999 drives the identifier lookup in this method.
        if (requestCode == 1999) {
            // The first grant result decides whether the IMEI is tried; an empty IMEI falls
            // through to the storage branch below.
            if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               // 允许
                DeviceUtil.deviceID=DeviceUtil.getIMEI(this);
                if(!TextUtils.isEmpty(DeviceUtil.deviceID)){
                    if(!Utils.activeRead(this)) {
                        reportActivate(DeviceUtil.deviceID);
                    }
                    // With the IMEI read, returning skips the storage branch, as in onCreate.
                    return;
                }
                else
                {
                    LogUtil.e("empty imei!!!");
                }
            }

            // The second grant result gates the file-or-UTDID path; for example, grantResults
            // {DENIED, GRANTED} skips the IMEI and reads or creates the stored identifier.
            if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                DeviceUtil.deviceID=DeviceUtil.readStringFromFile(this);
                if(TextUtils.isEmpty(DeviceUtil.deviceID)){
                    DeviceUtil.deviceID= UTDevice.getUtdid(this);
                    DeviceUtil.writeStringToFile(this,DeviceUtil.deviceID);
                }
                else {
                    LogUtil.e("deviceID not empty, not save!!!");
                }

                if(!Utils.activeRead(this)) {
                    reportActivate(DeviceUtil.deviceID);
                }

            } else {
                LogUtil.e("no permission to save!!!");

                // Without that grant, activation is still reported, but with an empty device
                // identifier.
                if(!Utils.activeRead(this)) {
                    reportActivate("");
                }
            }
        }
    }

    public void reportActivate(final String deviceID){
        // The log line is built and sent on a new thread, off the calling thread, since onCreate
        // and the permission callback run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 上报激活日志：时间,appid,版本,类型,渠道,设备标识
                String currTime=Utils.stampToDate(System.currentTimeMillis()+"");
                String currVersionName=Utils.getVersionName(AppEntryBase.this);
                String logContent=currTime+","+com.veldano.extension.Constants.APPID+","+currVersionName+",activate,"+com.veldano.extension.Constants.CHANNEL+","+deviceID;
                final Map<String, String> params = new HashMap<>();
                params.put("log", logContent);
                HttpUtils.makeRequest(com.veldano.extension.Constants.LOGURL, params, new IResponseCallBack() {

                    @Override
                    public void onCheckSuccess(String result) {
                        // Only a successful response records the activation; the failure callback
                        // below only logs.
                        Utils.activeWrite(AppEntryBase.this);
                        Log.e("REPORTLOG", "activate success:"+result);
                    }

                    @Override
                    public void onCheckFailed(String result) {
                        Log.e("REPORTLOG", "activate onCheckFailed:"+result);
                    }
                });
            }

        }).start();
    }
}
