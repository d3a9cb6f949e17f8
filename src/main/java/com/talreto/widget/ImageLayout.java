/*
 * notiDataSetChange fills the layout with a fresh view from the adapter for each cell. onMeasure
 * sizes every cell as a square from the available width and adds up the rows for the height.
 * onLayout then places cell i at column i % 3 and row i / 3, with the same spacing.
 */
package com.talreto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an ImageGridAdapter's cells as a grid of square cells, three to a row, at its full
 * height, so it can sit inside scrolling screens and list rows.
 */
public class ImageLayout extends ViewGroup {
    private static final int COLUMNS = 3;

    private final int spacing;
    private ImageGridAdapter adapter;

    public ImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four dp of gap between cells, converted to pixels for this screen.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rebuilds the cells from the adapter; call after its list changed.
     */
    public void notiDataSetChange() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so each cell is newly inflated rather than reused.
            addView(adapter.getView(i, null, this));
        }
    }

    private int cellSize(int width) {
        // Example: width 300, no padding, spacing 4 gives (300 - 8) / 3 = 97 pixels per cell.
        return (width - getPaddingLeft() - getPaddingRight() - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rounded-up row count: 7 cells give 3 rows and a height of 3 * 97 + 2 * 4 = 299 plus
        // padding; no cells give a height of the padding alone.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + (rows > 0 ? rows * cell + (rows - 1) * spacing : 0);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + spacing);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + spacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
