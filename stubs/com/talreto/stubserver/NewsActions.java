/*
 * Stand-in for the app's server, which can't be had: the news methods.
 */
package com.talreto.stubserver;

public class NewsActions {
    public static void register(final AppServer s) {
    }
}
