/*
 * Names the hook points at which registered plugins are invoked. They run from application and
 * activity lifecycle callbacks through login, logout, role, pay, exit and extend-function calls.
 * Their ordinals follow declaration order.
 */
package com.veldano.plugin;

/**
 * The points at which registered plugins are called.
 */
public enum PluginNode {
    ONAPPLICATION_ONCREATE,
    ON_CREATE,
    ON_START,
    ON_RESTART,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
    ON_NEW_INTENT,
    ON_BACK_PRESSED,
    ON_ACTIVITY_RESULT,
    ON_PERMISSION_RESULT,
    BEFORE_INIT,
    BEFORE_LOGIN,
    AFTER_LOGIN,
    BEFORE_LOGOUT,
    AFTER_LOGOUT,
    SET_GAME_ROLE,
    AFTER_PAY,
    BEFORE_EXIT,
    AT_CALL_EXTEND_FUNCTION
}
