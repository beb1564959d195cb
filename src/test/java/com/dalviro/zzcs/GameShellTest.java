/*
 * Robolectric tests of the game shell. Before each test, a local game server is started with
 * APP_KEY, the game activity is set up, and the shadow of its web view is kept so the JavaScript
 * interface can be fetched. Tests act as the page by calling sendCommand from a separate thread,
 * then drain the main looper so the posted command runs. Results are read from shared statics in
 * Constant and from log output: page scripts under the web view's tag and SDK calls under the
 * SDK's tag.
 */
package com.dalviro.zzcs;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.oasissdk.common.OasisSDK;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;
import testsupport.ExitTrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameShellTest {
    /**
     * Passed to GameServer.start before each test. The load test expects Constant.appKey to equal
     * it.
     */
    private static final String APP_KEY = "a7c3e9f1b2d4";
    /**
     * Template for a jsrole call. The first %s is the type, the second is roleId, and the third is
     * appended before the closing brace for extra fields. For example, a third argument of
     * ,"vip":"2" adds a vip field.
     */
    private static final String ROLE = "{\"type\":\"%s\",\"roleLevel\":\"5\",\"zoneId\":\"3\",\"zoneName\":\"S3\",\"roleId\":\"%s\",\"roleName\":\"Ann\"%s}";
    private ActivityController<GameActivity> controller;
    private GameActivity game;
    private ShadowWebView page;

    @Before
    public void startGame() throws Exception {
        GameServer.start(APP_KEY);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // getView returns the underlying web view. Its shadow records the registered JavaScript
        // interfaces and the last loaded URL.
        page = shadowOf((WebView) ((BaseWebView) game.findViewById(R.id.web)).getView());
    }

    /**
     * Calls the web view's JavaScript interface as the page's script does, on a thread of its own.
     */
    private void call(final String command, final String params) throws InterruptedException {
        // Looked up under "nativeBridge", the name BaseWebView registers the bridge with.
        final BaseWebView.NativeBridge bridge = (BaseWebView.NativeBridge) page.getJavascriptInterface("nativeBridge");
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                bridge.sendCommand(command, params);
            }
        });
        script.start();
        // Joining first ensures the command has been posted to the main handler before idle runs
        // it, so the command has executed when call returns.
        script.join();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The scripts the page has been given, waiting up to two seconds for the count to reach n.
     */
    private static List<String> pageGot(int n) throws InterruptedException {
        List<String> scripts = new ArrayList<>();
        // The i == 0 term forces at least one pass even when n is 0. Otherwise the loop polls up
        // to 100 times with 20 ms sleeps, about two seconds, which gives background work time to
        // post replies. Each pass rebuilds the list from the log, so entries are never counted
        // twice.
        for (int i = 0; i == 0 || i < 100 && scripts.size() < n; i++) {
            idle();
            Thread.sleep(20);
            scripts.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseWebView")) {
                // Strips the prefix that BaseWebView.evaluateJavascript adds to each log message,
                // leaving only the script.
                scripts.add(item.msg.replace("evaluateJavascript: ", ""));
            }
        }
        return scripts;
    }

    /**
     * Every message under the SDK's log tag, in the order it was logged.
     */
    private static List<String> sdkGot() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OasisSDK")) {
            calls.add(item.msg);
        }
        return calls;
    }

    /**
     * True when any message under the tag contains the text as a substring.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a login whose reply goes to onLogin. It then cuts the prefix and the trailing ")" from
     * the first script. For example, "javascript:onLogin({"code":1})" yields {"code":1}.
     */
    private JSONObject loginReply() throws Exception {
        call("jslogin", "{\"pid\":\"9\",\"bridgeCallback\":\"onLogin\"}");
        String script = pageGot(1).get(0);
        assertTrue(script, script.startsWith("javascript:onLogin("));
        return new JSONObject(script.substring("javascript:onLogin(".length(), script.length() - 1));
    }

    @Test
    public void launchShowsTheSplashThenOpensTheGame() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(R.drawable.welecome_land, splash.getDrawableResIDByName("welecome_land"));
        // After 1500 ms of simulated time the splash must have started the game activity and be
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenLoadsThePageAndHidesTheSplash() {
        // Only create is run here, so the splash can be checked while it is still visible, before
        // start and resume.
        ActivityController<GameActivity> fresh = Robolectric.buildActivity(GameActivity.class).create();
        game = fresh.get();
        View splash = game.findViewById(R.id.splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        long shown = SystemClock.uptimeMillis();
        fresh.start().resume().visible(); // the splash's frames run until it is hidden
        assertEquals(View.GONE, splash.getVisibility());
        // Hiding the splash must take at least 2500 ms of simulated uptime.
        assertTrue(SystemClock.uptimeMillis() - shown >= 2500);

        BaseWebView web = game.findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.getAllowContentAccess());
        assertTrue(web.getWebChromeClient() instanceof BaseWebChromeClient);
        assertTrue(web.getWebViewClient() instanceof BaseWebViewClient);
        page = shadowOf((WebView) web.getView());
        // trim allows surrounding whitespace in the loaded URL. The URL must carry a version
        // query.
        assertTrue(page.getLastLoadedUrl().trim().startsWith("https://res.game.example/h5/index.html?v="));
        assertEquals(2021, Constant.appID);
        assertEquals(APP_KEY, Constant.appKey);

        // the content follows the bottom of the visible frame (the soft keyboard's top)
        View content = ((FrameLayout) game.findViewById(android.R.id.content)).getChildAt(0);
        Rect frame = new Rect();
        content.getWindowVisibleDisplayFrame(frame);
        // Layout has run, so the visible-frame hook must already have set the content's height to
        // the frame's bottom.
        assertEquals(frame.bottom, content.getLayoutParams().height);
    }

    @Test
    public void bridgeRunsKnownCommandsAndOnlyLogsOthers() throws Exception {
        // A type 1 role call stores the role id, even though a later test shows it sends no
        // report.
        call("jsrole", String.format(ROLE, "1", "r7", ""));
        assertEquals("r7", Constant.roleID);

        call("nosuch", "{\"bridgeCallback\":\"cb\"}");
        call("", "{\"bridgeCallback\":\"cb\"}");
        assertTrue(logged("JsBridgeInvokeDispatche", "command:nosuch is not register!"));
        // A command that is not registered and an empty command are each only logged. pageGot(0)
        // then shows that neither one sent a reply, although both named a callback.
        assertTrue(logged("JsBridgeInvokeDispatche", "jsBridgeParam.commend is null"));
        assertTrue(pageGot(0).isEmpty());
    }

    @Test
    public void loginChecksTheSignWithTheServerAndAnswersThePage() throws Exception {
        JSONObject reply = loginReply();
        assertEquals(1, reply.getInt("code"));
        assertEquals(2021, reply.getInt("appid"));
        // The server's reply must carry notverify equal to user_id, code 1, and appid 2021, and
        // the pid from the call must be stored.
        assertEquals(reply.getString("user_id"), reply.getString("notverify"));
        assertEquals("9", Constant.pid);

        // A logout started from the SDK side must push jslogout to the page as the second script,
        // after the login reply.
        OasisSDK.userLogout();
        idle();
        assertEquals("javascript:window.jsBridge.jslogout()", pageGot(2).get(1));
    }

    @Test
    public void loginFailsWhenTheServerRefusesOrCannotBeReachedOrTheSdkCannotStart() throws Exception {
        // Three failure paths each expect code 999: a server started with a different key, no
        // server at all, and an empty app key. In the last case, the SDK's login is never reached.
        try {
            GameServer.start("another key");
            assertEquals(999, loginReply().getInt("code"));
            // Clearing the log makes pageGot(1).get(0) inside loginReply see the new reply, not
            // the previous one.
            ShadowLog.reset();
            GameServer.stop();
            assertEquals(999, loginReply().getInt("code"));
            ShadowLog.reset();
            Constant.appKey = "";
            assertEquals(999, loginReply().getInt("code"));
            assertFalse(sdkGot().toString().contains("login appId"));
        } finally {
            // Restarting with the right key keeps later tests from seeing a refusing or stopped
            // server.
            GameServer.start(APP_KEY);
        }
    }

    @Test
    public void loginWithoutCallbackStartsNothing() throws Exception {
        // With no bridgeCallback, neither SDK init nor login may be called, and nothing is sent to
        // the page.
        call("jslogin", "{\"pid\":\"9\"}");
        for (String sdkCall : sdkGot()) {
            assertFalse(sdkCall, sdkCall.startsWith("initInterface") || sdkCall.startsWith("login"));
        }
        assertTrue(pageGot(0).isEmpty());
    }

    @Test
    public void roleTypesReportToTheSdk() throws Exception {
        call("jsrole", String.format(ROLE, "2", "r1", ""));
        // The extra fields supply vip 2 and balance 60 for the enterServer report. Fields that are
        // absent are reported as 0.
        call("jsrole", String.format(ROLE, "3", "r1", ",\"vip\":\"2\",\"balance\":\"60\""));
        assertFalse(Constant.isEnterGame);
        call("jsrole", String.format(ROLE, "4", "r1", ""));
        call("jsrole", String.format(ROLE, "1", "r1", ""));
        List<String> reports = new ArrayList<>();
        for (String sdkCall : sdkGot()) {
            if (sdkCall.startsWith("setExtData")) {
                reports.add(sdkCall);
            }
        }
        // Type 2 maps to createRole, 3 to enterServer and 4 to levelUp, while type 1 sends
        // nothing, so exactly three reports are expected. The bracketed values are roleId, name,
        // level, zoneId, zoneName, balance, vip, then three zeros.
        assertEquals("setExtData createRole [r1, Ann, 5, 3, S3, 0, 0, 0, 0, 0]", reports.get(0));
        assertEquals("setExtData enterServer [r1, Ann, 5, 3, S3, 60, 2, 0, 0, 0]", reports.get(1));
        assertEquals("setExtData levelUp [r1, Ann, 5, 3, S3, 0, 0, 0, 0, 0]", reports.get(2));
        assertEquals(3, reports.size());
    }

    @Test
    public void roleWithoutNameOrIdIsKeptButNotReported() throws Exception {
        // An empty roleId still stores the role's name, but no setExtData report is sent.
        call("jsrole", String.format(ROLE, "2", "", ""));
        assertEquals("Ann", Constant.roleName);
        for (String sdkCall : sdkGot()) {
            assertFalse(sdkCall, sdkCall.startsWith("setExtData"));
        }
    }

    @Test
    public void payHandsTheOrderAndKeptRoleToTheSdk() throws Exception {
        call("jsrole", String.format(ROLE, "1", "r1", ""));
        call("jspay", "{\"cpOrderId\":\"o1\",\"pid\":\"9\",\"amount\":\"6\",\"productName\":\"gems\"}");
        call("jspay", "{\"cpOrderId\":\"o2\",\"pid\":\"9\",\"amount\":\"30\",\"productName\":\"gems\",\"recharge_type\":\"2\",\"productId\":\"p30\"}");
        List<String> payments = new ArrayList<>();
        for (String sdkCall : sdkGot()) {
            if (sdkCall.startsWith("payment")) {
                payments.add(sdkCall);
            }
        }
        // extrainfo is pid, appID, cpOrderId and recharge type joined by underscores, with type 0
        // by default, so o1 gives 9_2021_o1_0. Without a productId, productid falls back to the
        // amount, "6". The kept role fills the role fields.
        assertTrue(payments.get(0), payments.get(0).contains("amount=6, billno=o1, extrainfo=9_2021_o1_0, subject=gems, roleid=r1, rolename=Ann, rolelevel=5, serverid=3, productid=6,"));
        // A recharge_type and a productId replace the defaults: type 2 and productid p30.
        assertTrue(payments.get(1), payments.get(1).contains("extrainfo=9_2021_o2_2,") && payments.get(1).contains("productid=p30,"));
        assertTrue(payments.get(1).endsWith("unpaid"));
    }

    @Test
    public void logoutClearsTheRoleAndTellsThePage() throws Exception {
        call("jsrole", String.format(ROLE, "3", "r1", ""));
        // A null params string must be accepted. Logout must clear the role id, set isEnterGame to
        // true and send jslogout to the page.
        call("jslogout", null);
        assertEquals("", Constant.roleID);
        assertTrue(Constant.isEnterGame);
        assertEquals("javascript:window.jsBridge.jslogout()", pageGot(1).get(0));
    }

    @Test
    public void exitAndBackEndTheProcessThroughTheSdk() throws Exception {
        // Both the page's jsexit and a full Back key press must end with exit status 0. The final
        // check confirms that the activity itself was not finished.
        assertEquals(0, ExitTrap.exitStatus(new Runnable() {
            @Override
            public void run() {
                try {
                    call("jsexit", null);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }));
        assertEquals(0, ExitTrap.exitStatus(new Runnable() {
            @Override
            public void run() {
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                idle();
            }
        }));
        assertFalse(game.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        // The SDK's log is expected to start with setup's onStart and onResume. No onCreate entry
        // appears in the expected list.
        controller.pause().stop().restart().resume().newIntent(new Intent("again"));
        // Request code 7 and result code 1 must reach the SDK unchanged, with no data intent.
        game.onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        assertEquals(
                "[onStart, onResume, onPause, onStop, onRestart, onStart, onResume, onNewIntent Intent { act=again }, onActivityResult 7 1, onPause, onStop, onDestroy]",
                sdkGot().toString());
    }

    @Test
    public void webClientsToastAlertsLogConsoleAndCancelBadCertificates() {
        BaseWebView web = game.findViewById(R.id.web);
        new BaseWebChromeClient().onJsAlert(web, "https://res.game.example/", "hello", null);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // A minimal console message that supplies the level, text, source and line the client may
        // read.
        new BaseWebChromeClient().onConsoleMessage(new ConsoleMessage() {
            public MessageLevel messageLevel() {
                return MessageLevel.LOG;
            }

            public String message() {
                return "page ready";
            }

            public String sourceId() {
                return "index.js";
            }

            public int lineNumber() {
                return 1;
            }
        });
        assertTrue(logged("BaseWebChromeClient", "onConsoleMessage:page ready"));

        final int[] settled = {0, 0}; // cancelled, proceeded
        new BaseWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            public void proceed() {
                settled[1]++;
            }

            public void cancel() {
                settled[0]++;
            }
        }, null);
        // A certificate error must be cancelled at least once and never allowed to proceed.
        assertTrue(settled[0] > 0 && settled[1] == 0);

        // A load error must be logged with its failing URL.
        new BaseWebViewClient().onReceivedError(web, -2, "host not found", "https://res.game.example/h5/");
        assertTrue(logged("BaseWebViewClient", "onReceivedError url: https://res.game.example/h5/"));
    }
}
