package com.talreto;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.talreto.stubserver.AppServer;
import com.talreto.stubserver.Post;
import com.talreto.stubserver.User;

import org.robolectric.RuntimeEnvironment;

/** Test helper of the news tests: posts made on the stand-in, scrolling a list to its end, the pay popup. */
public class NewsHelp {

    public static Post post(AppServer server, User author, String label, String title) {
        Post p = new Post();
        p.id = server.nextId();
        p.author = author;
        p.label = label;
        p.title = title;
        p.content = title + "的正文";
        server.posts.add(p);
        return p;
    }

    /** Scrolls the list to its end (or top) and lets it come to rest, as a fling does. */
    public static void scroll(ListView list, boolean toEnd) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < 50; i++) list.scrollListBy(toEnd ? 400 : -400);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The footer row's text (LoadMoreFooter). */
    public static boolean footerSays(ListView list, String text) {
        return Screens.find(list.getAdapter().getView(list.getCount() - 1, null, list), text) != null;
    }

    /** A tap; idles first, since butterknife's click listeners ignore a second click before the looper runs. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The last popup shown. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Types the pay password into the shown pay popup and confirms it. */
    public static void pay(String password) {
        View popup = popup();
        ((EditText) ((ViewGroup) popup.findViewById(R.id.ppe_pwd)).getChildAt(0)).setText(password);
        tap(popup.findViewById(R.id.btn_login));
    }
}
