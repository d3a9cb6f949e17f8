/*
 * Drives the circle screens against a local AppServer under Robolectric. It covers the my-circles
 * list, opened from the home Me tab or hosted as MyCircleFragment, and the circle detail with its
 * paged posts, join action and publish flow. It also checks that both keep their rows when a reply
 * does not parse. The static helpers send requests through NetworkApi to set up circles and posts,
 * read the server's view back through getCommunityList, and read or tap what a loadmoreview
 * ListView shows. Each test signs a user in before its first request.
 */
package com.talreto.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.fragment.MyCircleFragment;
import com.talreto.activity.report.ReportEditActivity;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.stubserver.AppServer;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.widget.loadmoreview.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    /**
     * Started before and stopped after each test; the first test also locks it to hold back
     * replies.
     */
    private AppServer server;

    @Before
    public void setUp() {
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends one request through the app's client and returns the reply's data. */
    public static String call(Consumer<BaseRequestCallback> request) {
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local; it stays null until onSuccess runs.
        String[] out = {null};
        // The cast picks the MosActivity constructor for the null argument; no screen stands
        // behind this callback.
        request.accept(new BaseRequestCallback((MosActivity) null) {
            @Override
            public void onSuccess(String data) {
                out[0] = data;
            }
        });
        // Holds the test until onSuccess has stored the data, so the asynchronous reply becomes a
        // plain return value.
        Screens.waitFor(() -> out[0] != null);
        return out[0];
    }

    public static void addCircle(String name) {
        // Creates the circle with an empty third argument and a description of the name plus "简介",
        // which the first test later finds on the detail screen.
        call(cb -> NetworkApi.RequestApi.addCommunity(RuntimeEnvironment.getApplication(), name, "", name + "简介", cb));
    }

    /** The circle of that name on the first page of all circles, as the signed-in user sees it. */
    public static CircleBean circle(String name) {
        // Asks for page 0 only and parses the reply as a list of CircleBean, so a circle beyond
        // the first page is not found.
        List<CircleBean> list = JsonUtils.fromJson(call(cb -> NetworkApi.RequestApi.getCommunityList(
                RuntimeEnvironment.getApplication(), 0, cb)), new TypeToken<List<CircleBean>>() {}.getType());
        for (CircleBean c : list) if (c.getName().equals(name)) return c;
        // No circle on that page has exactly this name.
        return null;
    }

    /** The names (circles) or titles (posts) of a list's rows. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // Skips header and footer views: with one header, ten posts and one footer, getCount is 12
        // and i runs from 1 through 10.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            Object item = list.getItemAtPosition(i);
            // Circle lists hold CircleBean and post lists hold FindsBean; any other item type
            // fails the cast.
            out.add(item instanceof CircleBean ? ((CircleBean) item).getName() : ((FindsBean) item).getTitle());
        }
        return out;
    }

    /** The list's row showing that text. */
    public static View row(ListView list, String text) {
        // Finds the view carrying the text, then climbs until its parent is the ListView, so the
        // returned view is the whole row and not a text inside it.
        View v = Screens.find(list, text);
        while (!(v.getParent() instanceof ListView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void myCirclesShowCacheThenTheUsersCirclesAndOpenTheDetail() {
        Screens.signIn(server, "13800000001");
        addCircle("我的圈子");
        for (int i = 0; i < 2; i++) {
            // Seeded again on each pass, because the first pass's load overwrites this key with
            // the server's list, as checked below.
            CacheManager.get(RuntimeEnvironment.getApplication(), "FindCache").put("myCircleBean", "[{\"id\":99,\"name\":\"缓存圈子\"}]");
            LMEHomeActivity home = null;
            if (i == 0) {
                // Only the first pass goes through the home screen and its Me tab; the second
                // builds the fragment directly.
                home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
                home.findViewById(R.id.linearlayout_home_page_me).performClick();
                // A final copy for the lambda, since home is assigned inside the loop and is not
                // effectively final.
                LMEHomeActivity h = home;
                Screens.waitFor(() -> h.findViewById(R.id.me_circle) != null);
            }
            Activity screen;
            ListView list;
            // the stand-in answers nothing while the test holds it: the cached rows come first
            synchronized (server) {
                if (i == 0) {
                    home.findViewById(R.id.me_circle).performClick();
                    screen = Screens.next(home, MyCircleActivity.class);
                } else {
                    // Second pass: MyCircleFragment in a bare FragmentActivity, where commitNow
                    // makes its views exist before findViewById runs.
                    screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
                    ((FragmentActivity) screen).getSupportFragmentManager().beginTransaction()
                            .add(android.R.id.content, new MyCircleFragment()).commitNow();
                }
                list = (ListView) screen.findViewById(R.id.airport_rmsp_listview);
                assertEquals(Arrays.asList("缓存圈子"), rows(list));
            }
            // Once the server answers, the user's own circle replaces the cached row entirely.
            Screens.waitFor(() -> rows(list).equals(Arrays.asList("我的圈子")));
            // The loaded list is written back under the same cache key.
            assertTrue(CacheManager.get(screen, "FindCache").getAsString("myCircleBean").contains("我的圈子"));
            // The row shows one member and no posts for the circle just created.
            assertTrue(Screens.shows(screen, "成员 1   文章 0"));
            // Tapping the row opens the detail screen with that circle's description and the
            // publish label.
            row(list, "我的圈子").performClick();
            CircleDetailActivity detail = Screens.next(screen, CircleDetailActivity.class);
            assertTrue(Screens.shows(detail, "我的圈子简介") && Screens.shows(detail, "发布文章"));
        }
    }

    private static void post(String title, String circleId) {
        call(cb -> NetworkApi.RequestApi.setNews(RuntimeEnvironment.getApplication(), title, title + "的内容",
                new ArrayList<>(), circleId, "", cb));
    }

    @Test
    public void circleDetailPagesPostsJoinsAndPublishesIntoTheCircle() {
        Screens.signIn(server, "13800000002");
        // The circle is looked up, not added, so it must already be on the first page.
        String id = "" + circle("数字资产").getId();
        // Eleven posts, one more than the ten rows of a page, so the second page holds exactly
        // one.
        for (int i = 1; i <= 11; i++) post("帖子" + i, id);
        // A post with an empty circle id, which must not show up in this circle's list or count.
        post("圈外资讯", "");
        // The viewer is a different user, who has not joined the circle.
        Screens.signIn(server, "13800000001");
        // The detail screen reads its circle from the "circleDetail" extra as JSON, here the bean
        // as the viewer sees it.
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleDetail", JsonUtils.toJson(circle("数字资产")))).setup().get();
        assertTrue(Screens.shows(detail, "行情、钱包与安全") && Screens.shows(detail, "群员 0   文章 11"));
        ListView list = (ListView) detail.findViewById(R.id.airport_rmsp_listview);
        Screens.waitFor(() -> rows(list).size() == 10);
        // Newest first: "帖子11" heads page one, and "帖子1" becomes the eleventh row after
        // onLoadMore.
        assertEquals("帖子11", rows(list).get(0));
        detail.onLoadMore();
        Screens.waitFor(() -> rows(list).size() == 11);
        assertEquals("帖子1", rows(list).get(10));

        TextView action = (TextView) detail.findViewById(R.id.detail_action);
        // Before joining, the action offers to join; afterwards the same view turns into the
        // publish button.
        assertEquals("加入  +  数字资产", action.getText().toString());
        action.performClick();
        Screens.waitFor(() -> action.getText().toString().equals("发布文章"));
        assertEquals("欢迎加入数字资产", ShadowToast.getTextOfLatestToast());
        // Fetched again to check that the server recorded the join: flag 1 and one member.
        CircleBean joined = circle("数字资产");
        assertEquals(1, joined.getIsJoin());
        assertEquals(1, joined.getUsercount());

        // With the circle joined, the same tap now opens ReportEditActivity.
        action.performClick();
        ReportEditActivity edit = Screens.next(detail, ReportEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText("我的新帖");
        ((EditText) edit.findViewById(R.id.et_content)).setText("新帖内容");
        edit.findViewById(R.id.start).performClick();
        // "circlereport" reloads the first page
        Screens.waitFor(() -> rows(list).size() == 10 && rows(list).get(0).equals("我的新帖"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Eleven earlier posts plus the new one make 12.
        assertEquals(12, circle("数字资产").getNewscount());
    }

    @Test
    public void circleScreensKeepTheirRowsWhenARefreshDoesNotParse() {
        Screens.signIn(server, "13800000001");
        addCircle("我的圈子");
        post("圈内帖", "" + circle("我的圈子").getId());
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class,
                new Intent().putExtra("circleDetail", JsonUtils.toJson(circle("我的圈子")))).setup().get();
        ListView posts = (ListView) detail.findViewById(R.id.airport_rmsp_listview);
        Screens.waitFor(() -> rows(posts).equals(Arrays.asList("圈内帖")));
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class).setup().get();
        ListView circles = (ListView) mine.findViewById(R.id.airport_rmsp_listview);
        Screens.waitFor(() -> rows(circles).equals(Arrays.asList("我的圈子")));

        // From here both endpoints reply with the text "null", which the screens cannot turn into
        // rows.
        server.add("getCommunityNews", req -> "null");
        server.add("getMyCommunityList", req -> "null");
        detail.onRefresh();
        mine.onRefresh();
        // Lets the refresh replies arrive before anything is read.
        Screens.waitForReplies();
        // A newly created fragment loads from getMyCommunityList too and also gets "null".
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyCircleFragment()).commitNow();
        Screens.waitForReplies();
        assertEquals(Arrays.asList("圈内帖"), rows(posts));
        assertEquals(Arrays.asList("我的圈子"), rows(circles));
        // The new tab gets no list from the server, yet shows the circle the earlier load
        // returned.
        assertEquals(Arrays.asList("我的圈子"), rows((ListView) tab.findViewById(R.id.airport_rmsp_listview)));
    }
}
