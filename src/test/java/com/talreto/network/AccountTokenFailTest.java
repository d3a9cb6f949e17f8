/*
 * Signs a user in on the stub server, opens the nickname-and-password screen and puts a cached
 * home entry in place, then clears every token the server knows before submitting the form. The
 * test waits until the saved login is gone, then checks that the home cache entry was removed and
 * that the next screen is LoginActivity.
 */
package com.talreto.network;

import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.LoginActivity;
import com.talreto.activity.login.PasswordAndNickNameActivity;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AppServer;
import com.talreto.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTokenFailTest {
    AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aClearedTokenSendsTheUserToLogin() {
        Screens.signIn(server, "13800000001");
        PasswordAndNickNameActivity screen = Robolectric.buildActivity(PasswordAndNickNameActivity.class).setup().get();
        // Filled first, so the null read at the end shows that the rejected call cleared the
        // cache, not that it was never written.
        CacheManager.get(screen, "HomeCache").put("home", "{}");
        server.tokens.clear();
        ((TextView) screen.findViewById(R.id.et_account)).setText("nick");
        ((TextView) screen.findViewById(R.id.identify_code)).setText("pw");
        screen.findViewById(R.id.btn_login).performClick();
        // setPassword gets code 1001 验证token失败
        Screens.waitFor(() -> UserSession.getLoginRes(screen) == null);
        assertNull(CacheManager.get(screen, "HomeCache").getAsString("home"));
        Screens.next(screen, LoginActivity.class);
    }
}
