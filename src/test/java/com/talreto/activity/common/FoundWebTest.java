/*
 * Covers the web screen end to end for a signed-in user. It checks the title, the loaded URL and
 * that JavaScript is on, then calls the page bridge the way a script would. A "pay" call shows the
 * pay password popup: a wrong password gives an error toast and leaves the user without a pay
 * certificate, and the right one makes the server store one. The back button then finishes the
 * screen, and a copy recreated from the same intent loads the same page again.
 */
package com.talreto.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talreto.R;
import com.talreto.Screens;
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

@RunWith(RobolectricTestRunner.class)
public class FoundWebTest {
    private AppServer server;

    @Before
    public void setUp() {
        // Each test gets its own server, with the app pointed at it and any earlier session
        // cleared.
        server = Screens.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void webPageLoadsAndItsBridgeAsksForThePayPassword() throws InterruptedException {
        // The login is stored so the bridge's pay request carries this user's token; addUser sets
        // the pay password to 123456.
        User u = Screens.signIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://127.0.0.1:9/page").putExtra("title", "活动页");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertTrue(Screens.shows(web, "活动页"));
        assertEquals("http://127.0.0.1:9/page", shadowOf(web.webview).getLastLoadedUrl());
        assertTrue(web.webview.getSettings().getJavaScriptEnabled());

        // the page's script calls the bridge on a background thread, as a WebView does
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(web.webview).getJavascriptInterface("AndroidFunction");
        // A WebView calls bridge methods off the main thread, so the popup must be posted to it.
        // join waits for the call, and waitFor then runs the main looper until the popup exists.
        Thread script = new Thread(() -> bridge.showToast("pay"));
        script.start();
        script.join();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View pad = popup.getContentView();
        // The password pad is a group of views whose first child is the EditText that takes the
        // text.
        EditText field = (EditText) ((android.view.ViewGroup) pad.findViewById(R.id.ppe_pwd)).getChildAt(0);
        field.setText("654321");
        pad.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected password must not leave a certificate behind.
        assertNull(u.payCertificate);

        field.setText("123456");
        pad.findViewById(R.id.btn_login).performClick();
        Screens.waitFor(() -> u.payCertificate != null);

        web.findViewById(R.id.image_back).performClick();
        assertTrue(web.isFinishing());

        // Recreating from the activity's intent shows that title and URL come back from the intent
        // extras.
        WebActivity rotated = Screens.recreated(web);
        assertTrue(Screens.shows(rotated, "活动页"));
        assertEquals("http://127.0.0.1:9/page", shadowOf(rotated.webview).getLastLoadedUrl());
    }
}
