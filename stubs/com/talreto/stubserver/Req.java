/*
 * Stand-in for the app's server, which can't be had: one parsed request (form fields or
 * multipart text parts as params, uploaded file parts as files).
 */
package com.talreto.stubserver;

import java.util.HashMap;
import java.util.Map;

public class Req {
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    private final AppServer server;

    Req(AppServer server) {
        this.server = server;
    }

    public String p(String name) {
        return params.get(name);
    }

    /** An absent or empty param reads as 0. */
    public int i(String name) {
        String v = p(name);
        if (v == null || v.isEmpty()) return 0;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(0, "参数错误");
        }
    }

    /** An absent or empty param reads as 0. */
    public double d(String name) {
        String v = p(name);
        if (v == null || v.isEmpty()) return 0;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(0, "参数错误");
        }
    }

    /** The user owning the request's token. */
    public User user() {
        String token = p("token");
        User u = token == null ? null : server.tokens.get(token);
        if (u == null) throw new Fail(1001, "验证token失败");
        return u;
    }
}
