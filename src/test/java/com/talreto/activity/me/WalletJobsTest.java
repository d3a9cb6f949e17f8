/*
 * Drives the wallet screens end to end against a local AppServer, checking that balances held in
 * the server-side User move as the screens report. setUp signs a user in with fixed balances and
 * stores the matching login in UserSession before any screen starts. Each test then starts an
 * activity, clicks through dialogs and the pay-password popup with the send, pay, click and tap
 * helpers, and waits for toasts or shown text. The amounts are worked from setUp's figures: 100
 * LME plus 50 air coin, 2.5 BTC and 4.0 ETH.
 */
package com.talreto.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.activity.login.TxCoinActivity;
import com.talreto.activity.login.TxLMEActivity;
import com.talreto.activity.login.ZrCoinActivity;
import com.talreto.activity.login.ZrLMEActivity;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AccountActions;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Started fresh for every test and stopped in tearDown, so no ledger state carries between
     * tests.
     */
    private AppServer server;
    /**
     * The signed-in user; its balance fields are what the assertions read after each transfer.
     */
    private User u;

    @Before
    public void setUp() throws Exception {
        // butterknife ignores clicks until a runnable it posted has run; an earlier test may have
        // left that runnable behind in its looper
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // setBoolean with a null receiver only works on a static field, so one write re-enables
        // clicks for every DebouncingOnClickListener; setAccessible lets the test write a field it
        // cannot normally reach.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        server = Screens.startServer();
        // Every pay step in these tests passes 123456, and the refusal test expects 654321 to be
        // rejected as a wrong pay password.
        u = Screens.signIn(server, "13800000001");
        // With airCoin at 50, converting it all brings convertCoin from 100 to 150, the figure the
        // first test waits for.
        u.convertCoin = 100;
        u.airCoin = 50;
        u.coins.put("BTC", 2.5);
        u.coins.put("ETH", 4.0);
        // the login as it reads with these balances
        LoginRes login = JsonUtils.fromJson(JsonUtils.toJson(AccountActions.loginRes(u)), LoginRes.class);
        // The screens read the session rather than the server when they first draw, so this must
        // be set before any activity is built.
        UserSession.setLoginRes(RuntimeEnvironment.getApplication(), login);
    }

    @After
    public void tearDown() {
        // Stops the server so the next test's startServer begins with an empty set of users.
        server.stop();
    }

    @Test
    public void accountOpensFromMyWalletsShowsBalanceAndConvertsAirCoin() {
        AccountListActivity wallets = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        click(wallets.findViewById(R.id.lme_account));
        AccountActivity account = Screens.next(wallets, AccountActivity.class);
        // Before conversion the LME balance is drawn as 100.0, and the air coin line as 50.00.
        Screens.waitFor(() -> Screens.shows(account, "\"100.0\""));
        assertTrue(Screens.shows(account, "空投币50.00"));
        // The conversion needs only the pay password popup, with no confirm dialog before it, so
        // pay is called directly.
        click(account.findViewById(R.id.tixian_ktb_to_ltb));
        pay("123456");
        toast("转流通成功,等待系统审核");
        // Straight after success the balance is drawn as 150 with no decimal, and the conversion
        // button is hidden because no air coin remains.
        Screens.waitFor(() -> Screens.shows(account, "\"150\"") && !account.findViewById(R.id.tixian_ktb_to_ltb).isShown());
        assertFalse(Screens.shows(account, "空投币"));
        assertEquals(150, u.convertCoin, 0);
        assertEquals(0, u.airCoin, 0);
        // The walletinit broadcast makes the screen reload, after which the balance reads 150.0
        // and the conversion shows in the record list.
        account.sendBroadcast(new Intent("walletinit"));
        Screens.waitFor(() -> Screens.shows(account, "\"150.0\"") && Screens.shows(account, "空投币转流通"));
    }

    @Test
    public void sendLmeToPhoneAndWithdrawToAddress() {
        // Receiver for the transfer; it starts with no LME, so after the send it holds exactly the
        // 30 sent.
        User to = Screens.addUser(server, "13800000002");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account.findViewById(R.id.tx_btn));
        TxLMEActivity tx = Screens.next(account, TxLMEActivity.class);
        assertTrue(Screens.shows(tx, "LME转账"));
        // The amount goes in the field named et_pwd and the receiver in et_account, as send fills
        // them; 100 - 30 leaves 70.
        send(tx, "13800000002", "30", "123456");
        toast("转账成功,等待系统审核");
        assertTrue(tx.isFinishing());
        assertEquals(70, u.convertCoin, 0);
        assertEquals(30, to.convertCoin, 0);
        Screens.waitFor(() -> Screens.shows(account, "\"70.0\"") && Screens.shows(account, "转账给13800000002"));

        // The same TxLMEActivity class serves withdrawal; it is told apart by its LME提现 title and
        // 钱包地址 address label.
        click(account.findViewById(R.id.tixian));
        TxLMEActivity withdraw = Screens.next(account, TxLMEActivity.class);
        assertTrue(Screens.shows(withdraw, "LME提现") && Screens.shows(withdraw, "钱包地址"));
        send(withdraw, "0xOutside1", "20", "123456");
        toast("提现成功,等待系统审核");
        assertTrue(withdraw.isFinishing());
        // 70 - 20 leaves 50, and the withdrawal record names the outside address.
        Screens.waitFor(() -> Screens.shows(account, "\"50.0\"") && Screens.shows(account, "提现到0xOutside1"));
    }

    @Test
    public void refusesWrongPayPasswordUnknownReceiverAndOverdraft() {
        Screens.addUser(server, "13800000002");
        TxLMEActivity tx = Robolectric.buildActivity(TxLMEActivity.class).setup().get();
        // Each refusal leaves the screen open, so the three attempts reuse the same TxLMEActivity
        // and send refills the fields each time.
        send(tx, "13800000002", "30", "654321");
        toast("支付密码错误");
        send(tx, "13899999999", "30", "123456");
        toast("收款账号不存在");
        // 100.5 is just over the 100 balance, so the overdraft check is hit rather than a rounding
        // case.
        send(tx, "13800000002", "100.5", "123456");
        toast("LME余额不足");
        assertFalse(tx.isFinishing());
        // None of the three refused attempts moved any LME.
        assertEquals(100, u.convertCoin, 0);
    }

    @Test
    public void bringLmeIn() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        click(account.findViewById(R.id.zz_btn));
        ZrLMEActivity in = Screens.next(account, ZrLMEActivity.class);
        ((EditText) in.findViewById(R.id.et_account)).setText("25");
        ((EditText) in.findViewById(R.id.et_address)).setText("0xMyOther");
        // The deposit screen submits straight from btn_login with no dialog or pay password.
        click(in.findViewById(R.id.btn_login));
        toast("转入申请成功,等待系统审核");
        assertTrue(in.isFinishing());
        // 100 + 25 gives 125, credited on the server at once even though the toast says it awaits
        // review.
        assertEquals(125, u.convertCoin, 0);
        Screens.waitFor(() -> Screens.shows(account, "\"125.0\"") && Screens.shows(account, "从0xMyOther转入"));
    }

    @Test
    public void meTabListsCoinWalletsAndRowOpensDetail() {
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        // Switches to the me tab first; the me_account entry is only reachable there.
        click(home.findViewById(R.id.linearlayout_home_page_me));
        click(home.findViewById(R.id.me_account));
        AccountListActivity list = Screens.next(home, AccountListActivity.class);
        Screens.waitFor(() -> Screens.shows(list, "CCT 社区通证"));
        assertTrue(Screens.shows(list, "\"2.5\"") && Screens.shows(list, "\"45000\"") && Screens.shows(list, "暂无价格"));
        // In normal mode a row tap opens the coin's detail screen rather than returning a result.
        AccountDetailActivity detail = tapRow(list, "BTC 比特币", AccountDetailActivity.class);
        assertTrue(Screens.shows(detail, "\"BTC\"") && Screens.shows(detail, "\"2.5\""));
    }

    @Test
    public void dasanReturnsTappedCoin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened for result with request code 7 in dasan mode, where a row tap hands the coin back
        // instead of opening its detail.
        AccountListActivity.startForResult(caller, 7, "dasan");
        AccountListActivity list = Screens.next(caller, AccountListActivity.class);
        Screens.waitFor(() -> Screens.shows(list, "ETH 以太坊"));
        tap(list, "ETH 以太坊");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("ETH", shadowOf(list).getResultIntent().getStringExtra("type"));
        assertEquals(4.0, shadowOf(list).getResultIntent().getDoubleExtra("count", 0), 0);
        // No activity was started, proving dasan mode replaces the detail screen with a result.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void coinDetailButtonsSendOutAndBringIn() {
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(list, "ETH 以太坊"));
        // ETH allows sending only: the one button shown opens the send screen
        AccountDetailActivity eth = tapRow(list, "ETH 以太坊", AccountDetailActivity.class);
        assertTrue(eth.findViewById(R.id.tx_btn).isShown() && !eth.findViewById(R.id.zz_btn).isShown());
        click(eth.findViewById(R.id.tx_btn));
        TxCoinActivity tx = Screens.next(eth, TxCoinActivity.class);
        assertTrue(Screens.shows(tx, "ETH转出"));
        // ETH is sent to an address rather than a phone number; 4.0 - 1.5 leaves 2.5.
        send(tx, "0xFriend", "1.5", "123456");
        toast("转账成功");
        assertTrue(tx.isFinishing());
        assertEquals(2.5, u.coins.get("ETH"), 0);
        // The detail screen refreshes itself after the send, showing the new balance and a record
        // with the amount negative.
        Screens.waitFor(() -> Screens.shows(eth, "\"2.5\"") && Screens.shows(eth, "转出到0xFriend") && Screens.shows(eth, "-1.5"));

        // CCT takes deposits only: the one button shown opens the deposit screen
        AccountDetailActivity cct = tapRow(list, "CCT 社区通证", AccountDetailActivity.class);
        assertTrue(!cct.findViewById(R.id.tx_btn).isShown() && cct.findViewById(R.id.zz_btn).isShown());
        click(cct.findViewById(R.id.zz_btn));
        ZrCoinActivity in = Screens.next(cct, ZrCoinActivity.class);
        // The deposit screen shows a fixed receiving address for CCT.
        assertTrue(Screens.shows(in, "CCT转入") && Screens.shows(in, "0xLmeCctDeposit9a"));
        // The fz view copies the address, and the screen then shows 已复制.
        click(in.findViewById(R.id.fz));
        assertTrue(Screens.shows(in, "已复制"));
    }

    @Test
    public void walletScreensKeepTheirTypeAndCoinWhenRecreated() {
        AccountActivity account;
        synchronized (server) { // the first screen's reply comes after the rotation
            account = Screens.recreated(Robolectric.buildActivity(AccountActivity.class).setup().get());
        }
        // Lets the delayed reply reach the recreated screen before it is clicked.
        Screens.waitForReplies();
        click(account.findViewById(R.id.tixian));
        // Recreating the withdrawal screen must keep its withdraw type, not fall back to the
        // transfer title.
        TxLMEActivity withdraw = Screens.recreated(Screens.next(account, TxLMEActivity.class));
        assertTrue(Screens.shows(withdraw, "LME提现") && Screens.shows(withdraw, "钱包地址"));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountListActivity.startForResult(caller, 7, "dasan");
        // After recreation the picker must still be in dasan mode, so a tap still returns ETH.
        AccountListActivity picker = Screens.recreated(Screens.next(caller, AccountListActivity.class));
        Screens.waitFor(() -> Screens.shows(picker, "ETH 以太坊"));
        tap(picker, "ETH 以太坊");
        assertEquals("ETH", shadowOf(picker).getResultIntent().getStringExtra("type"));

        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(list, "ETH 以太坊"));
        AccountDetailActivity eth;
        // As above, the detail screen is recreated before its server reply arrives, so its coin
        // must come from saved state.
        synchronized (server) {
            eth = Screens.recreated(tapRow(list, "ETH 以太坊", AccountDetailActivity.class));
        }
        Screens.waitForReplies();
        // The recreated detail must not finish for lack of a coin and must still show ETH with its
        // 4.0 balance.
        assertFalse(eth.isFinishing());
        assertTrue(Screens.shows(eth, "\"ETH\"") && Screens.shows(eth, "\"4.0\""));
        click(eth.findViewById(R.id.tx_btn));
        TxCoinActivity tx = Screens.recreated(Screens.next(eth, TxCoinActivity.class));
        assertFalse(tx.isFinishing());
        assertTrue(Screens.shows(tx, "ETH转出"));
    }

    @Test
    public void walletScreensLoadWhenTheirCacheDoesNotParse() {
        // The account screens share the AccountCache store; each key below holds text that cannot
        // be read as JSON.
        CacheManager cache = CacheManager.get(RuntimeEnvironment.getApplication(), "AccountCache");
        cache.put("account", "not json");
        cache.put("accountList", "not json");
        cache.put("BTC", "not json");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The screen still reaches the server's balance instead of failing on the bad cache.
        Screens.waitFor(() -> Screens.shows(account, "\"100.0\""));
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class).setup().get();
        Screens.waitFor(() -> Screens.shows(list, "BTC 比特币"));
        AccountDetailActivity btc = tapRow(list, "BTC 比特币", AccountDetailActivity.class);
        // Opening BTC's detail writes a fresh entry over the bad one under the coin's key.
        Screens.waitFor(() -> !"not json".equals(cache.getAsString("BTC")));
        // The reload broadcast goes out from the list screen, yet the detail screen must still
        // show 2.5 after it.
        list.sendBroadcast(new Intent("walletinit"));
        Screens.waitForReplies();
        assertTrue(Screens.shows(btc, "\"2.5\""));
    }

    @Test
    public void cashOutDetailOpens() {
        // Started with no extras; it only has to draw its labels and close from its back button.
        CashOutDetailActivity detail = Robolectric.buildActivity(CashOutDetailActivity.class).setup().get();
        assertTrue(Screens.shows(detail, "提现详情") && Screens.shows(detail, "提现地址"));
        click(detail.findViewById(R.id.image_back));
        assertTrue(detail.isFinishing());
    }

    /** Fills the Tx screen, checks and confirms its dialog and enters the pay password in the popup. */
    private static void send(Activity tx, String account, String amount, String payPassword) {
        ((EditText) tx.findViewById(R.id.et_account)).setText(account);
        ((EditText) tx.findViewById(R.id.et_pwd)).setText(amount);
        // btn_login here is the Tx screen's submit button, which opens the confirm dialog rather
        // than sending.
        click(tx.findViewById(R.id.btn_login));
        // The dialog just opened by the submit click is the latest one Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the dialog's heading repeats the screen's title
        assertEquals(text(tx.findViewById(R.id.title)), text(dialog.findViewById(R.id.password_dialog_type)));
        // Confirming the dialog opens the pay-password popup that pay fills in.
        click(dialog.findViewById(R.id.password_dialog_confirm));
        pay(payPassword);
    }

    /**
     * Fills in and submits the pay password in the most recently shown popup window, whichever
     * screen opened it.
     */
    private static void pay(String payPassword) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view holds both the password field and its own btn_login, distinct
        // from the screen's button of the same id.
        View content = popup.getContentView();
        ((EditText) ((ViewGroup) content.findViewById(R.id.ppe_pwd)).getChildAt(0)).setText(payPassword);
        // Submitting the popup sends the request; results show later as a toast, so callers wait
        // on toast.
        click(content.findViewById(R.id.btn_login));
    }

    /**
     * Clicks a view and then runs every task posted to the main looper, so listeners' posted work,
     * including butterknife re-enabling clicks, is done before the next step.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the most recent toast has exactly this text.
     */
    private static void toast(String text) {
        Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads a view's text; the view must be a TextView or the cast fails.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Finds the row drawn with this title and clicks it as an item click, so the list's item
     * listener runs as for a real tap.
     */
    private static void tap(AccountListActivity list, String title) {
        ListView view = (ListView) list.findViewById(R.id.list);
        View row = Screens.find(view, title);
        // getPositionForView gives the adapter position for the row's view, which performItemClick
        // and getItemIdAtPosition both take.
        int position = view.getPositionForView(row);
        view.performItemClick(row, position, view.getItemIdAtPosition(position));
    }

    /**
     * Taps a row and returns the screen it opened, which must be of the given type.
     */
    private static <T extends Activity> T tapRow(AccountListActivity list, String title, Class<T> type) {
        tap(list, title);
        return Screens.next(list, type);
    }
}
