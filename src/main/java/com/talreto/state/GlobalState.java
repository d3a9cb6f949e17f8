/*
 * Holds the app-wide server configuration and user info in one shared object. The static accessors
 * reach that object through getCurrent, which prefers the instance the application supplies and
 * otherwise falls back to a local singleton.
 */
package com.talreto.state;

import com.talreto.app.MosApplication;

public class GlobalState {
    private static GlobalState instance = new GlobalState();

    private ServerConfig serverConfig;
    private UserInfo userInfo;

    private static GlobalState getCurrent() {
        GlobalState s = null;
        try {
            s = Holder.instance;
        } catch (Exception ex) {
        }
        // If the application yields no instance, the eagerly created local one is used so callers
        // still get an object.
        if (s == null) {
            s = instance;
        }
        return s;
    }

    /**
     * The field is initialized only on first access to Holder, so the application lookup is
     * deferred until getCurrent first runs.
     */
    private static class Holder {
        private static final GlobalState instance = MosApplication.getInstance().getGlobalState();
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static ServerConfig currentServerConfig() {
        return getCurrent().getServerConfig();
    }

    public static UserInfo currentUserInfo() {
        return getCurrent().getUserInfo();
    }

    public static void setCurrentUserInfo(UserInfo userInfo) {
        getCurrent().setUserInfo(userInfo);
    }

}
