/*
 * Stand-in for the app's server, which can't be had: the guess methods.
 */
package com.talreto.stubserver;

public class GuessActions {
    public static void register(final AppServer s) {
    }
}
