package com.talreto.widget.viewpagerandscrollview;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Measures the full height of a list, so the pager holding it inside a scroll view can be sized
 * to show every row.
 */
public class ListHeightUtils {

    /**
     * Sum of every row's measured height, the dividers between them and the list's vertical
     * padding. A list without an adapter gives 0.
     */
    public static int getListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        // Rows are measured at the list's width once it has one, so wrapped text counts its lines.
        int width = listView.getWidth();
        int widthSpec = width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = adapter.getCount();
        int height = 0;
        for (int i = 0; i < count; i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, heightSpec);
            height += item.getMeasuredHeight();
        }
        if (count > 1) {
            height += listView.getDividerHeight() * (count - 1);
        }
        return height + listView.getPaddingTop() + listView.getPaddingBottom();
    }
}
