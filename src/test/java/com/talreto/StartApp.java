package com.talreto;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talreto.stubserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The start (not a test by name): starts the server stand-in, points the app at it, starts the
 * manifest's launcher activity as Android would and prints the screen. The system property
 * "steps" walks on from there, printing the screen after each step (separated by ';'):
 * "tap X" (X: a view's id name or shown text), "type X text", "code X mobile smsType" (types the
 * SMS code the stand-in sent), "swipe X" (pager X to its next page), "pull X" (pull-to-refresh
 * on X), "back" (the back key, to a focusable popup or dialog when one is shown), "rotate" (the
 * screen is recreated, as after a rotation).
 * A toast shown by a step is printed too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int toasts;

    @Test
    public void start() throws ReflectiveOperationException {
        AppServer server = Screens.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.talreto");
            screens.add(Robolectric.buildActivity(activityClass(launch), launch).setup().windowFocusChanged(true));
            print("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                String[] words = step.trim().split(" +", 3);
                if (words[0].isEmpty() || screens.isEmpty()) continue;
                if (words[0].equals("back")) {
                    // As Android does, the key goes to the focused window: the latest focusable
                    // popup or dialog, else the screen.
                    View window = top().getWindow().getDecorView();
                    for (View root : windows()) {
                        if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags
                                & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                            window = root;
                            break;
                        }
                    }
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else if (words[0].equals("rotate")) {
                    screens.get(screens.size() - 1).recreate();
                } else if (words[0].equals("swipe")) {
                    ViewPager pager = (ViewPager) find(words[1]);
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                } else if (words[0].equals("pull")) {
                    // A pull past the threshold calls the refresh listener of SwipeRefreshLayout X.
                    java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                    listener.setAccessible(true);
                    ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(words[1]))).onRefresh();
                } else if (words[0].equals("tap")) {
                    tap(find(step.trim().substring(4)));
                } else if (words[0].equals("type")) {
                    // A field made of views (the pay password boxes) takes the text in its first child.
                    View field = find(words[1]);
                    while (field instanceof ViewGroup) field = ((ViewGroup) field).getChildAt(0);
                    ((TextView) field).setText(words.length > 2 ? words[2] : "");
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
        return screens.get(screens.size() - 1).get();
    }

    /**
     * Lets replies arrive, then follows the screens started and finished as Android does: a new
     * screen pauses and stops the one below, a finished one is destroyed and the one below resumes.
     */
    private void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (!screens.isEmpty() && System.currentTimeMillis() < end) {
            Screens.waitFor(() -> true);
            Intent next = Shadows.shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screens.get(screens.size() - 1).pause().stop();
                screens.add(Robolectric.buildActivity(activityClass(next), next).setup());
            }
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (!screens.get(i).get().isFinishing()) continue;
                if (i < screens.size() - 1) {
                    screens.remove(i).destroy();
                    continue;
                }
                screens.remove(i).pause().stop().destroy();
                if (!screens.isEmpty()) screens.get(i - 1).restart().resume();
            }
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

    /** As a touch does: the nearest clickable view takes the tap, or the list whose row it is. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = parent;
        }
        view.performClick();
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
        System.out.println("== " + step + " -> " + (screens.isEmpty() ? "(app left)" : top().getClass().getSimpleName()));
        if (ShadowToast.shownToastCount() > toasts) System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + '"');
        toasts = ShadowToast.shownToastCount();
        if (screens.isEmpty()) return;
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
