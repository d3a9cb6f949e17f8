/*
 * Stand-in for the app's server, which can't be had: the mining methods.
 */
package com.talreto.stubserver;

public class MiningActions {
    public static void register(final AppServer s) {
    }
}
