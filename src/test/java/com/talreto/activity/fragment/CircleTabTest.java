/*
 * Drives the home screen's circle tab under Robolectric against a local test server. It checks the
 * first page of circles and the banner, pages to the end of the list, reloads on a circleList
 * broadcast and taps through to a circle's detail screen. Each test starts a fresh server in setUp
 * and stops it in tearDown, so data added in one test never reaches the next.
 */
package com.talreto.activity.fragment;

import static com.talreto.activity.login.CircleJobsTest.addCircle;
import static com.talreto.activity.login.CircleJobsTest.row;
import static com.talreto.activity.login.CircleJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.CircleDetailActivity;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.stubserver.AppServer;
import com.talreto.widget.loadmoreview.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void circlesTabShowsBannerAndPagesReloadsOnBroadcastAndOpensDetail() {
        // Signs in first, so the home activity built below starts from that session.
        Screens.signIn(server, "13800000001");
        // with the two seed circles: 11 circles, a page holds 10
        for (int i = 1; i <= 9; i++) addCircle("圈子" + i);
        // setup() runs the activity through create, start and resume, so the tab bar can be
        // clicked at once.
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        home.findViewById(R.id.linearlayout_home_page_circle).performClick();
        // Commits the tab switch now, so the fragment scan below can find CircleFragment.
        home.getSupportFragmentManager().executePendingTransactions();
        CircleFragment tab = null;
        // The last CircleFragment found wins; if none is found, tab stays null and the next line
        // throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof CircleFragment) tab = (CircleFragment) f;
        ListView list = (ListView) tab.getView().findViewById(R.id.airport_rmsp_listview);
        Screens.waitFor(() -> rows(list).size() == 10);
        // The newest circle comes first, so 圈子9, the last one added, heads the first page.
        assertEquals("圈子9", rows(list).get(0));
        assertEquals(2, ((ViewPager) tab.getView().findViewById(R.id.banner_viewPager)).getAdapter().getCount());

        // Asks for the next page directly rather than by scrolling; only one circle is left, so it
        // lands at index 10.
        tab.onLoadMore();
        Screens.waitFor(() -> rows(list).size() == 11);
        assertEquals("区块链技术", rows(list).get(10));
        // A further request with nothing left should turn the footer into the end marker.
        tab.onLoadMore();
        // the footer, last row of the list
        Screens.waitFor(() -> Screens.find(list.getAdapter().getView(list.getCount() - 1, null, list), "没有更多了") != null);

        addCircle("新圈子");
        home.sendBroadcast(new Intent("circleList"));
        // The broadcast reloads from page one, so the list shrinks back to 10 rows with the new
        // circle on top.
        Screens.waitFor(() -> rows(list).size() == 10 && rows(list).get(0).equals("新圈子"));
        row(list, "新圈子").performClick();
        CircleDetailActivity detail = Screens.next(home, CircleDetailActivity.class);
        // The detail screen must show the new circle's description and its counts of one member
        // and no articles.
        assertTrue(Screens.shows(detail, "新圈子简介") && Screens.shows(detail, "群员 1   文章 0"));
    }
}
