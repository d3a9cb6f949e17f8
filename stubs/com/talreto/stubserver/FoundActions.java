/*
 * Stand-in for the app's server, which can't be had: the found methods.
 */
package com.talreto.stubserver;

public class FoundActions {
    public static void register(final AppServer s) {
    }
}
