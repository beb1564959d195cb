package com.veldano.plugin;

/**
 * The outcome handed to the AFTER_* plugins.
 */
public enum PluginStatus {
    LOGIN_SUCCESS,
    LOGIN_FAILED,
    LOGIN_CANCEL,
    LOGOUT_SUCCESS,
    LOGOUT_FAILED,
    PAY_SUCCESS,
    PAY_FAILED,
    PAY_CANCEL
}
