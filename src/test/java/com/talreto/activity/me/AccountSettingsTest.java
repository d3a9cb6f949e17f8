/*
 * Tests the account screens against a local AppServer under Robolectric. It resets the login and
 * pay passwords by SMS code from SettingsActivity, then checks the new passwords through login and
 * the pay password request, and it logs out from both SettingsActivity and SettingsOtherActivity.
 * reset() runs one code round on a reset screen and waits for the toast that ends it. Each test
 * signs a user in first.
 */
package com.talreto.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.LoginActivity;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AppServer;
import com.talreto.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code on the reset screen, types it (or a wrong one) and the new password, taps 确定. */
    private void reset(ResetPayActivity screen, int smsType, boolean wrongCode, String password) {
        type(screen, R.id.et_account, "13800000001");
        // The code held before the request, so the wait below ends only on a newly issued code,
        // not on one left from an earlier round.
        String earlier = server.smsCode("13800000001", smsType);
        tap(screen.findViewById(R.id.obtain_sms));
        Screens.waitFor(() -> server.smsCode("13800000001", smsType) != null
                && !server.smsCode("13800000001", smsType).equals(earlier));
        // The wrong-code round runs first on the same screen, which stays open, so the second
        // round asks for a fresh code.
        type(screen, R.id.identify_code, wrongCode ? "wrong" : server.smsCode("13800000001", smsType));
        type(screen, R.id.et_pwd, password);
        tap(screen.findViewById(R.id.btn_login));
        // Waits on the latest toast rather than a screen change, since a wrong code leaves the
        // screen open.
        Screens.waitFor(() -> (wrongCode ? "验证码错误" : "重置成功").equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetLoginAndPayPassword() {
        Screens.signIn(server, "13800000001");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings.llLoginpassword);
        ResetLoginActivity resetLogin = Screens.next(settings, ResetLoginActivity.class);
        assertEquals("重置登录密码", ((TextView) resetLogin.findViewById(R.id.title)).getText().toString());
        // The wrong code is refused and the password stays; the right code then resets it and the
        // screen finishes.
        reset(resetLogin, 16, true, "newpw789");
        reset(resetLogin, 16, false, "newpw789");
        assertTrue(resetLogin.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "13800000001");
        // The password in place before the reset now gets "密码错误".
        type(login, R.id.et_pwd, "pw123456");
        tap(login.findViewById(R.id.btn_login));
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "newpw789");
        tap(login.findViewById(R.id.btn_login));
        // With the new password, login goes on to start the next screen.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        tap(settings.llPaypassword);
        ResetPayActivity resetPay = Screens.next(settings, ResetPayActivity.class);
        assertEquals("重置支付密码", ((TextView) resetPay.findViewById(R.id.title)).getText().toString());
        // The same round on the pay screen, with 17 as the SMS type in place of 16.
        reset(resetPay, 17, false, "246810");
        assertTrue(resetPay.isFinishing());

        // the pay password check the paying screens send: the old one fails, the new one passes
        final String[] certificate = new String[1];
        // Sent directly, as the paying screens send it; onSuccess keeps the reply.
        NetworkApi.RequestApi.checkUserPayPassword(settings, "123456", new BaseRequestCallback(settings) {
            @Override
            public void onSuccess(String result) {
                certificate[0] = result;
            }
        });
        // The old pay password is refused with a toast.
        Screens.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        NetworkApi.RequestApi.checkUserPayPassword(settings, "246810", new BaseRequestCallback(settings) {
            @Override
            public void onSuccess(String result) {
                certificate[0] = result;
            }
        });
        // The new one gets a reply carrying payCertificate.
        Screens.waitFor(() -> certificate[0] != null && certificate[0].contains("payCertificate"));
    }

    @Test
    public void logoutFromBothSettingsScreens() {
        Screens.signIn(server, "13800000001");
        // A cached entry that logging out must clear.
        CacheManager.get(RuntimeEnvironment.getApplication(), "home").put("k", "v");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(settings.llLogout);
        // Logout clears the stored login and the "home" cache, then opens LoginActivity.
        assertNull(UserSession.getLoginRes(settings));
        assertNull(CacheManager.get(settings, "home").getAsString("k"));
        Screens.next(settings, LoginActivity.class);

        // Signs in again as another user, so the second screen has a session to end and a cache
        // entry to clear.
        Screens.signIn(server, "13800000002");
        CacheManager.get(RuntimeEnvironment.getApplication(), "home").put("k", "v");
        SettingsOtherActivity other = Robolectric.buildActivity(SettingsOtherActivity.class).setup().get();
        // On SettingsOtherActivity, meSafe is the view that logs out.
        tap(other.meSafe);
        assertNull(UserSession.getLoginRes(other));
        assertNull(CacheManager.get(other, "home").getAsString("k"));
        Screens.next(other, LoginActivity.class);
    }
}
