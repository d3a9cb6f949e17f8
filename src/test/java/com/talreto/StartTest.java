/*
 * Checks the path from the manifest's launcher intent: the launch screen is the guide pager, and
 * paging to its last page and tapping that page's button starts the login screen and finishes the
 * guide. The test builds its activities directly and needs no test server, so nothing is started
 * or stopped.
 */
package com.talreto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talreto.activity.login.LoginActivity;
import com.talreto.activity.login.VersionChangedPageActivity;
import com.talreto.state.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsGuidePagesThenLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.talreto");
        // The launch screen's class is taken from the manifest's launcher intent, so the activity
        // below is built from that same intent.
        assertTrue(launch.getComponent().getClassName().endsWith("VersionChangedPageActivity"));
        VersionChangedPageActivity guide = Robolectric.buildActivity(VersionChangedPageActivity.class, launch)
                .setup().windowFocusChanged(true).get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
        assertTrue(pager.getAdapter().getCount() >= 2);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // lastPageButton walks the pager's child pages from the end and returns the first visible
        // i_know_tv button, failing the test if none is visible.
        StartApp.lastPageButton(pager).performClick();

        LoginActivity login = Screens.next(guide, LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        assertTrue(guide.isFinishing());
        // Going through the guide alone leaves push turned off in the stored session.
        assertFalse(UserSession.isPushEnabled(guide));
    }
}
