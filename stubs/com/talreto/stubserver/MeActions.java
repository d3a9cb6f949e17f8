/*
 * Stand-in for the app's server, which can't be had: the me methods.
 */
package com.talreto.stubserver;

public class MeActions {
    public static void register(final AppServer s) {
    }
}
