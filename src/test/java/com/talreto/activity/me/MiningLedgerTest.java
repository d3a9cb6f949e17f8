/*
 * Tests the crystal ledger and exchange screens under Robolectric. It opens the ledger from the
 * home mining tab, checks the exchange parameters the exchange screen shows, moves crystals to
 * coins, hits the daily limit, and sends a parameter reply that does not parse. Each test signs a
 * user in and sets the balances on the server's User record before a screen loads. It then checks
 * the screen text and the record once exchange() has waited for the result toast.
 */
package com.talreto.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiningLedgerTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void exchange(JJDHActivity screen, String crystals, String toast) {
        // etAccount takes the number of crystals to exchange.
        screen.etAccount.setText(crystals);
        screen.btnDh.performClick();
        // Waits for the given toast, since success and refusal both end this way.
        Screens.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void crystalLedgerOpensFromMiningShowsTotalOpensExchangeAndReloadsWithItsRecord() {
        User u = Screens.signIn(server, "13800000001");
        u.crystals = 20;
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        home.findViewById(R.id.linearlayout_home_wk_circle).performClick();
        // Runs the work posted by the tab tap before the next view is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.jiejing).performClick();
        JJAccountActivity ledger = Screens.next(home, JJAccountActivity.class);
        // Balances show two decimals and a trailing space, so 20 reads "20.00 ".
        Screens.waitFor(() -> "20.00 ".equals(ledger.zrsyCount.getText().toString()));

        ledger.dh.performClick();
        JJDHActivity screen = Screens.next(ledger, JJDHActivity.class);
        Screens.waitFor(() -> Screens.shows(screen, "当前界晶值 (20.00 )"));
        exchange(screen, "10", "兑换成功");

        // Back on the ledger, the total reloads: 20 minus the 10 exchanged.
        Screens.waitFor(() -> "10.00 ".equals(ledger.zrsyCount.getText().toString()));
        Screens.waitFor(() -> Screens.shows(ledger, "兑换龙猫币"));
        // The new record shows the amount as -10.0 in quotes.
        assertTrue(Screens.shows(ledger, "\"-10.0\""));
    }

    @Test
    public void exchangeShowsParametersAndMovesBothBalances() {
        User u = Screens.signIn(server, "13800000001");
        u.crystals = 100;
        u.convertCoin = 1;
        JJDHActivity screen = Robolectric.buildActivity(JJDHActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(screen, "当前界晶值 (100.00 )"));
        assertTrue(Screens.shows(screen, "最多兑换 50 龙猫币"));
        assertTrue(Screens.shows(screen, "界晶兑换龙猫币-10:1"));
        assertTrue(Screens.shows(screen, "龙猫娱乐每日兑换0.0界晶,限量发售"));
        assertTrue(screen.btnDh.isEnabled());

        // 100 crystals at 10:1 give 10 coins: crystals fall to 0 and coins rise from 1 to 11.
        exchange(screen, "100", "兑换成功");
        assertEquals(0, u.crystals, 0);
        assertEquals(11, u.convertCoin, 0);
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) sent.add(i.getAction());
        // Both the "jiejin" and "jieli" broadcasts go out after the exchange.
        assertTrue(sent.contains("jiejin") && sent.contains("jieli"));
    }

    @Test
    public void exchangeBeyondTodaysQuotaIsRefusedAndTheButtonGoesOff() {
        User u = Screens.signIn(server, "13800000001");
        u.crystals = 1000;
        JJDHActivity screen = Robolectric.buildActivity(JJDHActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(screen, "当前界晶值 (1000.00 )"));
        // 500 of the 1000 crystals give 50 coins; the next 10 are refused, and both balances stay
        // at 500 and 50.
        exchange(screen, "500", "兑换成功");
        exchange(screen, "10", "超出今日兑换额度");
        assertEquals(500, u.crystals, 0);
        assertEquals(50, u.convertCoin, 0);

        // A new screen loads with the limit used up: the message shows and the button is disabled.
        JJDHActivity again = Robolectric.buildActivity(JJDHActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(again, "今日额度已用完，明日兑换"));
        assertFalse(again.btnDh.isEnabled());
    }

    @Test
    public void exchangeParametersThatDoNotParseLeaveTheScreenAsItIs() {
        Screens.signIn(server, "13800000001");
        // The parameter endpoint replies with a JSON list of one string, which the screen cannot
        // read as its parameters.
        server.add("worldCrystaExchangeLMEParam", req -> Collections.singletonList("busy"));
        JJDHActivity screen = Robolectric.buildActivity(JJDHActivity.class).setup().get();
        Screens.waitForReplies();
        assertFalse(screen.isFinishing());
        // No balance line is drawn, and the screen stays open.
        assertFalse(Screens.shows(screen, "当前界晶值 ("));
    }
}
