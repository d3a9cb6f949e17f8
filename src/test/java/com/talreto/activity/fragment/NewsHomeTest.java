/*
 * Checks the home news tab. It covers label tabs built from the server, a list that pages ten
 * posts at a time with a footer row, a refresh back to page one, switching to a second label, and
 * opening a post's detail screen. Posts are added to the server through NewsHelp before the
 * activity is built.
 */
package com.talreto.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.talreto.R;
import com.talreto.NewsHelp;
import com.talreto.Screens;
import com.talreto.activity.common.ZXWebActivity;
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
public class NewsHomeTest {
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
    public void labelTabsListPostsPageByPageAndOpenDetail() {
        Screens.signIn(server, "13800000001");
        User author = Screens.addUser(server, "13800000002");
        // Twelve posts under label 33 fill one page of 10 and leave 2 for the second; one more
        // post goes under label 34.
        for (int i = 1; i <= 12; i++) NewsHelp.post(server, author, "33", "推荐" + i);
        NewsHelp.post(server, author, "34", "链上新闻");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        // The home fragment sits in framelayout_home_container and holds one child fragment per
        // label.
        HomeFragment homeFragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.framelayout_home_container);
        Screens.waitFor(() -> homeFragment.fragments.size() == 3);
        assertTrue(Screens.shows(home, "推荐") && Screens.shows(home, "区块链") && Screens.shows(home, "科技"));

        ClassCLessonFragment tab = homeFragment.fragments.get(0);
        ListView list = tab.airportRmspListview;
        // Newest first, so 推荐12 is on the first page.
        Screens.waitFor(() -> Screens.find(list, "推荐12") != null);
        assertEquals(10 + 1, list.getCount()); // rows and footer
        // Scrolling to the end asks for the next page: 12 rows plus the footer.
        NewsHelp.scroll(list, true);
        Screens.waitFor(() -> list.getCount() == 12 + 1 && NewsHelp.footerSays(list, "上拉加载更多"));
        NewsHelp.scroll(list, true);
        // A third request finds nothing more, so the count stays at 12 + 1.
        Screens.waitFor(() -> NewsHelp.footerSays(list, "没有更多了"));
        assertEquals(12 + 1, list.getCount());

        NewsHelp.post(server, author, "33", "最新一条");
        // Scrolls back to the top, then refresh reloads page one: 10 rows, now including the
        // newest post.
        NewsHelp.scroll(list, false);
        tab.onRefresh();
        Screens.waitFor(() -> list.getCount() == 10 + 1 && Screens.find(list, "最新一条") != null);

        Screens.find(homeFragment.tabmainIndicator, "区块链").performClick();
        // 区块链 is the second tab, index 1.
        assertEquals(1, homeFragment.tabmainViewPager.getCurrentItem());
        ListView second = homeFragment.fragments.get(1).airportRmspListview;
        Screens.waitFor(() -> second.getCount() == 1 + 1 && Screens.find(second, "链上新闻") != null);
        ((View) Screens.find(list, "最新一条").getParent()).performClick();
        // The detail screen must show both the praise and dasan controls.
        ZXWebActivity detail = Screens.next(home, ZXWebActivity.class);
        assertTrue(Screens.shows(detail, "资讯详情"));
        assertTrue(detail.findViewById(R.id.praise).isShown() && detail.findViewById(R.id.dasan).isShown());
    }
}
