/*
 * Stand-in for the app's server, which can't be had: the me methods (profile, real-name check,
 * invitation code, app messages).
 */
package com.talreto.stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

public class MeActions {
    /** how many users one code may bring in */
    static final int INVITE_TIMES = 10;

    public static void register(final AppServer s) {
        // Head image URL (from uploadImage), sex code and nickname; answers the user as LoginRes.
        s.add("setUserPublicInfo", req -> {
            User u = req.user();
            u.headImage = req.p("headImage");
            u.sex = req.i("sex");
            u.nickName = req.p("nickName");
            return AccountActions.loginRes(u);
        });
        s.add("authentication", req -> {
            User u = req.user();
            u.realName = req.p("realName");
            u.idCardNo = req.p("idCardNo");
            u.cardFrontUrl = req.p("cardFromtUrl");
            u.cardBackUrl = req.p("cardVersoUrl");
            u.authFlag = "2";
            return null;
        });
        // As InvitationBean reads it; the remaining times drop with each user registered with the code.
        s.add("getInvitationCode", req -> {
            User u = req.user();
            int invited = 0;
            for (User other : s.users.values()) {
                if (u.mobile.equals(other.inviter)) invited++;
            }
            if (u.inviteCode == null) {
                do {
                    u.inviteCode = String.valueOf(100000 + s.random.nextInt(900000));
                } while (taken(s, u));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invitationCode", u.inviteCode);
            m.put("userTimes", Math.max(0, INVITE_TIMES - invited));
            m.put("downloadLoadUrl", s.data.getAsJsonObject("version").get("url").getAsString());
            return m;
        });
        s.add("getAppMessages", req -> {
            req.user();
            return s.data.getAsJsonArray("messages");
        });
    }

    /** Whether another user already has u's code. */
    private static boolean taken(AppServer s, User u) {
        for (User other : s.users.values()) {
            if (other != u && u.inviteCode.equals(other.inviteCode)) return true;
        }
        return false;
    }
}
