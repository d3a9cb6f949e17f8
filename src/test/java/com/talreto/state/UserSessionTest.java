/*
 * Saves a parsed LoginRes through UserSession, then empties GlobalState's in-memory user, so the
 * reads that follow must come from what setLoginRes stored outside that field. After clearSession
 * and a second reset, no login is found and push reads as disabled.
 */
package com.talreto.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    @Test
    public void sessionIsKeptAcrossARestartAndCleared() {
        Context context = RuntimeEnvironment.getApplication();
        UserSession.setLoginRes(context, JsonUtils.fromJson("{\"token\":\"t1\",\"mobile\":\"13800000000\"}", LoginRes.class));
        GlobalState.setCurrentUserInfo(null); // what a new process starts with
        assertEquals("t1", UserSession.getLoginRes(context).getToken());
        assertEquals("13800000000", UserSession.getLoginRes(context).getMobile());

        UserSession.clearSession(context);
        // Reset again so the null check cannot be satisfied or spoiled by a user still held in
        // memory.
        GlobalState.setCurrentUserInfo(null);
        assertNull(UserSession.getLoginRes(context));
        assertFalse(UserSession.isPushEnabled(context));
    }
}
