/*
 * Application base that initializes AppConfig in attachBaseContext and fetches the adapter factory
 * from PluginFactory there. The factory's activity adapter then handles attach and, in onCreate,
 * application init. onCreate also registers the common plugins and notifies plugins at the
 * application-create node. Subclasses supply getApplication.
 */
package com.veldano;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.plugin.PluginFactory;
import com.veldano.plugin.PluginNode;
import com.veldano.utils.AppConfig;

/**
 * application基类
 */

public abstract class P2Application  extends Application {

    private IAdapterFactory adapterFactory = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // attachBaseContext runs before onCreate, so adapterFactory is already set or known to be
        // null here; plugin registration and the callback below run in either case.
        if (null != adapterFactory) {
            adapterFactory.adtActivity().onApplicationInit(getApplication());
        }
        // 通用插件注册
        PluginFactory.getInstance().registOtherPlugin(getApplication());
        // 回调
        PluginFactory.getInstance().callPlugin(PluginNode.ONAPPLICATION_ONCREATE,getApplication());
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // 初始化
        AppConfig.getInstance().init(context);
        adapterFactory = PluginFactory.getAdapterFactory();
        // With no adapter factory, a toast is shown and the adapter hooks here and in onCreate
        // are skipped.
        if (null == adapterFactory) {
            Toast.makeText(context, "empty adapter",Toast.LENGTH_LONG).show();
            return;
        }
        adapterFactory.adtActivity().onApplicationAttach(getApplication());
    }
    public abstract Application getApplication();
}
