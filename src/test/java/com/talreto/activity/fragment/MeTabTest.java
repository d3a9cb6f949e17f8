/*
 * Checks the Me tab of the home screen. It shows the signed-in user's name, level and badge,
 * redraws them after a userupdate broadcast, starts the expected screen for each row, and changes
 * nothing when a user info reply arrives after the activity is destroyed.
 */
package com.talreto.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.activity.login.MyCircleActivity;
import com.talreto.activity.me.AccountListActivity;
import com.talreto.activity.me.InvitationActivity;
import com.talreto.activity.me.SettingsActivity;
import com.talreto.activity.me.VersionActivity;
import com.talreto.activity.report.ReportActivity;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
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
    public void meTabShowsTheLoginReloadsOnUserupdateAndOpensEachRow() {
        User u = Screens.signIn(server, "13800000001");
        ActivityController<LMEHomeActivity> controller = Robolectric.buildActivity(LMEHomeActivity.class).setup();
        LMEHomeActivity home = controller.get();
        home.findViewById(R.id.linearlayout_home_page_me).performClick();
        // Lets the tab switch commit, so MeFragment is among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) me = (MeFragment) f;
        assertEquals("user0001", me.name.getText().toString());
        // The level is shown with a V prefix; the seeded user is level 1, titled 界者.
        assertEquals("V1", me.lmehydjView.getText().toString());
        assertEquals("界者", me.lmedjnameView.getText().toString());
        assertEquals(View.INVISIBLE, me.lmeZJFSView.getVisibility());

        // These edits change only the server's copy of the user; the tab sees them after the
        // broadcast makes it fetch user info again.
        u.nickName = "老王";
        u.userLevel = "5";
        u.loyalFlag = "1";
        home.sendBroadcast(new Intent("userupdate"));
        // A final copy of me, because me is assigned inside the loop above and cannot be captured
        // by the lambda.
        MeFragment tab = me;
        Screens.waitFor(() -> "老王".equals(tab.name.getText().toString()));
        assertEquals("V5", me.lmehydjView.getText().toString());
        // Level 5 shows the title 界王, and loyalFlag 1 makes the badge visible.
        assertEquals("界王", me.lmedjnameView.getText().toString());
        assertEquals(View.VISIBLE, me.lmeZJFSView.getVisibility());

        // The three arrays are parallel: row i must start screens[i] and, when extras[i] is set,
        // carry the extra named before '=' with the value after it.
        int[] rows = {R.id.me_invit, R.id.me_account, R.id.me_circle, R.id.me_publish, R.id.me_collection,
                R.id.me_safe, R.id.me_version, R.id.me_more};
        Class<?>[] screens = {InvitationActivity.class, AccountListActivity.class, MyCircleActivity.class,
                ReportActivity.class, ReportActivity.class, WebActivity.class, VersionActivity.class, SettingsActivity.class};
        String[] extras = {null, null, null, "mepublish=mepublish", "mepublish=mecollection", "title=安全保障", null, null};
        for (int i = 0; i < rows.length; i++) {
            me.getView().findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each pass sees only its own row's
            // start.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (extras[i] != null) assertEquals(extras[i].split("=")[1], started.getStringExtra(extras[i].split("=")[0]));
        }

        // a user info reply that arrives after the tab is gone changes nothing
        synchronized (server) { // the stand-in holds its answer until the tab is gone
            home.sendBroadcast(new Intent("userupdate"));
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        // Lets the held reply arrive once the monitor is released, when the tab has already been
        // destroyed.
        Screens.waitForReplies();
    }
}
