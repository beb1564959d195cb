package com.veldano.utils;

import android.content.Context;

import com.veldano.extension.Utils;

/**
 * The app's packaging: the channel it is built for picks the channel's adapters.
 */
public class AppConfig {
    private Context context;

    private static class AppConfigHolder {
        private static final AppConfig instance = new AppConfig();
    }

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return AppConfigHolder.instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The manifest's G_CHANNEL meta-data.
     */
    public String getChannelName() {
        return Utils.getMetaData(context, "G_CHANNEL");
    }
}
