/*
 * Robolectric tests that drive the extension the way the runtime does. Before each test, setup
 * calls GameServer.start, builds the extension context, takes its ANEUtils function and clears the
 * session. Most tests then start AppEntry with permissions granted and send action JSON through
 * call. Results are read from three places: status events under the AIRRuntime tag (parsed by
 * lastEvent), SDK and adapter lines under P2SDK and UCGameSdk, and the lines GameServer records
 * (counted by statsLines). Work that finishes later is waited for with settle and await, and many
 * checks compare a count taken before an action with the count after it.
 */
package com.veldano;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.adobe.air.AppEntry;
import com.adobe.air.Hashon;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.veldano.entity.P2OrderInfo;
import com.veldano.entity.P2RoleInfo;
import com.veldano.entity.P2UserInfo;
import com.veldano.extension.Constants;
import com.veldano.extension.GameApp;
import com.veldano.extension.Utils;
import com.veldano.extension.VELDANOExtension;
import com.veldano.extension.VELDANOFunction;
import com.veldano.plugin.IPlugin;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.utils.DeviceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;
import testsupport.ExitTrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApp.class)
public class AirExtensionTest {
    /**
     * Granted by startEntry before the activity starts; the permission test passes the same three
     * names with a three-entry result array, so the two must stay in step.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The %s is the gameAppId: tests pass "0" to get a failed init, and "885494", the value
     * Constants.APPID is asserted to hold after start, to get a successful one.
     */
    private static final String INIT = "{\"action\":\"pay_function_init\",\"params\":{\"gameAppId\":\"%s\",\"appKey\":\"k1\"}}";
    /**
     * The %s adds params just before the closing braces, such as ,"roleLevel":"1"; an empty string
     * leaves roleLevel out entirely.
     */
    private static final String ROLE = "{\"action\":\"pay_function_set_role_data\",\"params\":{\"roleId\":\"r1\",\"roleName\":\"Ann\",\"zoneId\":\"3\",\"zoneName\":\"S3\",\"userBalance\":\"0\"%s}}";
    /**
     * Fixed order: the pay test expects amount 6 and customInfo c to reach the pay call, and
     * expects the sent cpOrderId to begin with CP rather than to be this o1.
     */
    private static final String PAY = "{\"action\":\"pay_function_pay\",\"params\":{\"amount\":\"6\",\"cpOrderId\":\"o1\",\"customInfo\":\"c\",\"productName\":\"gems\",\"notifyUrl\":\"https://sign.example/game/notify.aspx\"}}";
    /**
     * Static so that the SET_GAME_ROLE plugin, registered once on the PluginFactory instance,
     * keeps adding to the same list whatever test instance runs; recording stops a second
     * registration.
     */
    private static final List<String> submittedTypes = new ArrayList<>();
    private static boolean recording;
    private Application app;
    private FREContext context;
    private FREFunction ane;

    @Before
    public void loadExtension() throws Exception {
        // Started before the extension so that reports and sign requests made during setup and
        // start have a server to reach; the activation test stops it to see a refusal.
        GameServer.start(null);
        app = RuntimeEnvironment.getApplication();
        FREExtension extension = new VELDANOExtension();
        extension.initialize();
        context = extension.createContext("");
        // Every action goes through this one function; call wraps the game's JSON for it.
        ane = context.getFunctions().get("ANEUtils");
        // the function lives as long as the process: each test begins a new game session
        for (String flag : new String[]{"isInitSuccess", "isLogined"}) {
            // Private flags on the shared instance are reset by reflection; left set, a later init
            // or login would replay the earlier session instead of running the SDK call the tests
            // count.
            Field field = VELDANOFunction.class.getDeclaredField(flag);
            field.setAccessible(true);
            field.set(VELDANOFunction.getInstance(), false);
        }
        // Tests begin logged out; logIn sets a user directly when a test needs one.
        P2User.getInstance().setUserInfo(null);
    }

    /**
     * Starts the runtime's main activity with the permissions granted.
     */
    private ActivityController<AppEntry> startEntry() throws InterruptedException {
        // Granted before the build so the activity finds the permissions and does not ask for
        // them, unlike the permission test, which builds without granting.
        shadowOf(app).grantPermissions(PERMISSIONS);
        ActivityController<AppEntry> entry = Robolectric.buildActivity(AppEntry.class).setup();
        // Lets the activation report and other work posted during start run before the test checks
        // it.
        settle();
        return entry;
    }

