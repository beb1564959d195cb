/*
 * Stand-in for the Adobe AIR runtime's FREObject: a value passed between ActionScript and Java;
 * here only strings, the one kind the extension passes.
 */
package com.adobe.fre;

public class FREObject {
    private final String value;

    private FREObject(String value) {
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return value;
    }
}
