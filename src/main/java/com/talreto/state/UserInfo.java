/*
 * Session record for the signed-in user, with a token, a login response, an extra string and push
 * and vibrate flags; UserSession stores it as JSON.
 */
package com.talreto.state;

import com.talreto.netBean.loginNetBean.LoginRes;

public class UserInfo {
    private String token;
    /**
     * Both flags start as true in a freshly constructed instance.
     */
    private boolean pushEnabled = true;

    private boolean vibrateEnabled = true;
    private String extraInfo;

    private LoginRes loginRes;

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }


    public String getToken() {
        return token;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public LoginRes getLoginRes() {
        return loginRes;
    }

    public void setLoginRes(LoginRes loginRes) {
        this.loginRes = loginRes;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

}
