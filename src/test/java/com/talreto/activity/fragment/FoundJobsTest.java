/*
 * Checks the discover tab of the home screen. It first draws a page stored in the FindCache cache,
 * then replaces it with the server's reply and writes that reply back to the cache. The test also
 * checks that the banner advances by itself and that banner and menu items open web screens. The
 * cache entry must be seeded before the activity is built, or the first assertion has nothing to
 * read.
 */
package com.talreto.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.netBean.homebean.FindNewRes;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;
import com.talreto.utils.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FoundJobsTest {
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
    public void discoverTabShowsCacheThenMenusAutoScrollsAndOpensPages() {
        User u = Screens.signIn(server, "13800000001");
        // Written before the home activity is built, so the tab has a stored page to draw before
        // any reply arrives.
        CacheManager.get(RuntimeEnvironment.getApplication(), "FindCache").put("findNew",
                "{\"banners\":[],\"dapps\":[{\"menuName\":\"旧菜单\",\"items\":[]}]}");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        home.findViewById(R.id.linearlayout_home_page_community).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        FoundFragment found = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoundFragment) found = (FoundFragment) f;
        }
        // Read straight after the tab switch, before any waitFor lets the server's reply replace
        // the cached menus.
        ListAdapter list = found.airportRmspListview.getAdapter();
        // the cached page, before the reply
        assertEquals("旧菜单", ((FindNewRes.DappsEntity) list.getItem(1)).getMenuName());
        View root = home.getWindow().getDecorView();
        Screens.waitFor(() -> Screens.find(root, "游戏") != null && Screens.find(root, "竞猜乐园") != null);
        assertTrue(Screens.find(root, "热门应用") != null && Screens.find(root, "旧菜单") == null);
        // The reply overwrites the cache entry, so a later start would draw the new menus first.
        assertTrue(CacheManager.get(home, "FindCache").getAsString("findNew").contains("数字商城"));
        ViewPager pager = found.bannerPager;
        assertEquals(0, pager.getCurrentItem());
        // 2.6 seconds of main looper time is enough for the banner to move once, from page 0 to
        // page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(1, pager.getCurrentItem());
        // ViewPager children are not kept in item order, so the visible page is the one whose left
        // edge equals currentItem times the pager width.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // the current page (the smooth scroll itself runs only while drawing)
            if (page.getLeft() == pager.getCurrentItem() * pager.getWidth()) page.performClick();
        }
        Intent banner = shadowOf(home).getNextStartedActivity();
        // Page 1 is the second banner, so its link and title are the ones started.
        assertEquals("http://127.0.0.1:9/found/banner2.html", banner.getStringExtra("url"));
        assertEquals("详情", banner.getStringExtra("title"));

        ((View) Screens.find(root, "链上钱包").getParent()).performClick();
        WebActivity web = Screens.next(home, WebActivity.class);
        // The wallet link carries the signed-in user's token as a query parameter.
        assertEquals("http://127.0.0.1:9/dapp/wallet?token=" + u.token, web.getIntent().getStringExtra("url"));
        assertTrue(Screens.shows(web, "链上钱包"));
    }
}
