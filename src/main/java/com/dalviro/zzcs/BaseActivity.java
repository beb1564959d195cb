package com.dalviro.zzcs;

import android.app.Activity;

/**
 * Base of the game shell's activities.
 */
public class BaseActivity extends Activity {
}
