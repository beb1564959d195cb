/*
 * Stand-in for the Oasis SDK's answer to a login or a payment.
 */
package com.oasissdk.common;

public class ApiListenerInfo {
    public void onSuccess(Object result) {
    }
}
