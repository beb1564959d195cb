/*
 * Keeps one process-wide registry that maps plugin nodes to ordered lists of plugins, and holds
 * the channel adapter factory. registOtherPlugin finds plugin classes through asset file names and
 * lets each one register itself through registerPlugin. The notifier wrappers then call callPlugin
 * at their node, which runs every plugin there in order. The adapter factory is picked by
 * reflection from the configured channel name, with a fallback adapter.
 */
package com.veldano.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.veldano.adapter.IAdapterFactory;
import com.veldano.utils.AppConfig;
import com.veldano.utils.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 插件工厂类
 */
public class PluginFactory {
    /**
     * Each list keeps registration order and accepts duplicates, so a plugin registered twice at a
     * node runs twice per call.
     */
    private HashMap<PluginNode, ArrayList<IPlugin>> pluginMap = new HashMap<>();
    /**
     * Asset names starting with com.veldano.ext, each loaded as a class name. Each call to
     * registOtherPlugin appends again.
     */
    private List<String> pluginList = new ArrayList<>();

    private PluginFactory() {
    }

    /**
     * Both fields are set when this holder class is first initialized. So the first call to either
     * getInstance or getAdapterFactory also builds the adapter, and it reads AppConfig at that
     * moment.
     */
    private static class PluginFactoryHolder {
        private static final PluginFactory instance = new PluginFactory();
        private static final IAdapterFactory adapterFactory = PluginFactory.initAdapter();
    }

    public static PluginFactory getInstance() {
        return PluginFactoryHolder.instance;
    }

    public static IAdapterFactory getAdapterFactory() {
        return PluginFactoryHolder.adapterFactory;
    }

    /**
     * 用反射的方式初始化渠道的适配器
     */
    private static IAdapterFactory initAdapter() {
        // This default is kept when the configured value is empty or reading it throws.
        String channelName = "unrealized";
        String adapterName;

        try {
            String temp = AppConfig.getInstance().getChannelName();
            if (!TextUtils.isEmpty(temp))
                channelName = temp.trim();
        } catch (Exception e) {

        }

        // A whitespace-only channel trims to empty and lands here. Otherwise channel "abc" gives
        // com.veldano.adapter.abc.AdapterFactory.
        if (TextUtils.isEmpty(channelName))
            adapterName = "com.veldano.adapter.unrealized.AdapterFactory";
        else
            adapterName = "com.veldano.adapter." + channelName + ".AdapterFactory";

        // The class needs an accessible no-arg constructor and must implement IAdapterFactory;
        // otherwise creating it or casting it throws, and the fallback below is tried.
        try {
            Class<?> mClass = Class.forName(adapterName);
            return (IAdapterFactory) mClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                LogUtil.e("严重错误：无法创建渠道AdapterFactory, 使用默认AdapterFactory");
                Class<?> mClass = Class.forName("com.veldano.adapter.unrealized.AdapterFactory");
                return (IAdapterFactory) mClass.newInstance();
            } catch (Exception e2) {
                e2.printStackTrace();
                LogUtil.e("致命错误：无法创建AdapterFactory");
                // In that case getAdapterFactory returns null for the rest of the process, since
                // the holder is initialized only once.
                return null;
            }
        }
    }

    /**
     * 注册其它插件
     */
    public final void registOtherPlugin(Context context) {
        if (context == null) {
            LogUtil.d("initPlugin error, activity is null");
            return;
        }

        try {
            AssetManager assetManager = context.getAssets();
            // Only top-level asset names are listed, and a matching name must be a fully qualified
            // class name.
            String[] assetsInFolder = assetManager.list("");
            for (String asset : assetsInFolder) {
                if (asset.startsWith("com.veldano.ext")) {
                    pluginList.add(asset);
                }
            }
        } catch (IOException e) {
            pluginList = null;
            e.printStackTrace();
        }

        // Each class has its own try, so one that fails to load or register does not stop the
        // later ones.
        if (null != pluginList && pluginList.size() > 0) {
            for (String plugin : pluginList) {
                try {
                    LogUtil.d("initPlugin pluginName = " + plugin);
                    Class<?> clazz = Class.forName(plugin);
                    Object classInstance = clazz.newInstance();
                    // getDeclaredMethod finds only a method declared in that class itself that
                    // takes exactly one PluginFactory parameter; an inherited method is not found.
                    Method method = clazz.getDeclaredMethod("registerPlugins",
                            new Class[]{PluginFactory.class});
                    method.invoke(classInstance, PluginFactory.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            LogUtil.d("no plugin");
        }

    }

    /**
     * 注册插件
     *
     * @param node   调用节点
     * @param plugin 插件
     */
    public void registerPlugin(PluginNode node, IPlugin plugin) {
        try {
            // The first plugin for a node creates its list; later plugins are appended to it.
            if (!pluginMap.containsKey(node)) {
                pluginMap.put(node, new ArrayList<IPlugin>());
            }
            ArrayList<IPlugin> list = pluginMap.get(node);
            list.add(plugin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 某个节点的调用
     */
    public final void callPlugin(PluginNode node, Object... args) {
        // Each plugin has its own catch, so a throwing plugin does not skip the rest of that
        // node's plugins, and no exception reaches the caller.
        ArrayList<IPlugin> list = pluginMap.get(node);
        // A node with no registered plugins does nothing.
        if (null != list && list.size() > 0) {
            for (IPlugin plugin : list)
                try {
                    // Each plugin gets the whole args array; for example, on AFTER_PAY success
                    // that is the activity, PAY_SUCCESS and the item id.
                    plugin.callPlugin(args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
