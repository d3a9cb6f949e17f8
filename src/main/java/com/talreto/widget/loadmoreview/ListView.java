package com.talreto.widget.loadmoreview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list the paged screens declare in their layouts; LoadMoreFooter adds the footer row and
 * watches its scrolling.
 */
public class ListView extends android.widget.ListView {

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
