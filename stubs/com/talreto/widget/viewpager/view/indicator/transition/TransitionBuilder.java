// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (TransitionBuilder):
// the text colours and sizes of the selected and unselected tabs.
package com.talreto.widget.viewpager.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

public class TransitionBuilder {

    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public TransitionBuilder setColors(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /**
     * Sizes in sp.
     */
    public TransitionBuilder setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    /**
     * Gives a tab view, which callers make a TextView, the look of its state.
     */
    public void apply(View tab, boolean selected) {
        TextView textView = (TextView) tab;
        textView.setTextColor(selected ? selectColor : unSelectColor);
        textView.setTextSize(selected ? selectSize : unSelectSize);
    }
}