    /**
     * Hands the game's JSON to ANEUtils as the runtime does.
     */
    private String call(String json) throws InterruptedException {
        // A null result becomes null here, which is how a missing action or text that is not JSON
        // shows up.
        FREObject result = ane.call(context, new FREObject[]{FREObject.newObject(json)});
        settle();
        return result == null ? null : result.getAsString();
    }

    /**
     * Ten rounds of running the main looper's pending work and sleeping 20 ms, about 200 ms, so
     * background threads can post back and their posts run in a later round.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Up to 150 settle rounds, at least 150 × 10 × 20 ms = 30 s of sleep, stopping early once the
     * condition holds; the final assert fails the test if it never did.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Returns each message under the tag that starts with the prefix, with the prefix removed;
     * "status event PayInit " leaves just the event's JSON.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                found.add(item.msg.substring(prefix.length()));
            }
        }
        return found;
    }

    /**
     * Takes the most recent event for the code; with none logged, get(-1) throws, so the test
     * fails there.
     */
    private static JSONObject lastEvent(String code) throws Exception {
        List<String> events = logs("AIRRuntime", "status event " + code + " ");
        return new JSONObject(events.get(events.size() - 1));
    }

    /**
     * Matches the kind only as a whole comma-delimited field, as in ",activate,uc,<device id>", so
     * one kind is not counted inside another.
     */
    private static int statsLines(String kind) {
        int n = 0;
        for (String line : GameServer.logLines()) {
            n += line.contains("," + kind + ",") ? 1 : 0;
        }
        return n;
    }

    /**
     * Sets token sid1 and the given user ID without the login action; a null ID lets the pay test
     * make the code look the ID up.
     */
    private static void logIn(String userID) {
        P2UserInfo user = new P2UserInfo();
        user.setToken("sid1");
        user.setUserID(userID);
        P2User.getInstance().setUserInfo(user);
    }

    @Test
    public void appStartSetsUpTheChannelAndReportsActivationOnce() throws Exception {
        startEntry();
        assertEquals("885494", Constants.APPID);
        assertEquals("uc", Constants.CHANNEL);
        assertEquals("1.0", Constants.APPVERSION);
        assertTrue(PluginFactory.getAdapterFactory() instanceof com.veldano.adapter.uc.AdapterFactory);
        assertTrue(logs("P2SDK", "no plugin").size() > 0);
        assertTrue(logs("P2SDK", "UcActivityAdapter onCreate").size() > 0);
        // Activation is first marked as stored, then the number of activate lines is taken as the
        // baseline.
        await(() -> Utils.activeRead(app));
        int activations = statsLines("activate");
        assertTrue(GameServer.logLines().toString().contains(",activate,uc," + DeviceUtil.deviceID));

        // A second start finds activation already stored and reports nothing, so the count stays
        // the same.
        startEntry();
        assertEquals(activations, statsLines("activate"));
    }

    @Test
    public void activationIsMarkedOnlyWhenTheServerAcceptsIt() throws Exception {
        // With the server down the report cannot succeed, so nothing is stored and the next start
        // with the server up reports again.
        GameServer.stop();
        try {
            startEntry();
            Thread.sleep(300);
            settle();
            assertFalse(Utils.activeRead(app));
        } finally {
            GameServer.start(null);
        }
        startEntry();
        await(() -> Utils.activeRead(app));
    }

    @Test
    public void deviceIdIsTheImeiThenTheSavedIdThenANewSavedOne() throws Exception {
        // With no IMEI and no saved file, a new ID is made and written to the file.
        startEntry();
        String generated = DeviceUtil.deviceID;
        assertEquals(generated, DeviceUtil.readStringFromFile(app));

        // A saved ID takes priority over making a new one on the next start.
        DeviceUtil.writeStringToFile(app, "saved-id");
        startEntry();
        assertEquals("saved-id", DeviceUtil.deviceID);

        // An IMEI from the telephony shadow takes priority over the saved ID.
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("861234567890123");
        startEntry();
        assertEquals("861234567890123", DeviceUtil.deviceID);
    }

    @Test
    public void missingPermissionIsAskedForAndTheIdResolvedOnTheAnswer() throws Exception {
        // Cleared so that the check below shows no ID was resolved before the permission answer.
        DeviceUtil.deviceID = "";
        // Built without granting: the activity asks for the permissions with request code 1999 and
        // leaves the ID unresolved.
        AppEntry entry = Robolectric.buildActivity(AppEntry.class).setup().get();
        assertEquals(1999, shadowOf(entry).getLastRequestedPermission().requestCode);
        assertEquals("", DeviceUtil.deviceID);

        shadowOf(app).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The answer is delivered straight to the activity, which then resolves and saves the ID
        // and reports activation.
        entry.onRequestPermissionsResult(1999, PERMISSIONS, granted);
        assertFalse(DeviceUtil.deviceID.isEmpty());
        assertEquals(DeviceUtil.deviceID, DeviceUtil.readStringFromFile(app));
        await(() -> Utils.activeRead(app));
    }

