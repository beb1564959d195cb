/*
 * Stand-in for the Oasis SDK's answer to its initialisation.
 */
package com.oasissdk.common;

public interface InitListener {
    void Success(String message);

    void fail(String message);
}
