package com.talreto;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.talreto.activity.login.LoginActivity;
import com.talreto.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start (not a test by name): starts the server stand-in, points the app at it, starts the
 * manifest's launcher activity as Android would and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppServer server = Screens.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.talreto");
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    launcherClass(launch), launch).setup().windowFocusChanged(true);
            Activity guide = controller.get();
            print(guide);
            ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            System.out.println("== tap i_know_tv on the last guide page");
            lastPageButton(pager).performClick();
            print(Screens.next(guide, LoginActivity.class));
        } finally {
            server.stop();
        }
    }

    static android.view.View lastPageButton(ViewPager pager) {
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            android.view.View button = pager.getChildAt(i).findViewById(R.id.i_know_tv);
            if (button != null && button.getVisibility() == android.view.View.VISIBLE) return button;
        }
        throw new AssertionError("no button on the last guide page");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static void print(Activity activity) {
        Screens.waitFor(() -> true);
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(Screens.dump(activity.getWindow().getDecorView()));
    }
}
