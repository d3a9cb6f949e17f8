/*
 * Stand-in for the app's server, which can't be had: one server method (the request's "method"
 * param). It returns the reply's data (maps, lists, strings; serialised by gson) or throws Fail.
 */
package com.talreto.stubserver;

public interface Action {
    Object run(Req req);
}
