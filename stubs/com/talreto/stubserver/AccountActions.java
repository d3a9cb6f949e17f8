/*
 * Stand-in for the app's server, which can't be had: the account methods (SMS codes,
 * registration, password and SMS-code login, login and pay passwords, public info, version check).
 */
package com.talreto.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AccountActions {
    /** smsType values: code login (CodeLoginActivity), registration (RegisterActivity), resets. */
    public static final int SMS_LOGIN = 10;
    public static final int SMS_REGISTER = 15;
    public static final int SMS_RESET_PASSWORD = 16;
    public static final int SMS_RESET_PAY_PASSWORD = 17;

    public static void register(final AppServer s) {
        s.add("getVerifycode", req -> {
            s.sendSmsCode(req.p("mobile"), req.i("smsType"));
            return null;
        });
        s.add("register", req -> {
            String mobile = req.p("mobile");
            if (s.users.containsKey(mobile)) throw new Fail(0, "该手机号已注册");
            User inviter = null;
            String invitationCode = req.p("invitationCode");
            if (invitationCode != null && !invitationCode.isEmpty()) {
                inviter = byInviteCode(s, invitationCode);
                if (inviter == null) throw new Fail(0, "邀请码不存在");
            }
            s.useSmsCode(mobile, SMS_REGISTER, req.p("verifycode"));
            User u = new User();
            u.mobile = mobile;
            u.inviter = inviter == null ? null : inviter.mobile;
            do {
                u.inviteCode = String.valueOf(100000 + s.random.nextInt(900000));
            } while (byInviteCode(s, u.inviteCode) != null);
            // A new user's starting air-drop coin and coin balances come from the data file.
            JsonObject start = s.data.getAsJsonObject("newUser");
            u.airCoin = start.get("airCoin").getAsDouble();
            for (Map.Entry<String, JsonElement> c : start.getAsJsonObject("coins").entrySet()) {
                u.coins.put(c.getKey(), c.getValue().getAsDouble());
            }
            s.users.put(mobile, u);
            newToken(s, u);
            return loginRes(u);
        });
        s.add("login", req -> {
            User u = s.users.get(req.p("mobile"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            if (u.password == null || !u.password.equals(req.p("password"))) throw new Fail(0, "密码错误");
            newToken(s, u);
            return loginRes(u);
        });
        s.add("verifycodeLogin", req -> {
            User u = s.users.get(req.p("mobile"));
            if (u == null) throw new Fail(0, "该手机号未注册");
            s.useSmsCode(u.mobile, SMS_LOGIN, req.p("verifycode"));
            newToken(s, u);
            return loginRes(u);
        });
        s.add("setPassword", req -> {
            User u = req.user();
            u.nickName = req.p("nickName");
            u.password = req.p("newPassword");
            return loginRes(u);
        });
        s.add("setPayPassword", req -> {
            User u = req.user();
            u.payPassword = req.p("newPassword");
            return loginRes(u);
        });
        s.add("getUserPublicInfo", req -> loginRes(req.user()));
        s.add("resetPassword", req -> {
            User u = reset(s, req, SMS_RESET_PASSWORD);
            u.password = req.p("newPassword");
            return null;
        });
        s.add("resetPayPassword", req -> {
            User u = reset(s, req, SMS_RESET_PAY_PASSWORD);
            u.payPassword = req.p("newPassword");
            return null;
        });
        // Stores the "upfile" part and answers its URL as PictureRes reads it.
        s.add("uploadImage", req -> {
            req.user();
            Req.Upload upload = req.files.get("upfile");
            if (upload == null) throw new Fail(0, "请选择图片");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imageUrl", s.keep(upload));
            return m;
        });
        // A pay certificate for the right pay password; the paying request hands it back (pay()).
        s.add("checkUserPayPassword", req -> {
            User u = req.user();
            if (u.payPassword == null || !u.payPassword.equals(req.p("payPassword"))) throw new Fail(0, "支付密码错误");
            u.payCertificate = UUID.randomUUID().toString().replace("-", "");
            u.payTimestamps = String.valueOf(System.currentTimeMillis());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("payCertificate", u.payCertificate);
            m.put("payTimestamps", u.payTimestamps);
            return m;
        });
        // The current release as ApkModel reads it (name, url, iconUrl); VersionChecker compares.
        s.add("checkAppVersion", req -> s.data.getAsJsonObject("version"));
    }

    /** The token's user, once the pay certificate issued by checkUserPayPassword checks out; it works once. */
    public static User pay(Req req) {
        User u = req.user();
        if (u.payCertificate == null || !u.payCertificate.equals(req.p("payCertificate"))
                || !u.payTimestamps.equals(req.p("payTimestamps"))) throw new Fail(0, "支付凭证无效");
        u.payCertificate = null;
        return u;
    }

    /** The token's user, once the code sent to their own mobile checks out. */
    private static User reset(AppServer s, Req req, int smsType) {
        User u = req.user();
        if (!u.mobile.equals(req.p("mobile"))) throw new Fail(0, "手机号与账号不符");
        s.useSmsCode(u.mobile, smsType, req.p("verifycode"));
        return u;
    }

    /** A fresh token for the user; the old one stops working. */
    private static void newToken(AppServer s, User u) {
        if (u.token != null) s.tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(u.token, u);
    }

    private static User byInviteCode(AppServer s, String code) {
        for (User u : s.users.values()) {
            if (code.equals(u.inviteCode)) return u;
        }
        return null;
    }

    /** The user as LoginRes reads it (login, register, passwords, public info). */
    public static Map<String, Object> loginRes(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("mobile", u.mobile);
        m.put("nickName", u.nickName);
        m.put("headImage", u.headImage);
        m.put("sex", u.sex);
        m.put("realName", u.realName);
        m.put("authFlag", u.authFlag);
        m.put("loyalFlag", u.loyalFlag);
        m.put("userLevel", u.userLevel);
        m.put("usercode", u.usercode);
        m.put("power", num(u.power));
        // Two decimals: AccountActivity hides the convert button on "0.00".
        m.put("airCoin", String.format(java.util.Locale.US, "%.2f", u.airCoin));
        m.put("convertCoin", num(u.convertCoin));
        return m;
    }

    /** An amount as the app shows it: 12.5, 3, 0. */
    public static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }
}
