// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (ScrollIndicatorView):
// a row of tabs that scrolls sideways when they do not fit, and keeps the selected tab in view.
package com.talreto.widget.viewpager.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.talreto.widget.viewpager.view.indicator.slidebar.SlideScrollBar;
import com.talreto.widget.viewpager.view.indicator.transition.TransitionBuilder;

public class ScrollIndicatorView extends HorizontalScrollView {

    final FixedIndicatorView tabs;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new FixedIndicatorView(context, null);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnTransitionListener(TransitionBuilder transition) {
        tabs.setOnTransitionListener(transition);
    }

    public void setScrollBar(SlideScrollBar scrollBar) {
        tabs.setScrollBar(scrollBar);
    }

    /**
     * When true, tabs that fit share the full width equally; tabs that do not fit keep their own width
     * and scroll.
     */
    public void setSplitAuto(boolean splitAuto) {
        setFillViewport(splitAuto);
    }
}
