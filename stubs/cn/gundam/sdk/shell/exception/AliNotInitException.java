/*
 * Stand-in for the UC SDK's error for a call made before the SDK was initialised.
 */
package cn.gundam.sdk.shell.exception;

public class AliNotInitException extends Exception {
    public AliNotInitException() {
        super("sdk not initialised");
    }
}
