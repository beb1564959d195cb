/*
 * Stand-in for the Oasis SDK's answer to an exit request.
 */
package com.oasissdk.common;

public interface ExitListener {
    void ExitSuccess(String message);

    void fail(String message);
}
