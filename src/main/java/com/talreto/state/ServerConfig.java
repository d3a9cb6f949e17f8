/*
 * Keeps the server address in one static field shared by every instance; getUrl consults the
 * global config only when that field is null.
 */
package com.talreto.state;

public class ServerConfig {
    public static String serverUrl = "http://app-server.example:8081/app/index";

    public String getServerUrl() {
        return serverUrl;
    }

    public static String getUrl() {
        if (serverUrl == null) {
            serverUrl = GlobalState.currentServerConfig().getServerUrl();
        }
        return serverUrl;
    }
}
