/*
 * Stand-in for the app's server, which can't be had: the wallet methods.
 */
package com.talreto.stubserver;

public class WalletActions {
    public static void register(final AppServer s) {
    }
}
