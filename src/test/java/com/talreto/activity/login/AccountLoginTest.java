package com.talreto.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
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
    public void passwordLoginOpensHomeOnTabZeroAndChecksVersion() {
        Screens.addUser(server, "13800000001");
        server.data.getAsJsonObject("version").addProperty("name", "2.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.btnLogin.isEnabled());
        login.etAccount.setText("13800000001");
        assertFalse(login.btnLogin.isEnabled());
        login.etPwd.setText("wrong");
        assertTrue(login.btnLogin.isEnabled());
        login.btnLogin.performClick();
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, UserSession.getLoginRes(login));

        login.etPwd.setText("pw123456");
        login.btnLogin.performClick();
        Screens.waitFor(() -> UserSession.getLoginRes(login) != null);
        assertEquals(server.users.get("13800000001").token, UserSession.getLoginRes(login).getToken());
        LMEHomeActivity home = Screens.next(login, LMEHomeActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(home.mLinearlayoutHome.isSelected());
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本2.0，是否下载？") != null);
        System.out.println(Screens.dump(home.getWindow().getDecorView()));
    }
}
