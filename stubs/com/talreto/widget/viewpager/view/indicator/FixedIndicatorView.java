// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (FixedIndicatorView):
// a row of tab views sharing the width, one of them selected, with an optional scroll bar under it.
package com.talreto.widget.viewpager.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.talreto.widget.viewpager.view.indicator.slidebar.SlideScrollBar;
import com.talreto.widget.viewpager.view.indicator.transition.TransitionBuilder;

public class FixedIndicatorView extends LinearLayout {

    private TransitionBuilder transition;
    private SlideScrollBar scrollBar;
    private int selected;
    private float offset;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTransitionListener(TransitionBuilder transition) {
        this.transition = transition;
        setCurrentItem(selected);
    }

    public void setScrollBar(SlideScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    /**
     * Puts the tab views in place of the current ones; each tab takes an equal share of the width.
     */
    void setTabs(View[] tabs) {
        removeAllViews();
        for (View tab : tabs) {
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    void setCurrentItem(int position) {
        selected = position;
        offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            if (transition != null) {
                transition.apply(tab, i == position);
            }
        }
        if (position < getChildCount() && getParent() instanceof ScrollIndicatorView) {
            View tab = getChildAt(position);
            ScrollIndicatorView scrollView = (ScrollIndicatorView) getParent();
            scrollView.smoothScrollTo(tab.getLeft() + tab.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
        invalidate();
    }

    /**
     * The pager is between page position and the next one, offset (0..1) of the way.
     */
    void onPageScrolled(int position, float offset) {
        this.selected = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || selected >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selected);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (offset > 0 && selected + 1 < getChildCount()) {
            View next = getChildAt(selected + 1);
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        scrollBar.draw(canvas, left, right, getHeight());
    }
}
