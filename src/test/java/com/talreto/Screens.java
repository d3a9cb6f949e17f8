package com.talreto;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.state.GlobalState;
import com.talreto.state.ServerConfig;
import com.talreto.state.UserSession;
import com.talreto.stubserver.AccountActions;
import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.User;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/** Test helper: the server stand-in, waiting for replies, and reading and tapping what a screen shows. */
public class Screens {

    /** Starts the server stand-in, points the app at it and forgets the session of an earlier test. */
    public static AppServer startServer() {
        waitForReplies();
        AppServer server = AppServer.start();
        ServerConfig.serverUrl = server.url();
        GlobalState.setCurrentUserInfo(null);
        // Butterknife re-enables clicks from a posted runnable that an earlier test's reset may have dropped.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return server;
    }

    /**
     * Runs every reply still on its way; at a start, an earlier test's replies run under its session,
     * and not in the middle of this test.
     */
    public static void waitForReplies() {
        try {
            java.lang.reflect.Field field = com.talreto.network.okgo.request.base.Request.class.getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
            waitFor(() -> calls.runningCallsCount() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A user known to the stand-in (login password pw123456, pay password 123456). */
    public static User addUser(AppServer server, String mobile) {
        User u = new User();
        u.mobile = mobile;
        u.password = "pw123456";
        u.payPassword = "123456";
        u.nickName = "user" + mobile.substring(mobile.length() - 4);
        u.token = "token" + mobile;
        server.users.put(mobile, u);
        server.tokens.put(u.token, u);
        return u;
    }

    /** addUser, then stores its login in the app's session as a login would. */
    public static User signIn(AppServer server, String mobile) {
        User u = addUser(server, mobile);
        String json = new Gson().toJson(AccountActions.loginRes(u));
        UserSession.setLoginRes(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, LoginRes.class));
        return u;
    }

    /** Runs the main looper until the condition holds (replies arrive on okhttp's threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A copy of the screen started by the same intent, then recreated as after a rotation. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreated(T activity) {
        return (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup().recreate().get();
    }

    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        return dump(activity.getWindow().getDecorView()).contains(text);
    }

    /** One line per shown view: id name, type and text. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + view.getId();
            }
        }
        out.append(indent).append(id.isEmpty() ? "-" : id).append(' ').append(view.getClass().getSimpleName());
        if (view instanceof TextView) out.append(" \"").append(((TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
