/*
 * Covers sign-in and the home shell. Password login is tried with a wrong and then a right
 * password and ends with a newer-version dialog. SMS code login runs through its 60-second resend
 * countdown, and registration goes through code, nickname and pay password with an inviter code.
 * The last tests check the five-tab home with its create button and double-back exit, and the
 * reduced home for account 11000000000. Each test gets a fresh server, and tap idles the main
 * looper after every click.
 */
package com.talreto.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.report.JoinCircleActivity;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
    public void passwordLogin() {
        Screens.addUser(server, "13800000001");
        // Setting the version name to 2.0 in the server data makes a newer release, which home
        // then offers.
        server.data.getAsJsonObject("version").addProperty("name", "2.0");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etAccount.setText("13800000001");
        // The button is enabled only once both account and password are filled.
        assertFalse(login.btnLogin.isEnabled());
        login.etPwd.setText("wrong");
        assertTrue(login.btnLogin.isEnabled());
        tap(login.btnLogin);
        Screens.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login stores no session.
        assertNull(UserSession.getLoginRes(login));

        login.etPwd.setText("pw123456");
        tap(login.btnLogin);
        Screens.waitFor(() -> UserSession.getLoginRes(login) != null);
        // The stored token is the one the server issued for this user.
        assertEquals(server.users.get("13800000001").token, UserSession.getLoginRes(login).getToken());
        LMEHomeActivity home = Screens.next(login, LMEHomeActivity.class);
        // A successful login finishes the login screen and opens home on its first tab.
        assertTrue(login.isFinishing());
        assertTrue(home.mLinearlayoutHome.isSelected());
        // the version check found the stand-in's newer release and offers it
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.find(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本2.0，是否下载？") != null);
    }

    @Test
    public void codeLogin() {
        Screens.addUser(server, "13800000001");
        CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class).setup().get();
        login.etAccount.setText("13800000001");
        tap(login.obtainSms);
        // Waits until the server has a code for this phone; this flow passes 10, registration
        // passes 15.
        Screens.waitFor(() -> server.smsCode("13800000001", 10) != null);
        assertEquals("60秒后可重新发送", login.obtainSms.getText().toString());
        // 61 seconds of looper time run out the 60-second countdown and restore the label.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("重新获取验证码", login.obtainSms.getText().toString());

        login.identifyCode.setText(server.smsCode("13800000001", 10));
        tap(login.btnLogin);
        // peek leaves the intent in place for Screens.next to use.
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(server.users.get("13800000001").token, UserSession.getLoginRes(login).getToken());
        Screens.next(login, LMEHomeActivity.class);
    }

    @Test
    public void registration() {
        User inviter = Screens.addUser(server, "13800000001");
        // The newcomer types this code, which links the new account to this inviter.
        inviter.inviteCode = "654321";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.etAccount.setText("13900000002");
        tap(register.obtainSms);
        Screens.waitFor(() -> server.smsCode("13900000002", 15) != null);
        register.identifyCode.setText(server.smsCode("13900000002", 15));
        register.etYqm.setText("654321");
        tap(register.btnLogin);
        Screens.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The server records the inviter's phone on the new user.
        assertEquals("13800000001", server.users.get("13900000002").inviter);

        PasswordAndNickNameActivity nick = Screens.next(register, PasswordAndNickNameActivity.class);
        nick.etAccount.setText("newbie");
        // This field holds the password here; secret1 is used again at the login below.
        nick.identifyCode.setText("secret1");
        tap(nick.btnLogin);
        Screens.waitFor(() -> shadowOf(nick).peekNextStartedActivity() != null);

        PayPasswordActivity pay = Screens.next(nick, PayPasswordActivity.class);
        pay.etAccount.setText("135790");
        pay.etAccountAgain.setText("135791");
        tap(pay.btnLogin);
        // The toast is checked right after the tap, without waiting on the server.
        assertEquals("两次支付密码不相同", ShadowToast.getTextOfLatestToast());
        pay.etAccountAgain.setText("135790");
        tap(pay.btnLogin);
        Screens.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Home is not created here: its loads, still in flight at the login below, would meet the new token.
        assertEquals(LMEHomeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The session now carries the nickname chosen earlier, and the server stores the pay
        // password.
        assertEquals("newbie", UserSession.getLoginRes(pay).getNickName());
        assertEquals("135790", server.users.get("13900000002").payPassword);

        // A fresh password login for the new account shows that the password from the nickname
        // step works.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etAccount.setText("13900000002");
        login.etPwd.setText("secret1");
        tap(login.btnLogin);
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Screens.next(login, LMEHomeActivity.class);
    }

    @Test
    public void homeTabHost() {
        Screens.signIn(server, "13800000001");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        // The create button shows only on the circle tab.
        assertEquals(View.GONE, home.circleCreateImageView.getVisibility());
        tap(home.linearlayoutHomePageCircle);
        assertEquals(View.VISIBLE, home.circleCreateImageView.getVisibility());
        tap(home.linearlayoutHomeWkCircle);
        assertEquals(View.GONE, home.circleCreateImageView.getVisibility());
        // Visiting every tab adds all five fragments to the container; ending on the circle tab
        // leaves only the second one visible.
        tap(home.mLinearlayoutCommunity);
        tap(home.mLinearlayoutMe);
        tap(home.linearlayoutHomePageCircle);
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.framelayout_home_container) fragments.add(f);
        }
        assertEquals(5, fragments.size());
        for (int i = 0; i < 5; i++) assertEquals(i == 1, !fragments.get(i).isHidden());
        assertTrue(home.linearlayoutHomePageCircle.isSelected());
        assertFalse(home.mLinearlayoutMe.isSelected());

        tap(home.circleCreateImageView);
        assertEquals(JoinCircleActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // 10 seconds pass first, so the first back press is not taken as a second press.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        pressBack(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // A second press 1.5 seconds later exits.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOfAccount11000000000HasNoWkFoundWalletOrGuessing() {
        // This account's home hides the mining and community tabs and the Me tab's account and
        // guessing rows.
        Screens.signIn(server, "11000000000");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        assertEquals(View.GONE, home.linearlayoutHomeWkCircle.getVisibility());
        assertEquals(View.GONE, home.mLinearlayoutCommunity.getVisibility());
        tap(home.findViewById(R.id.linearlayout_home_page_me));
        assertEquals(View.GONE, home.findViewById(R.id.me_account).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.me_jc).getVisibility());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a down event and then an up event, a full back key press, through dispatchKeyEvent.
     */
    private static void pressBack(LMEHomeActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
