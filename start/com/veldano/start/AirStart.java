package com.veldano.start;

import android.Manifest;
import android.app.Application;

import com.adobe.air.AppEntry;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.dalviro.zzcs.start.StartBase;
import com.veldano.extension.Constants;
import com.veldano.extension.GameApp;
import com.veldano.extension.VELDANOExtension;
import com.veldano.utils.DeviceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import gameserver.GameServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the extension's app as the AIR runtime would, loads the extension and passes it each
 * action of -Dcalls (the JSON the game's ActionScript sends), printing the status events the game
 * gets, what the UC SDK received and the stats log lines the server got. Not a test: see README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GameApp.class, qualifiers = "land")
public class AirStart extends StartBase {
    private static final String[] SHOWN = {"AIRRuntime", "UCGameSdk", "GameServer", "P2SDK"};

    @Test
    public void start() throws Exception {
        GameServer.start(null); // this side makes no login check
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.out.println("application " + app.getClass().getName() + ": APPID " + Constants.APPID
                + ", CHANNEL " + Constants.CHANNEL + ", APPVERSION " + Constants.APPVERSION);
        System.out.println("main activity " + Robolectric.buildActivity(AppEntry.class).setup().get());
        settle(SHOWN);
        System.out.println("device id " + DeviceUtil.deviceID + ", IPAddr " + Constants.IPAddr);

        FREExtension extension = new VELDANOExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        FREFunction ane = context.getFunctions().get("ANEUtils");
        for (Object action : calls()) {
            System.out.println("game: ANEUtils.call(" + action + ")");
            FREObject result = ane.call(context, new FREObject[]{FREObject.newObject(action.toString())});
            System.out.println("  returned " + (result == null ? null : result.getAsString()));
            settle(SHOWN);
        }
        System.out.println("the game did not exit");
    }
}
