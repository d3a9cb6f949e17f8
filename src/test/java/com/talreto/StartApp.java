package com.talreto;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.talreto.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test by name): starts the server stand-in, points the app at it, starts the
 * manifest's launcher activity as Android would and prints the screen. The system property
 * "steps" walks on from there, printing the screen after each step (separated by ';'):
 * "tap X" (X: a view's id name or shown text), "type X text", "code X mobile smsType" (types the
 * SMS code the stand-in sent), "swipe X" (pager X to its next page), "back".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final List<Activity> screens = new ArrayList<>();

    @Test
    public void start() {
        AppServer server = Screens.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.talreto");
            screens.add(Robolectric.buildActivity(activityClass(launch), launch).setup().windowFocusChanged(true).get());
            print("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                String[] words = step.trim().split(" +", 3);
                if (words[0].isEmpty()) continue;
                if (words[0].equals("back")) {
                    top().onBackPressed();
                } else if (words[0].equals("swipe")) {
                    ViewPager pager = (ViewPager) find(words[1]);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else if (words[0].equals("tap")) {
                    find(step.trim().substring(4)).performClick();
                } else if (words[0].equals("type")) {
                    ((TextView) find(words[1])).setText(words.length > 2 ? words[2] : "");
                } else if (words[0].equals("code")) {
                    String[] args = words[2].split(" ");
                    ((TextView) find(words[1])).setText(server.smsCode(args[0], Integer.parseInt(args[1])));
                }
                print(step.trim());
            }
        } finally {
            server.stop();
        }
    }

    private Activity top() {
        return screens.get(screens.size() - 1);
    }

    /** Lets replies arrive, then follows the screens started and finished. */
    private void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            Screens.waitFor(() -> true);
            Intent next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screens.add(Robolectric.buildActivity(activityClass(next), next).setup().get());
            }
            while (screens.size() > 1 && top().isFinishing()) screens.remove(screens.size() - 1);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The windows over the top screen, the latest (a dialog or popup) first, the screen last. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) roots.add(0, root);
        }
        int screen = roots.indexOf(top().getWindow().getDecorView());
        return screen < 0 ? roots : roots.subList(0, screen + 1);
    }

    private View find(String what) {
        for (View root : windows()) {
            int id = root.getResources().getIdentifier(what, "id", "com.talreto");
            View view = id == 0 ? Screens.find(root, what) : visible(root, id);
            if (view != null) return view;
        }
        throw new AssertionError("nothing shown is " + what);
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void print(String step) {
        settle();
        System.out.println("== " + step + " -> " + top().getClass().getSimpleName());
        for (View root : windows()) System.out.print(Screens.dump(root));
    }

    static View lastPageButton(ViewPager pager) {
        for (int i = pager.getChildCount() - 1; i >= 0; i--) {
            View button = pager.getChildAt(i).findViewById(R.id.i_know_tv);
            if (button != null && button.getVisibility() == View.VISIBLE) return button;
        }
        throw new AssertionError("no button on the last guide page");
    }
}
