package com.dalviro.zzcs.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONTokener;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the two start commands share: the calls given on the command line, letting the threads and
 * the main looper have their turn, printing what came of it, and pictures of the screen.
 */
public abstract class StartBase {
    private int logsSeen;
    private List<String> shown = new ArrayList<>();

    protected StartBase() {
        // the game's exit ends the process inside the looper: what it logged on the way still shows
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                print(shown);
            }
        }));
    }

    /**
     * The -Dcalls text (system property start.calls) as a list of words and JSON objects.
     */
    protected static List<Object> calls() throws JSONException {
        List<Object> calls = new ArrayList<>();
        JSONTokener tokener = new JSONTokener(System.getProperty("start.calls", ""));
        while (tokener.nextClean() != 0) {
            tokener.back();
            calls.add(tokener.nextValue());
        }
        return calls;
    }

    /**
     * Gives background threads and the main looper two seconds (the looper's clock moving with
     * them), printing the new log lines under
     * the given tags as they come.
     */
    protected void settle(String... tags) throws InterruptedException {
        shown = Arrays.asList(tags);
        for (int i = 0; i < 20; i++) {
            print(shown);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        print(shown);
    }

    private synchronized void print(List<String> tags) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (tags.contains(item.tag)) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
    }

    protected static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
