/*
 * Stand-in for the Adobe AIR runtime's FREExtension: what the runtime loads and asks for contexts.
 */
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String extId);

    void initialize();

    void dispose();
}
