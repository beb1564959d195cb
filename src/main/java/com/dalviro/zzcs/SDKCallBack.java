/*
 * Single callback that receives the user ID when a login finishes.
 */
package com.dalviro.zzcs;

public interface SDKCallBack {
    void loginFinished(String userID);
}
