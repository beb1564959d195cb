/*
 * Stand-in for the Oasis sign-in and billing SDK's application class, which the game's
 * application extends.
 */
package com.oasissdk.common;

import android.app.Application;

public class OasisApplication extends Application {
}
