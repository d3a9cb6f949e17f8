/*
 * Persists the current user's session as JSON in the file appSystemPrefs.x and serves it through
 * GlobalState. Each getter loads first so a UserInfo is present. Each setter loads, changes one
 * field and saves the whole object back.
 */
package com.talreto.state;

import android.content.Context;
import android.text.TextUtils;

import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.utils.FileUtils;
import com.talreto.utils.JsonUtils;

public class UserSession {

    /**
     * Reads the file only when GlobalState holds no user info. An empty file or a null parse
     * result yields a new UserInfo, so callers can dereference currentUserInfo afterwards.
     */
    private static void loadFromPrefs(Context context) {
        UserInfo userInfo = GlobalState.currentUserInfo();
        if (userInfo != null) {
            return;
        }

        String json = FileUtils.readString(context, "appSystemPrefs.x");
        if (!TextUtils.isEmpty(json)) {
            userInfo = JsonUtils.fromJson(json, UserInfo.class);
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        GlobalState.setCurrentUserInfo(userInfo);
    }

    /**
     * Overwrites the file with the full serialized object, and does nothing when no user info is
     * loaded.
     */
    private static void saveToPrefs(Context context) {
        UserInfo userInfo = GlobalState.currentUserInfo();
        if (userInfo == null) {
            return;
        }
        String json = JsonUtils.toJson(userInfo);
        FileUtils.writeString(context, "appSystemPrefs.x", json);
    }

    /**
     * After the file is emptied and the state nulled, setPushEnabled reloads, finds no JSON,
     * creates a default UserInfo with push set to false and saves it. The file therefore ends up
     * holding that object, not an empty string.
     */
    public static void clearSession(Context context) {
        FileUtils.writeString(context, "appSystemPrefs.x", "");
        GlobalState.setCurrentUserInfo(null);
        UserSession.setPushEnabled(context, false);
    }

    public static void setPushEnabled(Context context, boolean pushEnabled) {
        loadFromPrefs(context);
        GlobalState.currentUserInfo().setPushEnabled(pushEnabled);
        saveToPrefs(context);
    }

    public static boolean isPushEnabled(Context context) {
        loadFromPrefs(context);
        return GlobalState.currentUserInfo().isPushEnabled();
    }

    public static String getExtraInfo(Context context) {
        loadFromPrefs(context);
        return GlobalState.currentUserInfo().getExtraInfo();
    }

    public static LoginRes getLoginRes(Context context) {
        loadFromPrefs(context);
        return GlobalState.currentUserInfo().getLoginRes();
    }

    public static void setLoginRes(Context context, LoginRes res) {
        loadFromPrefs(context);
        GlobalState.currentUserInfo().setLoginRes(res);
        saveToPrefs(context);
    }

    public static String getToken(Context context) {
        loadFromPrefs(context);
        return GlobalState.currentUserInfo().getToken();
    }

    public static void setToken(Context context, String token) {
        loadFromPrefs(context);
        GlobalState.currentUserInfo().setToken(token);
        saveToPrefs(context);
    }

}
