/*
 * Runs the H5 game shell end to end without being a test of it. The game server starts with the
 * manifest app key, the launcher activity starts from its own intent, and 1.5 s of looper time
 * lets the splash start the next activity, which is built as GameActivity and given 2.5 s. The run
 * prints the loaded URL, app ID and key and splash visibility, and saves two screenshots. Each
 * -Dcalls entry is then replayed against the web view's nativeBridge interface, or as a Back key
 * press, with log lines under chosen tags printed after each. The last line prints only if no call
 * ended the process.
 */
package com.dalviro.zzcs.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.dalviro.zzcs.BaseWebView;
import com.dalviro.zzcs.Constant;
import com.dalviro.zzcs.GameActivity;
import com.dalviro.zzcs.R;
import com.dalviro.zzcs.utils.ManifestUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the H5 game shell as Android's launcher would, then plays the page's part: each call of
 * -Dcalls (a command and its params JSON, or back) goes through the web view's JavaScript
 * interface, and what the page receives is printed. Not a test: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class ShellStart extends StartBase {

    @Test
    public void start() throws Exception {
        GameServer.start(ManifestUtil.getInstance().getMetaString("lzhd_appkey"));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch: " + launch);
        // The activity class is read from the launch intent, so whatever the manifest marks as
        // launcher is the one started, with that intent.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        screenshot(splash, "shell-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The splash has had 1.5 s of looper time to start the game; the intent it started becomes
        // the game activity's intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("after 1.5 s: splash activity finished " + splash.isFinishing() + ", next " + next);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        settle("OasisSDK");
        BaseWebView web = game.findViewById(R.id.web);
        System.out.println("web view loaded: " + shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        System.out.println("app id " + Constant.appID + ", app key " + Constant.appKey);
        System.out.println("after 2.5 s: splash showing " + (game.findViewById(R.id.splash).getVisibility() == View.VISIBLE));
        screenshot(game, "shell-game");

        // The interface is the one the web view registered under nativeBridge, so calls go through
        // the same object the page would use.
        final BaseWebView.NativeBridge bridge = (BaseWebView.NativeBridge) shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface("nativeBridge");
        List<Object> calls = calls();
        for (int i = 0; i < calls.size(); i++) {
            final String command = calls.get(i).toString();
            if ("back".equals(command)) {
                System.out.println("page: Back key");
                // A press is a down event followed by an up event.
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                // Params are the next entry only if it is a JSON object, and ++i consumes it; so
                // login {"a":1} back gives sendCommand("login", "{\"a\":1}") and then a Back
                // press, while two words in a row each get null.
                final String params = i + 1 < calls.size() && calls.get(i + 1) instanceof JSONObject ? calls.get(++i).toString() : null;
                System.out.println("page: nativeBridge.sendCommand(" + command + ", " + params + ")");
                // the page's script calls the interface on a thread of the web view's own
                Thread page = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bridge.sendCommand(command, params);
                    }
                });
                page.start();
                // Joined at once so the calls run one at a time and in order, each settled before
                // the next.
                page.join();
            }
            // Each call gets two seconds of threads and looper time, with the new lines under
            // these tags printed as they come.
            settle("BaseWebView", "OasisSDK", "GameServer", "JsBridgeInvokeDispatche", "LoginCommand", "GameActivity");
        }
        System.out.println("the game did not exit");
    }
}
