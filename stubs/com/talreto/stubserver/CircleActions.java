/*
 * Stand-in for the app's server, which can't be had: the circle methods.
 */
package com.talreto.stubserver;

public class CircleActions {
    public static void register(final AppServer s) {
    }
}
