package com.adobe.air;

/**
 * What an extension context hears from the runtime's activity: its results and its state changes.
 */
public interface ExtensionLifeCycle extends AndroidActivityWrapper.ActivityResultCallback, AndroidActivityWrapper.StateChangeCallback {
}
