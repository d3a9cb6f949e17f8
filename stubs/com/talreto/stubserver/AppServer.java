/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 (JDK
 * com.sun.net.httpserver) answering the app's signed posts by their "method" param with the
 * envelope HttpSender reads, {"code":1,"msg":"成功","data":...}. State lives in memory; catalogue
 * content comes from stubs/server-data.json. The sign is not checked. Each area registers its
 * methods from its own *Actions class, one line each in the constructor.
 */
package com.talreto.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppServer {
    final Map<String, Action> actions = new HashMap<>();
    /** catalogue content from stubs/server-data.json */
    public final JsonObject data;
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, User> tokens = new HashMap<>();
    /** last code issued, by mobile + "/" + smsType; removed once used */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** every published post, news and circle posts alike, newest last */
    public final List<Post> posts = new ArrayList<>();
    public final Random random = new Random();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private int lastId;

    private AppServer() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server-data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        AccountActions.register(this);
        NewsActions.register(this);
        CircleActions.register(this);
        WalletActions.register(this);
        MiningActions.register(this);
        FoundActions.register(this);
        MeActions.register(this);
        GuessActions.register(this);
    }

    public static AppServer start() {
        try {
            AppServer s = new AppServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/index";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the last code issued to this mobile for this smsType and not yet used. */
    public synchronized String smsCode(String mobile, int smsType) {
        return smsCodes.get(mobile + "/" + smsType);
    }

    public void add(String method, Action action) {
        actions.put(method, action);
    }

    /** A new id, unique within this server. */
    public synchronized int nextId() {
        return ++lastId;
    }

    /** "Sends" a fresh 6-digit code by printing it, and keeps it. */
    String sendSmsCode(String mobile, int smsType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + smsType, code);
        System.out.println("SMS to " + mobile + " (smsType " + smsType + "): " + code);
        return code;
    }

    /** Uses up the code issued to this mobile for this smsType; a wrong or used code is refused. */
    void useSmsCode(String mobile, int smsType, String code) {
        String key = mobile + "/" + smsType;
        if (code == null || !code.equals(smsCodes.get(key))) throw new Fail(0, "验证码错误");
        smsCodes.remove(key);
    }

    /** Keeps an uploaded file and returns the URL it is served back on. */
    public String keep(Req.Upload upload) {
        String name = nextId() + "-" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, upload.bytes);
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] body;
                synchronized (this) {
                    body = files.get(path.substring("/files/".length()));
                }
                if (body == null) {
                    ex.sendResponseHeaders(404, -1);
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                send(ex, body);
                return;
            }
            Req req = new Req(this);
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, req.params);
            byte[] body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                Action action = actions.get(req.p("method"));
                try {
                    if (action == null) throw new Fail(0, "未知方法");
                    Object result = action.run(req);
                    reply.put("code", 1);
                    reply.put("msg", "成功");
                    reply.put("data", result);
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                }
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body: parts with a filename go to files, the rest to params. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // The body starts with "--boundary", without the leading CRLF of the later delimiters.
        int pos = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0);
        if (pos < 0) return;
        pos += delimiter.length - 2;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (headersEnd < 0) return;
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) return;
            String headers = new String(body, pos, headersEnd - pos, StandardCharsets.UTF_8);
            byte[] content = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            if (filename != null) {
                req.files.put(name, new Req.Upload(filename, content));
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + delimiter.length;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
