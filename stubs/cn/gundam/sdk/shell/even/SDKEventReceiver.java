/*
 * Stand-in for the UC SDK's event receiver: its @Subscribe methods get the SDK's results.
 */
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
