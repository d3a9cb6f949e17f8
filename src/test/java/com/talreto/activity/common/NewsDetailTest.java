/*
 * Covers the news detail screen, opened by tapping a post in its label's list: the comment, praise
 * and share actions, the reward flow that moves coins from the reader to the post's author after
 * the pay password, and the detail and reward screens after a recreation. Each test starts with a
 * fresh server, a signed-in reader, an author, and one post under label 33.
 */
package com.talreto.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talreto.NewsHelp;
import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.me.DasanActivity;
import com.talreto.activity.me.ZdyDasanActivity;
import com.talreto.activity.report.MyZxActivity;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.Post;
import com.talreto.stubserver.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {
    AppServer server;
    User me;
    User author;
    Post post;

    @Before
    public void setUp() {
        server = Screens.startServer();
        // The signed-in reader; with mobile 13800000001, addUser names it user0001.
        me = Screens.signIn(server, "13800000001");
        author = Screens.addUser(server, "13800000002");
        // Label 33 matches the id in the LABEL extra that open() passes, so the list asks for this
        // post.
        post = NewsHelp.post(server, author, "33", "一条资讯");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the post from the list of its label, as a tap on its row does. */
    ZXWebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyZxActivity.class)
                .putExtra("LABEL", "{\"id\":33,\"name\":\"推荐\"}");
        MyZxActivity list = Robolectric.buildActivity(MyZxActivity.class, intent).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.airport_rmsp_listview);
        // Rows arrive after the server replies, so the looper runs until the title is shown. The
        // tap goes to the title's parent, the clickable row.
        Screens.waitFor(() -> Screens.find(rows, "一条资讯") != null);
        ((View) Screens.find(rows, "一条资讯").getParent()).performClick();
        // next fails unless the last activity the list started is the detail screen.
        return Screens.next(list, ZXWebActivity.class);
    }

    @Test
    public void detailLoadsPageTakesCommentsPraisesAndShares() throws Exception {
        ZXWebActivity zx = open();
        assertEquals(post.pageUrl, shadowOf(zx.webview).getLastLoadedUrl());
        // NewsHelp.tap idles the looper first, since butterknife ignores a second click until the
        // looper has run.
        NewsHelp.tap(zx.comment);
        assertTrue(zx.llComment.isShown());
        zx.etComment.setText("写得好");
        NewsHelp.tap(zx.commentReport);
        Screens.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful comment the input field is cleared.
        assertEquals("", zx.etComment.getText().toString());
        // The page is fetched from the server, so the new comment has to appear in the served page
        // under the reader's nickname.
        try (InputStream in = new URL(shadowOf(zx.webview).getLastLoadedUrl()).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("user0001: 写得好"));
        }

        // Praise toggles: the first tap selects it, shows 1 and adds the reader; the second
        // deselects it, shows 0 and empties the list.
        NewsHelp.tap(zx.praise);
        Screens.waitFor(() -> zx.praise.isSelected());
        assertEquals("1", zx.praise.getText().toString());
        assertTrue(post.praisers.contains(me.mobile));
        NewsHelp.tap(zx.praise);
        Screens.waitFor(() -> !zx.praise.isSelected());
        assertEquals("0", zx.praise.getText().toString());
        assertTrue(post.praisers.isEmpty());

        NewsHelp.tap(zx.share);
        Intent chooser = shadowOf(zx).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND intent whose text is the page URL, a
        // space, then the title.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(post.pageUrl + " 一条资讯", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rewardMovesLmeToTheAuthorAfterThePayPassword() {
        me.convertCoin = 1500;
        ZXWebActivity zx = open();
        NewsHelp.tap(zx.dasan);
        DasanActivity dasan = Screens.next(zx, DasanActivity.class);
        assertTrue(Screens.shows(dasan, "user0002"));
        // With no amount chosen, start opens no pay popup.
        NewsHelp.tap(dasan.findViewById(R.id.start));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        NewsHelp.tap(dasan.findViewById(R.id.dasan2));
        NewsHelp.tap(dasan.findViewById(R.id.start));
        NewsHelp.pay("654321");
        Screens.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the balance at 1500 and the reward screen open.
        assertEquals(1500, me.convertCoin, 0);
        assertFalse(dasan.isFinishing());

        NewsHelp.tap(dasan.findViewById(R.id.start));
        NewsHelp.pay("123456");
        Screens.waitFor(dasan::isFinishing);
        assertEquals("赞赏成功", ShadowToast.getTextOfLatestToast());
        // The dasan2 amount is 1000: the reader goes from 1500 to 500 and the author from 0 to
        // 1000.
        assertEquals(500, me.convertCoin, 0);
        assertEquals(1000, author.convertCoin, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "userupdate".equals(i.getAction())));

        NewsHelp.tap(zx.dasan);
        DasanActivity again = Screens.next(zx, DasanActivity.class);
        // dasan4 opens the screen for a typed amount.
        NewsHelp.tap(again.findViewById(R.id.dasan4));
        ZdyDasanActivity typed = Screens.next(again, ZdyDasanActivity.class);
        ((EditText) typed.findViewById(R.id.et_account)).setText("800");
        NewsHelp.tap(typed.findViewById(R.id.start));
        NewsHelp.pay("123456");
        // 800 is more than the 500 left, so the server refuses it; 200 then succeeds, giving 500 -
        // 200 = 300 and 1000 + 200 = 1200.
        Screens.waitFor(() -> "LME余额不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) typed.findViewById(R.id.et_account)).setText("200");
        NewsHelp.tap(typed.findViewById(R.id.start));
        NewsHelp.pay("123456");
        Screens.waitFor(typed::isFinishing);
        assertEquals(300, me.convertCoin, 0);
        assertEquals(1200, author.convertCoin, 0);
    }

    @Test
    public void detailAndRewardScreensKeepThePostWhenRecreated() {
        // A recreated detail screen must still load the post's page from its intent and still send
        // praise for it.
        ZXWebActivity zx = Screens.recreated(open());
        assertEquals(post.pageUrl, shadowOf(zx.webview).getLastLoadedUrl());
        NewsHelp.tap(zx.praise);
        Screens.waitFor(() -> post.praisers.contains(me.mobile));

        NewsHelp.tap(zx.dasan);
        DasanActivity dasan = Screens.recreated(Screens.next(zx, DasanActivity.class));
        // Each recreated reward screen must still show the author's nickname, user0002 from mobile
        // 13800000002.
        assertTrue(Screens.shows(dasan, "user0002"));
        NewsHelp.tap(dasan.findViewById(R.id.dasan4));
        ZdyDasanActivity typed = Screens.recreated(Screens.next(dasan, ZdyDasanActivity.class));
        assertTrue(Screens.shows(typed, "user0002"));
    }
}