    @Test
    public void actionsAreParsedFromTheGamesJson() throws Exception {
        startEntry();
        // A JSON object with no action and text that is not JSON both give a null result.
        assertNull(call("{\"params\":{\"msg\":\"hi\"}}"));
        assertNull(call("not json"));
        call("{\"action\":\"nosuch\",\"params\":{}}");
        assertTrue(logs("P2SDK", "BaseFunction unkonw action, please check!, action is nosuch").size() > 0);
        // String params are not an object with msg, so no toast appears; the object form below
        // shows one.
        call("{\"action\":\"showToast\",\"params\":\"hi\"}");
        assertNull(ShadowToast.getLatestToast());

        call("{\"action\":\"showToast\",\"params\":{\"msg\":\"hi\"}}");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hashonKeepsNestedObjectsAndArrays() throws Exception {
        // Nested objects become HashMaps, arrays become Lists, and a null value is kept as a key
        // mapped to null; converting back gives the same JSON text, and a top-level array gives
        // null.
        String json = "{\"a\":{\"b\":[1,\"x\",{\"c\":true}]},\"d\":null}";
        HashMap<String, Object> map = new Hashon().fromJson(json);
        assertTrue(map.get("a") instanceof HashMap);
        List<?> list = (List<?>) ((HashMap<?, ?>) map.get("a")).get("b");
        assertEquals(Arrays.asList(1, "x"), list.subList(0, 2));
        assertTrue(list.get(2) instanceof HashMap);
        assertTrue(map.containsKey("d") && map.get("d") == null);
        assertEquals(new JSONObject(json).toString(), new JSONObject(new Hashon().fromHashMap(map)).toString());
        assertNull(new Hashon().fromJson("[1]"));
    }

    @Test
    public void initAnswersFailureThenSuccessThenReplaysIt() throws Exception {
        startEntry();
        // gameAppId 0 answers code 0; the correct ID then answers code 1 with hasFloat false.
        call(String.format(INIT, "0"));
        assertEquals("0", lastEvent("PayInit").getString("code"));

        int loadsource = statsLines("loadsource");
        call(String.format(INIT, "885494"));
        JSONObject success = lastEvent("PayInit");
        assertEquals("1", success.getString("code"));
        assertEquals("false", success.getString("hasFloat"));
        int sdkInits = logs("UCGameSdk", "initSdk").size();

        // A repeat init replays code 1 without another initSdk line, and a loadsource line follows
        // the successful init.
        call(String.format(INIT, "885494"));
        assertEquals("1", lastEvent("PayInit").getString("code"));
        assertEquals(sdkInits, logs("UCGameSdk", "initSdk").size());
        await(() -> statsLines("loadsource") > loadsource);
    }

    @Test
    public void loginGivesTheSidThenFetchesTheUserIdAndReplaysTheUser() throws Exception {
        startEntry();
        call(String.format(INIT, "885494"));
        int regispage = statsLines("regispage");
        // Login answers at once with the SDK's sid as token; the user ID arrives later, then a
        // regispage line.
        call("{\"action\":\"pay_function_login\",\"params\":{\"login_type\":\"wx\"}}");
        JSONObject login = lastEvent("PayLogin");
        assertEquals("1", login.getString("code"));
        assertEquals(P2User.getInstance().getUserInfo().getToken(), login.getString("token"));
        await(() -> P2User.getInstance().getUserInfo().getUserID() != null);
        await(() -> statsLines("regispage") > regispage);

        int sdkLogins = logs("UCGameSdk", "login").size();
        // A second login replays the stored user without another SDK login.
        call("{\"action\":\"pay_function_login\",\"params\":{}}");
        assertEquals(P2User.getInstance().getUserInfo().getUserID(), lastEvent("PayLogin").getString("userID"));
        assertEquals(sdkLogins, logs("UCGameSdk", "login").size());
    }

    @Test
    public void roleDataIsSubmittedAsEnterCreateOrLevelUp() throws Exception {
        if (!recording) {
            recording = true;
            PluginFactory.getInstance().registerPlugin(PluginNode.SET_GAME_ROLE, new IPlugin() {
                @Override
                public void callPlugin(Object... args) {
                    submittedTypes.add((String) args[2]);
                }
            });
        }
        submittedTypes.clear();
        startEntry();
        call(String.format(INIT, "885494"));
        logIn("u1");
        int logins = statsLines("login");
        int levelups = statsLines("levelup");

        // Traced: roleLevel 1 is submitted as "2", roleLevel 2 as "1", and no roleLevel as "3",
        // each also reaching the SDK once.
        call(String.format(ROLE, ",\"roleLevel\":\"1\""));
        call(String.format(ROLE, ",\"roleLevel\":\"2\""));
        call(String.format(ROLE, ""));
        assertEquals(Arrays.asList("2", "1", "3"), submittedTypes);
        assertEquals(3, logs("UCGameSdk", "submitRoleData").size());
        // The three calls add one login line and one levelup line.
        await(() -> statsLines("login") == logins + 1 && statsLines("levelup") == levelups + 1);

        // With no user, submitRoleInfo reaches the SDK no more times than before, so the count
        // stays at 3.
        P2User.getInstance().setUserInfo(null);
        P2User.getInstance().submitRoleInfo(context.getActivity(), new P2RoleInfo(), "3");
        assertEquals(3, logs("UCGameSdk", "submitRoleData").size());
    }

    @Test
    public void logoutOrASwitchOfAccountEndsTheSessionSoTheNextRoleEntersAgain() throws Exception {
        startEntry();
        call(String.format(INIT, "885494"));
        call("{\"action\":\"pay_function_login\",\"params\":{}}");
        call(String.format(ROLE, ",\"roleLevel\":\"5\""));
        // After logout the same role data counts as a new entry and adds a login line.
        call("{\"action\":\"pay_function_logout\",\"params\":{}}");
        assertEquals("1", lastEvent("PayLogout").getString("code"));
        int logins = statsLines("login");
        call(String.format(ROLE, ",\"roleLevel\":\"5\""));
        await(() -> statsLines("login") == logins + 1);

        logIn("u2");
        // A successful account switch sends PayLogin with the new user's ID and also starts a new
        // session.
        P2Notifier.getInstance().getSwitchAccountNotifier().onSuccess(P2User.getInstance().getUserInfo());
        assertEquals("u2", lastEvent("PayLogin").getString("userID"));
        call(String.format(ROLE, ",\"roleLevel\":\"5\""));
        await(() -> statsLines("login") == logins + 2);
    }

    @Test
    public void createRoleReportsTheRolePageOnceAndEachBuild() throws Exception {
        startEntry();
        logIn("u1");
        int builds = statsLines("rolebuild");
        // Each create adds a rolebuild line; the second carries zone 3, user u1, role r2 and name
        // s3.Bo, while rolepage is logged once in total.
        call("{\"action\":\"pay_function_create_role\",\"params\":{\"zoneId\":\"3\",\"roleId\":\"r1\",\"userName\":\"Ann\"}}");
        call("{\"action\":\"pay_function_create_role\",\"params\":{\"zoneId\":\"3\",\"roleId\":\"r2\",\"userName\":\"Bo\"}}");
        await(() -> statsLines("rolebuild") == builds + 2);
        assertTrue(GameServer.logLines().toString().contains(",rolebuild,3,uc,u1,r2,s3.Bo"));
        assertEquals(1, statsLines("rolepage"));
    }

    @Test
    public void paySignsTheOrderOnTheServerThenOpensUcPay() throws Exception {
        startEntry();
        call(String.format(INIT, "885494"));
        logIn("u1");
        call(String.format(ROLE, ",\"roleLevel\":\"5\""));
        int tries = statsLines("chargetry");
        // The order is signed through the server first; the SDK pay line then carries the account,
        // amount, callback info, MD5 sign type, a CP order ID and a sign.
        call(PAY);
        await(() -> logs("UCGameSdk", "pay {").size() == 1);
        String pay = logs("UCGameSdk", "pay {").get(0);
        assertTrue(pay, pay.contains("accountId=u1") && pay.contains("amount=6") && pay.contains("callbackInfo=c_r1_1.0")
                && pay.contains("signType=MD5") && pay.contains("cpOrderId=CP") && pay.contains("sign="));
        assertTrue(logs("P2SDK", "UcPayAdapter run: [url:https://sign.example/uc/pay.aspx").size() > 0);
        // The SDK's pay is left unpaid, and a chargetry line is still added.
        assertTrue(logs("UCGameSdk", "pay left unpaid").size() > 0);
        await(() -> statsLines("chargetry") == tries + 1);
    }

    @Test
    public void payIsRefusedWithoutRoleAndLooksUpAMissingUserId() throws Exception {
        startEntry();
        call(String.format(INIT, "885494"));
        logIn("u1");
        // Before any role data is set, pay is refused.
        call(PAY);
        assertTrue(logs("P2SDK", "VELDANOFunction can not pay").size() > 0);

        // With role data but no user ID, pay asks the server for the ID and makes no SDK pay call.
        logIn(null);
        call(String.format(ROLE, ",\"roleLevel\":\"5\""));
        call(PAY);
        await(() -> P2User.getInstance().getUserInfo().getUserID() != null);
        assertTrue(logs("UCGameSdk", "pay").isEmpty());
        assertTrue(logs("GameServer", "").toString().contains("/uc/user.aspx"));
    }

    /**
     * An activity that finds no assets config, so the sign server falls back to the callback's folder.
     */
    public static class NoConfigActivity extends Activity {
        @Override
        public AssetManager getAssets() {
            // Resources.getSystem() holds only framework assets, so the app's own config file is
            // not found.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void signServerFallsBackToTheCallbackUrlsFolder() throws Exception {
        Activity activity = Robolectric.buildActivity(NoConfigActivity.class).setup().get();
        logIn("u1");
        // Only amount, callback URL and server ID are set, so the sign request must take its
        // folder from the callback URL.
        P2OrderInfo order = new P2OrderInfo();
        order.setAmount("6");
        order.setCallbackUrl("https://sign.example/game/notify.aspx");
        P2RoleInfo role = new P2RoleInfo();
        role.setServerID("3");
        P2Pay.getInstance().pay(activity, order, role);
        await(() -> logs("GameServer", "").toString().contains("/game/pay.aspx"));
        assertTrue(logs("P2SDK", "UcPayAdapter run: [url:https://sign.example/game/pay.aspx").size() > 0);
    }

    @Test
    public void adapterFactoryFallsBackWhenTheChannelHasNone() throws Exception {
        // Invoked with a null receiver because the method is static; it reads the channel from the
        // manifest meta-data.
        Method initAdapter = PluginFactory.class.getDeclaredMethod("initAdapter");
        initAdapter.setAccessible(true);
        assertTrue(initAdapter.invoke(null) instanceof com.veldano.adapter.uc.AdapterFactory);
        // An unknown G_CHANNEL value yields the unrealized adapter factory instead of the uc one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("G_CHANNEL", "nochannel");
        assertTrue(initAdapter.invoke(null) instanceof com.veldano.adapter.unrealized.AdapterFactory);
    }

    @Test
    public void exitGoesThroughUcAndEndsTheProcess() throws Exception {
        final AppEntry entry = startEntry().get();
        call(String.format(INIT, "885494"));
        // ExitTrap turns the exit into a returned status, so 0 here means the exit action asked
        // for a normal exit.
        assertEquals(0, ExitTrap.exitStatus(new Runnable() {
            @Override
            public void run() {
                try {
                    call("{\"action\":\"pay_function_exit\",\"params\":{}}");
                } catch (InterruptedException e) {
                    // Runnable.run cannot throw InterruptedException, so it is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            }
        }));
        // Besides asking for exit, the action finishes the activity and kills its own process.
        assertTrue(entry.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void contextHearsTheActivityUntilDisposed() throws Exception {
        ActivityController<AppEntry> entry = startEntry();
        // A pause reaches both the context and the platform, and an activity result reaches the
        // context.
        entry.pause();
        assertTrue(logs("P2SDK", "BaseContext onActivityStateChanged OnPause").size() > 0);
        assertTrue(logs("P2SDK", "P2Platform onPause").size() > 0);
        Intent request = new Intent("pick");
        entry.get().startActivityForResult(request, 5);
        shadowOf(entry.get()).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(logs("P2SDK", "BaseContext onActivityResult").size() > 0);

        int resumes = logs("P2SDK", "BaseContext onActivityStateChanged OnResume").size();
        // A second dispose must not throw.
        context.dispose();
        context.dispose();
        entry.resume();
        // After dispose a resume no longer reaches the context, but the platform still sees it:
        // once at start and once now, two in all.
        assertEquals(resumes, logs("P2SDK", "BaseContext onActivityStateChanged OnResume").size());
        assertEquals(2, logs("P2SDK", "P2Platform onResume").size());
    }
}
