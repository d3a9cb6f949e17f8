/*
 * Checks creating a circle from the home screen's circles tab: the form refuses to submit until
 * name, content and head picture are each given, in that order. The picture comes through the
 * picture selector popup and a faked gallery result whose bytes the content resolver serves. After
 * a successful create the test finds the circles tab's list in the home screen's fragments and
 * waits for the new circle at its top. It then downloads the stored head image to prove the upload
 * carried the picked bytes unchanged.
 */
package com.talreto.activity.report;

import static com.talreto.activity.login.CircleJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.talreto.R;
import com.talreto.Screens;
import com.talreto.activity.fragment.CircleFragment;
import com.talreto.activity.login.CircleJobsTest;
import com.talreto.activity.login.LMEHomeActivity;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.stubserver.AppServer;
import com.talreto.widget.loadmoreview.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class CircleCreateTest {
    /**
     * Started fresh for each test so only the new circle is added to the server's circles.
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

    @Test
    public void createCircleAsksForEachFieldUploadsHeadAndShowsInCirclesTab() throws Exception {
        Screens.signIn(server, "13800000001");
        LMEHomeActivity home = Robolectric.buildActivity(LMEHomeActivity.class).setup().get();
        home.findViewById(R.id.linearlayout_home_page_circle).performClick();
        // The create button is drawn only once the circles tab has loaded.
        Screens.waitFor(() -> home.findViewById(R.id.circle_create).isShown());
        home.findViewById(R.id.circle_create).performClick();
        JoinCircleActivity create = Screens.next(home, JoinCircleActivity.class);

        // Each submit with a field still missing toasts the first one lacking, so filling name,
        // then content, then picture walks through all three messages.
        tap(create, R.id.start);
        assertEquals("取个名字吧", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_title)).setText("摄影圈");
        tap(create, R.id.start);
        assertEquals("写点内容吧", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_content)).setText("分享照片");
        tap(create, R.id.start);
        assertEquals("选个图片吧", ShadowToast.getTextOfLatestToast());

        // the head: a picture picked from the gallery
        tap(create, R.id.circle_head);
        // Tapping the head opens the picture selector popup; its pick button starts the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.picture_selector_pick_picture_btn).performClick();
        // The intent the screen started for a result, fed back below so its request code matches.
        Intent chooser = shadowOf(create).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = "jpeg-bytes".getBytes("UTF-8");
        // Lets the screen read these bytes when it opens the picked content URI.
        shadowOf(create.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        // Returns the picture URI as if the gallery had picked it.
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));

        // With all three fields filled the submit goes through to the server.
        tap(create, R.id.start);
        Screens.waitFor(() -> "新建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());

        // the circles tab reloads on the "circleList" broadcast
        ListView list = null;
        // The circles tab's list lives in a CircleFragment among the home screen's fragments.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof CircleFragment) list = (ListView) f.getView().findViewById(R.id.airport_rmsp_listview);
        // The lambda below needs an effectively final reference, which list, assigned in the loop,
        // is not.
        ListView circles = list;
        // Three rows after creating one, with the new circle first.
        Screens.waitFor(() -> rows(circles).size() == 3 && rows(circles).get(0).equals("摄影圈"));
        assertTrue(Screens.find(list, "分享照片") != null && Screens.find(list, "成员 1   文章 0") != null);
        CircleBean made = CircleJobsTest.circle("摄影圈");
        // Reading the stored image back and matching it to the picked bytes shows the upload sent
        // the file unchanged.
        try (InputStream in = new URL(made.getDetailimage()).openStream()) {
            assertEquals("jpeg-bytes", new String(readAll(in), "UTF-8"));
        }
    }

    /** A click; butterknife takes the next one only once the looper has run. */
    private static void tap(Activity activity, int id) {
        // Clicks the view and runs the main looper's posted tasks before returning.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the stream one byte at a time until read returns -1, for the small test payloads here.
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0; ) out.write(b);
        return out.toByteArray();
    }
}
