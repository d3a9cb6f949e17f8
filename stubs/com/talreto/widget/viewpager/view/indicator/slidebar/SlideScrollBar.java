// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (SlideScrollBar):
// a coloured bar along the bottom of the selected tab, sliding with the pager.
package com.talreto.widget.viewpager.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class SlideScrollBar {

    private final Paint paint = new Paint();
    private final int height;

    /**
     * height is in dp.
     */
    public SlideScrollBar(Context context, int color, int height) {
        paint.setColor(color);
        this.height = (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void draw(Canvas canvas, float left, float right, int bottom) {
        canvas.drawRect(left, bottom - height, right, bottom, paint);
    }
}
