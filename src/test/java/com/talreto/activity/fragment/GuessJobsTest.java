/*
 * Exercises the guessing hub JCActivity, opened from the Me tab. Its four tabs load only when
 * shown, the pager height follows the in-progress list, a banner opens the rules page, and bets go
 * through an amount popup followed by a pay-password popup. setUp signs in a user with a balance
 * of 100 before every test, and the tests read that server-side User to see the balance and bets
 * change. The last test checks that the list countdown stops redrawing once the hub is destroyed.
 */
package com.talreto.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.activity.me.JCActivity;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.GuessActions;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GuessJobsTest {
    private AppServer server;
    private User user;
    /**
     * Wall-clock time at setUp; the awaiting-settlement test formats a start time 90 minutes
     * before it.
     */
    private long started;

    @Before
    public void setUp() {
        started = System.currentTimeMillis();
        server = Screens.startServer();
        user = Screens.signIn(server, "13800000001");
        // A balance of 100 makes a 30 bet leave 70 and a 100.5 bet too large.
        user.convertCoin = 100;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The hub, opened from the Me tab's row, once its first tab (in progress) has loaded. */
    private JCActivity openHub() {
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        home.findViewById(R.id.linearlayout_home_page_me).performClick();
        // Lets the Me tab commit and lay out before its guessing row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.me_jc).performClick();
        JCActivity hub = Screens.next(home, JCActivity.class);
        // 红队 is on the first in-progress row, so seeing it means that tab's first load has
        // finished.
        Screens.waitFor(() -> Screens.shows(hub, "红队"));
        return hub;
    }

    private void showTab(JCActivity hub, String title, String shown) {
        // Clicks the title inside the tab indicator, then waits for text that only that tab's data
        // shows.
        Screens.find(hub.findViewById(R.id.tabmain_indicator), title).performClick();
        Screens.waitFor(() -> Screens.shows(hub, shown));
    }

    private int pagerHeight(JCActivity hub) {
        // Reads the height the hub set on the pager's layout params; no layout pass is needed.
        return hub.findViewById(R.id.tabmain_viewPager).getLayoutParams().height;
    }

    @Test
    public void hubShowsBannerAndLoadsEachTabWhenShown() {
        JCActivity hub = openHub();
        ViewPager pager = (ViewPager) hub.findViewById(R.id.tabmain_viewPager);
        ListView inProgress = (ListView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.list);
        // Expected height is the first two in-progress rows plus one divider, with 500 as the
        // floor; rows of 180 and 200 with a 1-pixel divider sum to 381, so 500 would be expected.
        assertEquals(Math.max(500, inProgress.getChildAt(0).getHeight() + inProgress.getChildAt(1).getHeight()
                + inProgress.getDividerHeight()), pagerHeight(hub));
        // 白队 belongs to the awaiting-settlement tab, which has not loaded because it was never
        // shown.
        assertFalse(Screens.shows(hub, "白队"));

        showTab(hub, "我的投注", "暂无竞猜");
        // 我的投注 is the fourth tab, index 3; it has no rows, so the pager falls back to the 500
        // floor.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(500, pagerHeight(hub));

        ViewPager banner = (ViewPager) hub.findViewById(R.id.banner_viewPager);
        // Waits for both the adapter count and an attached child, because the click below needs a
        // built page.
        Screens.waitFor(() -> banner.getAdapter().getCount() == 1 && banner.getChildCount() == 1);
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/guess/rules.html", web.getStringExtra("url"));
    }

    /** Taps the option on the first row, types the amount into JCPopupWindow and the pay password. */
    private void bet(JCActivity hub, String option, String amount, String payPassword) {
        ((View) Screens.find(hub.getWindow().getDecorView(), option).getParent()).performClick();
        // The amount popup is the latest popup window, and its title shows the first row's match.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(Screens.find(popup, "红队 VS 蓝队  小组赛") != null);
        ((EditText) popup.findViewById(R.id.jc_popup_amount)).setText(amount);
        popup.findViewById(R.id.jc_popup_confirm).performClick();
        // Confirming the amount opens a second popup, the pay-password entry, whose first child of
        // ppe_pwd is the text field.
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) ((ViewGroup) pay.findViewById(R.id.ppe_pwd)).getChildAt(0)).setText(payPassword);
        pay.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void betShowsUnderMyBetsAndTakesTheBalance() {
        JCActivity hub = openHub();
        // Only a match still open for bets shows the countdown text.
        assertTrue(Screens.shows(hub, "秒后结束投注"));
        bet(hub, "平", "30", "123456");
        Screens.waitFor(() -> "投注成功".equals(ShadowToast.getTextOfLatestToast()));
        // 100 - 30 = 70; a delta of 0 makes this an exact double comparison.
        assertEquals(70, user.convertCoin, 0);
        // The bet records 12, the id the server gives the 平 option that was tapped.
        assertEquals(12, user.bets.get(0).resultId);

        showTab(hub, "我的投注", "投注金额：30LME");
        assertTrue(Screens.shows(hub, "等待开奖"));
        // Back on the in-progress tab, the match now counts one bettor.
        showTab(hub, "进行中", "1人已投注");
    }

    @Test
    public void betRefusedWithTheServersMessage() {
        JCActivity hub = openHub();
        // 100.5 is 0.5 over the balance of 100; the refusal text shown is the server's message.
        bet(hub, "胜", "100.5", "123456");
        Screens.waitFor(() -> "LME余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong pay password is refused with the server's message.
        bet(hub, "胜", "30", "654321");
        Screens.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused bet took coins or recorded a bet.
        assertEquals(100, user.convertCoin, 0);
        assertTrue(user.bets.isEmpty());
    }

    @Test
    public void awaitingSettlementAndEndedListTheirItems() {
        JCActivity hub = openHub();
        showTab(hub, "等待结算", "白队");
        // 90 * 60000 ms is 90 minutes before setUp, formatted to the minute as the list shows it.
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(started - 90 * 60000));
        assertTrue(Screens.shows(hub, "黑队") && Screens.shows(hub, start) && Screens.shows(hub, "足球 半决赛"));
        // 金队 is only in the ended tab, which is not loaded yet.
        assertFalse(Screens.shows(hub, "金队"));
        showTab(hub, "已结束", "金队");
        assertTrue(Screens.shows(hub, "银队") && Screens.shows(hub, "足球 决赛"));
    }

    @Test
    public void myBetsShowAmountSettledAndWon() {
        // Three bets are put on the server before the hub opens; the list shows them as amounts
        // 10, 5 and 20.
        user.bets.add(new GuessActions.Bet(4, 41, 10));
        user.bets.add(new GuessActions.Bet(4, 42, 5));
        user.bets.add(new GuessActions.Bet(3, 31, 20));
        JCActivity hub = openHub();
        showTab(hub, "我的投注", "投注金额：10LME");
        View tabs = hub.findViewById(R.id.tabmain_viewPager);
        // The 10-coin bet shows as won, with a payout of 19.
        assertTrue(Screens.find(tabs, "投中") != null && Screens.shows(hub, "中奖金额：19LME"));
        assertTrue(Screens.shows(hub, "投注金额：5LME") && Screens.find(tabs, "未投中") != null);
        // The 20-coin bet is still waiting for its result.
        assertTrue(Screens.shows(hub, "投注金额：20LME") && Screens.shows(hub, "等待开奖"));
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnOptions() {
        JCActivity hub = openHub();
        ViewPager pager = (ViewPager) hub.findViewById(R.id.tabmain_viewPager);
        ListView inProgress = (ListView) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.list);
        // Row 0 is built fresh; row 1 reuses row 0's view as convertView, as a recycled list row
        // would.
        View threeOptions = inProgress.getAdapter().getView(0, null, inProgress);
        View twoOptions = inProgress.getAdapter().getView(1, threeOptions, inProgress);
        assertTrue(Screens.find(twoOptions, "雄鹰") != null && Screens.find(twoOptions, "负") != null);
        // ll_fu, carried over from the three-option row, must be GONE in the reused two-option
        // row.
        assertEquals(View.GONE, twoOptions.findViewById(R.id.ll_fu).getVisibility());
    }

    @Test
    public void countdownRedrawsEndWithTheHub() {
        // Built directly and kept as a controller, so the hub can be paused, stopped and destroyed
        // later.
        ActivityController<JCActivity> controller = Robolectric.buildActivity(JCActivity.class).setup();
        JCActivity hub = controller.get();
        Screens.waitFor(() -> Screens.shows(hub, "红队"));
        showTab(hub, "我的投注", "暂无竞猜");
        // A one-element array, so the anonymous observer can count into it.
        int[] redraws = {0};
        ViewGroup pager = (ViewGroup) hub.findViewById(R.id.tabmain_viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.list);
            // Countdown ticks reach the test as data-change notifications on each tab list's
            // adapter.
            list.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    redraws[0]++;
                }
            });
        }
        // Three seconds of looper time should produce at least one tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(redraws[0] > 0);

        controller.pause().stop().destroy();
        redraws[0] = 0;
        // After destroy, 90 seconds pass with no notification, which shows the ticking ended with
        // the hub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals(0, redraws[0]);
    }
}
