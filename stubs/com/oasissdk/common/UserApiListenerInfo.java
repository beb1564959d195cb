/*
 * Stand-in for the Oasis SDK's account listener: it hears a sign-out made in the SDK's own UI.
 */
package com.oasissdk.common;

public class UserApiListenerInfo {
    public void onLogout(Object result) {
    }
}
