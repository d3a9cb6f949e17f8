/*
 * Tests the mining tab WKFragment. It covers bubbles drawn in distinct slots on minFrame,
 * collecting one or all of them, joining, which changes the user's power, the power ranking, and
 * the power ledger screen. It also checks that repeated refreshes keep a single jieli receiver and
 * that a ranking which cannot be parsed, from the cache or from the server, leaves the shown
 * ranking alone.
 */
package com.talreto.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.activity.me.LyAccountActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MiningWKTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static WKFragment openWk(LMEHomeActivity home) {
        // Clicks the tab and forces the transaction to commit, then returns the first WKFragment
        // found; the test fails if there is none.
        home.findViewById(R.id.linearlayout_home_wk_circle).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof WKFragment) return (WKFragment) f;
        }
        throw new AssertionError("no WK tab");
    }

    @Test
    public void wkTabShowsBubblesOnOwnSlotsCollectsSettlesAndRanks() {
        User u = Screens.signIn(server, "13800000001");
        // Power 30 for this user and 50 for the second set the ranking order.
        u.power = 30;
        Screens.addUser(server, "13800000002").power = 50;
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        WKFragment wk = openWk(home);
        // a full mine: 15 bubbles of 0.5 * 1.3 waiting, 11 shown
        Screens.waitFor(() -> wk.minFrame.getChildCount() == 11 && wk.jlList.size() == 2
                && "30点".equals(wk.jieliNum.getText().toString()));
        // Nobody has joined yet, so the count is 0.
        assertEquals("当前星球入驻居民：0", wk.count.getText().toString());
        View top = wk.list.getAdapter().getView(1, null, wk.list); // the first row under the head
        // user0002, with 50 power, outranks this user's 30 and is the top row.
        assertNotNull(Screens.find(top, "user0002"));
        assertNotNull(Screens.find(top, "50"));

        // Each refresh redraws minFrame, which is detected by a new first child; the slots are
        // then read from the latest draw.
        for (int i = 0; i < 2; i++) {
            View before = wk.minFrame.getChildAt(0);
            wk.onRefresh();
            Screens.waitFor(() -> wk.minFrame.getChildCount() == 11 && wk.minFrame.getChildAt(0) != before);
        }
        Set<String> slots = new HashSet<>();
        // A bubble's margins give its slot, so 11 distinct margin pairs mean no two bubbles share
        // a slot.
        for (int i = 0; i < 11; i++) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) wk.minFrame.getChildAt(i).getLayoutParams();
            slots.add(lp.leftMargin + "," + lp.topMargin);
        }
        assertEquals(11, slots.size());

        View bubble = wk.minFrame.getChildAt(0);
        // Each bubble is worth 0.5 × 1.3 = 0.65.
        assertNotNull(Screens.find(bubble, "0.65"));
        assertNotNull(Screens.find(bubble, "挖矿"));
        // The click hides the bubble at once, before the server credits the 0.65.
        bubble.performClick();
        assertEquals(View.GONE, bubble.getVisibility());
        Screens.waitFor(() -> u.crystals == 0.65);

        // Collecting the other 14 bubbles adds 14 × 0.65 = 9.1, giving 9.75 in total, and minFrame
        // is cleared.
        wk.yjhq.performClick();
        Screens.waitFor(() -> u.crystals == 9.75 && wk.minFrame.getChildCount() == 0);

        // the ad stand-in has answered no ad; the screen goes on
        wk.rz.performClick();
        // The join button hides once joining succeeds.
        Screens.waitFor(() -> wk.rz.getVisibility() == View.GONE);
        assertEquals("入驻成功", ShadowToast.getTextOfLatestToast());
        // Joining sets the user's code and adds 10 power: 30 + 10 = 40.
        assertEquals("20", u.usercode);
        assertEquals(40, u.power, 0);
    }

    @Test
    public void powerFigureOpensPowerLedger() {
        User u = Screens.signIn(server, "13800000001");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        WKFragment wk = openWk(home);
        // Joins first, so the ledger has an entry to show.
        wk.rz.performClick();
        // the head's own user info may still be on its way and show the button again
        Screens.waitFor(() -> "入驻成功".equals(ShadowToast.getTextOfLatestToast()));

        // Clicking the power figure opens the ledger, which lists the join as 入驻星球.
        wk.jieliNum.performClick();
        LyAccountActivity ledger = Screens.next(home, LyAccountActivity.class);
        Screens.waitFor(() -> Screens.shows(ledger, "入驻星球"));
        assertTrue(Screens.shows(ledger, "zrsy_count TextView \"10 \""));
        // Power after joining is 10.
        assertEquals(10, u.power, 0);
    }

    /** How many receivers are registered for the action. */
    private static long receivers(String action) {
        // Counts receivers on the application shadow whose filter includes the action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(action)).count();
    }

    @Test
    public void refreshesKeepOneReceiverAndRankingsThatDoNotParseChangeNothing() {
        Screens.signIn(server, "13800000001");
        Screens.addUser(server, "13800000002").power = 50;
        CacheManager cache = CacheManager.get(RuntimeEnvironment.getApplication(), "LYKJCache");
        // A cached ranking that is not JSON is seeded before the tab starts.
        cache.put("lykj", "not json");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        WKFragment wk = openWk(home);
        Screens.waitFor(() -> wk.jlList.size() == 2);
        for (int i = 0; i < 2; i++) {
            // The bad entry is rewritten before each refresh, so every pass meets it.
            cache.put("lykj", "not json");
            // Set to refreshing first, so seeing it turn false shows that the refresh finished.
            wk.refreshLayout.setRefreshing(true);
            wk.onRefresh();
            Screens.waitFor(() -> !wk.refreshLayout.isRefreshing());
        }
        // The first load and two refreshes still leave exactly one jieli receiver.
        assertEquals(1, receivers("jieli"));
        Screens.waitForReplies();

        // The ranking call now answers with an error body; the list keeps its two entries and the
        // cache keeps the earlier good reply.
        server.add("getWorldPowerRanking", req -> Collections.singletonMap("error", "busy"));
        wk.onRefresh();
        Screens.waitForReplies();
        assertEquals(2, wk.jlList.size());
        assertTrue(cache.getAsString("lykj").contains("user0002"));
    }
}
