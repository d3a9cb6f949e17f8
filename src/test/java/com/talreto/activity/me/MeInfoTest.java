/*
 * Checks three Me-section screens under Robolectric with a user signed in: the invitation screen's
 * code, remaining count and copy button, the home message button opening MessageActivity, and the
 * version line. It borrows text and click from MeSettingsTest.
 */
package com.talreto.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeInfoTest {
    AppServer server;
    User user;

    @Before
    public void setUp() {
        server = Screens.startServer();
        user = Screens.signIn(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void invitationShowsCodeAndTimesAndCopiesTheShareText() {
        // A second user whose inviter is the signed-in user, so one invitation is used.
        Screens.addUser(server, "13800000002").inviter = user.mobile;
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        // inviteCode is checked for null first, since the user has one only after the server hands
        // it out; the screen shows it followed by a space.
        Screens.waitFor(() -> user.inviteCode != null && MeSettingsTest.text(invitation, R.id.yqm).equals(user.inviteCode + " "));
        // With one user invited, the remaining count reads 9.
        assertEquals("剩余邀请次数9次", MeSettingsTest.text(invitation, R.id.syyqcs));
        MeSettingsTest.click(invitation.findViewById(R.id.fz));
        ClipboardManager clipboard = (ClipboardManager) invitation.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the share sentence with the invite code placed inside it.
        assertEquals("币阅，一个价值共享，生态共享平台，快来加入一起共创区块链生态 我的邀请码是" + user.inviteCode
                + "   app下载http://www.app-download.example/app/", clipboard.getText().toString());
        // After copying, the button reads "已复制" and is disabled.
        assertEquals("已复制", MeSettingsTest.text(invitation, R.id.fz));
        assertFalse(invitation.findViewById(R.id.fz).isEnabled());
    }

    @Test
    public void homeMessageButtonShowsTheMessages() {
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        MeSettingsTest.click(home.findViewById(R.id.message));
        MessageActivity messages = Screens.next(home, MessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.list);
        // The list holds two messages once the reply arrives.
        Screens.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(true, Screens.shows(messages, "系统维护通知"));
    }

    @Test
    public void versionShowsTheAppVersionName() {
        VersionActivity version = Robolectric.buildActivity(VersionActivity.class).setup().get();
        assertEquals("当前版本1.0", MeSettingsTest.text(version, R.id.version));
    }
}
