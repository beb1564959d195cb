/*
 * Static, mutable game settings: a fixed game ID plus account, signature and URL fields.
 */
package com.syrorix.sdk;

public class GameCofig {
    public static int gameId = 885494;
    public static String acconuntid;
    public static String sign;
    public static String ExtURL = "";

}
