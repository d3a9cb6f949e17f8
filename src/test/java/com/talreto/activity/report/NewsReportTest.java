/*
 * Tests the post screens: ReportActivity lists the user's own or followed posts by page,
 * ReportEditActivity publishes with a label and picked images, and MyZxActivity lists one label's
 * posts. Posts are put on the server directly through NewsHelp, and screens are driven through
 * their exposed views. Paging is checked by counting list rows plus one footer row: a page holds
 * ten posts, a scroll to the bottom loads the next page, and a refresh goes back to the first
 * page.
 */
package com.talreto.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talreto.NewsHelp;
import com.talreto.R;
import com.talreto.Screens;
import com.talreto.netBean.homebean.Label;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.Fail;
import com.talreto.stubserver.NewsActions;
import com.talreto.stubserver.Post;
import com.talreto.stubserver.User;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class NewsReportTest {
    AppServer server;
    User me;
    /**
     * A second account whose posts must not show under my posts but can show under followed ones.
     */
    User other;

    @Before
    public void setUp() {
        server = Screens.startServer();
        me = Screens.signIn(server, "13800000001");
        other = Screens.addUser(server, "13800000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the posts screen with the given list type, mepublish for the user's own posts and
     * mecollection for followed ones, put under the mepublish extra.
     */
    ActivityController<ReportActivity> reports(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtra("mepublish", type);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup();
    }

    @Test
    public void myPostsAndFollowedPostsPageAndShowTheEmptyPanel() {
        ReportActivity empty = reports("mepublish").get();
        // The refresh spinner hides once the empty reply arrives; then the empty panel shows.
        Screens.waitFor(() -> !empty.refreshLayout.isShown());
        assertTrue(Screens.shows(empty, "还没有发布过内容"));

        // Twelve of my posts under label 33, more than one page of ten.
        for (int i = 1; i <= 12; i++) NewsHelp.post(server, me, "33", "我的" + i);
        // Putting my number among the praisers is what makes this post count as followed by me.
        NewsHelp.post(server, other, "33", "别人的").praisers.add(me.mobile);
        ReportActivity mine = reports("mepublish").get();
        Screens.waitFor(() -> Screens.find(mine.airportRmspListview, "我的12") != null);
        assertFalse(mine.llNoReport.isShown());
        assertTrue(mine.start.isShown());
        assertEquals("我的发布", mine.title.getText().toString());
        NewsHelp.scroll(mine.airportRmspListview, true);
        // The second page adds the last two posts: 12 rows plus the footer gives 13.
        Screens.waitFor(() -> mine.airportRmspListview.getCount() == 12 + 1);
        NewsHelp.scroll(mine.airportRmspListview, true);
        // A third scroll finds no more posts and the footer says so.
        Screens.waitFor(() -> NewsHelp.footerSays(mine.airportRmspListview, "没有更多了"));
        NewsHelp.post(server, me, "33", "我的新帖");
        mine.onRefresh();
        // 13 posts now, but a refresh keeps only the first page: 10 rows plus the footer.
        Screens.waitFor(() -> mine.airportRmspListview.getCount() == 10 + 1);

        ReportActivity followed = reports("mecollection").get();
        Screens.waitFor(() -> Screens.find(followed.airportRmspListview, "别人的") != null);
        assertEquals("我的关注", followed.title.getText().toString());
        assertTrue(followed.start.isShown());
        // Only the one praised post is followed: 1 row plus the footer.
        assertEquals(1 + 1, followed.airportRmspListview.getCount());
    }

    @Test
    public void publishUploadsPickedImagesThenShowsInMyPosts() throws Exception {
        // The controller is kept so the screen can be paused and resumed after publishing.
        ActivityController<ReportActivity> mine = reports("mepublish");
        Screens.waitFor(() -> !mine.get().refreshLayout.isShown());
        NewsHelp.tap(mine.get().start);
        ReportEditActivity edit = Screens.next(mine.get(), ReportEditActivity.class);
        NewsHelp.tap(edit.start);
        assertEquals("取个标题吧", ShadowToast.getTextOfLatestToast());
        edit.etTitle.setText("新帖标题");
        NewsHelp.tap(edit.start);
        assertEquals("写点内容吧", ShadowToast.getTextOfLatestToast());
        edit.etContent.setText("新帖正文");

        // The image list's first child is the add tile that opens the picture selector.
        NewsHelp.tap(edit.listImages.getChildAt(0));
        NewsHelp.tap(NewsHelp.popup().findViewById(R.id.picture_selector_pick_picture_btn));
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Uri a = Uri.parse("content://media/external/images/1"), b = Uri.parse("content://media/external/images/2");
        shadowOf(edit.getContentResolver()).registerInputStream(a, new ByteArrayInputStream(new byte[]{1, 2}));
        shadowOf(edit.getContentResolver()).registerInputStream(b, new ByteArrayInputStream(new byte[]{3}));
        // Two picked images arrive as ClipData items, the way a multi-select gallery returns them.
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, picked);
        // Two picked thumbnails plus the add tile.
        assertEquals(2 + 1, edit.listImages.getChildCount());

        // a publish the stand-in refuses, then the same post again: its pictures go once
        server.add("setNews", req -> {
            throw new Fail(0, "发布失败");
        });
        NewsHelp.tap(edit.start);
        Screens.waitFor(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        // Puts the normal post handlers back so the second publish succeeds.
        NewsActions.register(server);
        NewsHelp.tap(edit.start);
        Screens.waitFor(edit::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Post post = server.posts.get(0);
        assertEquals("新帖标题", post.title);
        assertEquals("新帖正文", post.content);
        // Published from outside any circle, so the post carries circle id 0.
        assertEquals(0, post.communityId);
        // Only the two pictures, although the failed attempt had already tried to send them.
        assertEquals(2, post.images.size());
        // A circlereport broadcast goes out after publishing.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "circlereport".equals(i.getAction())));

        // The list reloads on resume, which is how the new post shows.
        mine.pause().resume();
        Screens.waitFor(() -> Screens.find(mine.get().airportRmspListview, "新帖标题") != null);
        assertFalse(mine.get().llNoReport.isShown());
    }

    @Test
    public void pickALabelFromCachedThenServerLabels() {
        // Cached labels in HomeCache, drawn before the server's answer arrives.
        CacheManager.get(RuntimeEnvironment.getApplication(), "HomeCache").put("label", "[{\"id\":9,\"name\":\"旧标签\"}]");
        ReportEditActivity edit = Robolectric.buildActivity(ReportEditActivity.class).setup().get();
        NewsHelp.tap(edit.llLab); // the row is hidden (GONE) in this screen; its click starts the picker
        // peek leaves the started intent in place, unlike get, so the same intent can still be
        // answered at the end.
        Intent ask = shadowOf(edit).peekNextStartedActivityForResult().intent;
        LableSelectActivity select;
        synchronized (server) { // holds the stand-in's answer back while the cached labels show
            select = Robolectric.buildActivity(LableSelectActivity.class, ask).setup().get();
            assertTrue(Screens.shows(select, "旧标签"));
        }
        // Confirming with no label chosen is refused with a toast and the screen stays.
        NewsHelp.tap(select.start);
        assertEquals("还没选标签", ShadowToast.getTextOfLatestToast());
        // Once the server answers, its labels replace the cached ones.
        Screens.waitFor(() -> Screens.shows(select, "区块链") && !Screens.shows(select, "旧标签"));
        NewsHelp.tap(Screens.find(select.listView, "区块链"));
        NewsHelp.tap(select.start);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        Label label = JsonUtils.fromJson(shadowOf(select).getResultIntent().getStringExtra("Label"), Label.class);
        // The result carries the chosen label as JSON; the server's 区块链 label has id 34.
        assertEquals(34, label.getId());

        // Feeding the picker's result to the edit screen shows the label's name.
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("区块链", edit.tvLab.getText().toString());

        // labels that do not parse leave the shown and cached ones
        server.add("getLabels", req -> "null");
        LableSelectActivity again = Robolectric.buildActivity(LableSelectActivity.class, ask).setup().get();
        Screens.waitForReplies();
        assertTrue(Screens.shows(again, "区块链"));
        // The unreadable reply does not overwrite the labels saved by the earlier load.
        assertTrue(CacheManager.get(again, "HomeCache").getAsString("label").contains("区块链"));
    }

    @Test
    public void postsOfOneLabelPageAndRefresh() {
        // Eleven posts under label 34 and one under 33 that must not appear in this list.
        for (int i = 1; i <= 11; i++) NewsHelp.post(server, other, "34", "链" + i);
        NewsHelp.post(server, other, "33", "别的标签");
        // The label arrives as a JSON extra; its name becomes the screen title and its id picks
        // the posts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyZxActivity.class)
                .putExtra("LABEL", "{\"id\":34,\"name\":\"区块链\"}");
        MyZxActivity zx = Robolectric.buildActivity(MyZxActivity.class, intent).setup().get();
        assertEquals("区块链", zx.title.getText().toString());
        Screens.waitFor(() -> Screens.find(zx.airportRmspListview, "链11") != null);
        NewsHelp.scroll(zx.airportRmspListview, true);
        // The second page brings the 11th post: 11 rows plus the footer.
        Screens.waitFor(() -> zx.airportRmspListview.getCount() == 11 + 1);
        NewsHelp.scroll(zx.airportRmspListview, true);
        Screens.waitFor(() -> NewsHelp.footerSays(zx.airportRmspListview, "没有更多了"));

        NewsHelp.post(server, other, "34", "链新");
        // Scrolls back to the top before refreshing so the reload starts from the first page.
        NewsHelp.scroll(zx.airportRmspListview, false);
        zx.onRefresh();
        // 12 posts under label 34 now, but the refresh shows only the first ten plus the footer,
        // with the newest among them.
        Screens.waitFor(() -> zx.airportRmspListview.getCount() == 10 + 1 && Screens.find(zx.airportRmspListview, "链新") != null);
    }
}
