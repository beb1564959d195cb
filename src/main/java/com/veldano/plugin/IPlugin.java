package com.veldano.plugin;

/**
 * A plugin registered for a node; it gets the node's arguments.
 */
public interface IPlugin {
    void callPlugin(Object... args);
}
