// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (BannerAutoScroller):
// a BannerIndicator whose pager moves on to the next banner every interval, back to the first after the last.
package com.talreto.widget.viewpager.view.indicator;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

public class BannerAutoScroller extends BannerIndicator {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, interval);
        }
    };

    /**
     * loop: callers pass false, the only form here: pages run from first to last, then start again at the first.
     */
    public BannerAutoScroller(FixedIndicatorView indicatorView, ViewPager viewPager, boolean loop) {
        super(indicatorView, viewPager);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void start() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stop() {
        handler.removeCallbacks(next);
    }
}
