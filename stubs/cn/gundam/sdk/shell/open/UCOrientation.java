/*
 * Stand-in for the UC SDK's screen orientation setting.
 */
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT, LANDSCAPE
}
