/*
 * Stand-in for the app's server, which can't be had: a refusal of one request. AppServer answers
 * it with its code and message (code 0 + the message the screens show, 1001 for a bad token).
 */
package com.talreto.stubserver;

public class Fail extends RuntimeException {
    public final int code;

    public Fail(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
