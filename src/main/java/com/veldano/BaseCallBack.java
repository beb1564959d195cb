package com.veldano;

/**
 * Callback handed to an extend adapter's function.
 */
public interface BaseCallBack {
}
