/*
 * Hosts the game as a web page in an X5 WebView behind a splash image and forwards Activity
 * lifecycle calls, new intents and activity results to OasisSDK. onCreate shows the splash for 2.5
 * s and then hides it. It enables JavaScript and DOM storage, attaches the logging and error
 * clients, and loads the game page with a timestamp query. Back goes straight to the SDK exit
 * flow, which ends the process only when the SDK reports success.
 */
package com.dalviro.zzcs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dalviro.zzcs.utils.ManifestUtil;
import com.oasissdk.common.ExitListener;
import com.oasissdk.common.OasisSDK;
import com.tencent.smtt.sdk.WebSettings;

public class GameActivity extends BaseActivity {

    private static final String TAG = "GameActivity";
    // 闪屏相关
    private FrameLayout splash;
    private BaseWebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        splash = findViewById(R.id.splash);
        // An alpha of 1 to 1 changes nothing visually. The animation only acts as a 2500 ms timer
        // whose end callback hides the splash.
        AlphaAnimation aa = new AlphaAnimation(1f, 1f);
        aa.setDuration(2500);
        aa.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i(TAG,"onAnimationEnd");
                // Hiding the splash is the only effect of the animation ending.
                splash.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Drawable drawable = this.getResources().getDrawable(R.drawable.welecome_land);
        splash.setBackground(drawable);
        // setAnimation only schedules the animation, so the 2500 ms count starts when the splash
        // is first drawn, not at this line.
        splash.setAnimation(aa);


        webView = findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        // WebView 启用 DomStorage API 功能
        webSettings.setDomStorageEnabled(true);
        //web是否允许访问内容提供商
        webSettings.setAllowContentAccess(true);
        // 让 WebView 能够执行 JavaScript 脚本
        webSettings.setJavaScriptEnabled(true);

        webView.setCustomWebChromeClient(new BaseWebChromeClient());
        webView.setCustomWebViewClient(new BaseWebViewClient());
        // Using the current millisecond time as the v parameter gives each launch a distinct URL,
        // so a cached copy of the page is not reused.
        webView.loadUrl(" https://res.game.example/h5/index.html?v="+System.currentTimeMillis());
        AndroidBug5497Workaround.assistActivity(this);

        // ManifestUtil was initialised in GameApp.onCreate before any Activity is created. Code
        // that reads Constant.appID before this line sees 0 and an empty key.
        Constant.appID = ManifestUtil.getInstance().getMetaInt("lzhd_appid");
        Constant.appKey = ManifestUtil.getInstance().getMetaString("lzhd_appkey");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OasisSDK.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        OasisSDK.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        OasisSDK.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //调用SDK登记Activity生命周期
        OasisSDK.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //调用SDK登记Activity生命周期
        OasisSDK.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        OasisSDK.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OasisSDK.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OasisSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * 退出游戏接口
     */
    public void exit() {
        OasisSDK.exit(GameActivity.this, new ExitListener() {
            @Override
            public void ExitSuccess(String message) {
                // System.exit(0) ends the whole process, so the lifecycle forwarding in onStop and
                // onDestroy is not reached on this path.
                System.exit(0);
            }

            @Override
            public void fail(String message) {
                // A cancelled or failed exit is only logged, and the game keeps running.
                Log.i("kk", "取消退出登录:" + message);

            }
        });
    }


    /**
     * 开发者调用SDK 退出游戏方法
     */
    private void showExitDialog() {
        //调用SDK 退出游戏方法
        exit();
    }

}
