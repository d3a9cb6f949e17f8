/*
 * A SwipeRefreshLayout that decides, for each touch gesture, whether a pull-to-refresh may start
 * or the move should pass to a nested ViewPager or list. setViewPager stores the pager and the
 * list to watch, and onInterceptTouchEvent reads them on each move. It hands moves to the children
 * when the pager has scrolled up to the status bar, when the list is not at its top, or once the
 * gesture has turned mostly horizontal. Otherwise it defers to SwipeRefreshLayout. The horizontal
 * decision is latched in mIsVpDragger from the first qualifying move until the next down, up or
 * cancel.
 */
package com.talreto.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.talreto.activity.fragment.ClassCLessonFragment;
import com.talreto.utils.LogUtils;
import com.talreto.widget.loadmoreview.ListView;

import java.util.ArrayList;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The minimum travel in pixels before a move counts as horizontal dragging, taken from the
     * platform's scaled touch slop.
     */
    private final int mTouchSlop;

    private float startY;
    private float startX;

    private boolean mIsVpDragger;

    private ViewPager tabmainViewPager;
    private ListView airportRmspListview;
    private float tabViewPagerY;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The list is stored only when the pager is non-null. With a null pager, any list from an
     * earlier call stays in place.
     */
    public void setViewPager(ViewPager tabmainViewPager, ListView airportRmspListview) {
        this.tabmainViewPager = tabmainViewPager;

        if (this.tabmainViewPager == null) {
            return;
        }
        tabViewPagerY = tabmainViewPager.getY();
        this.airportRmspListview = airportRmspListview;
    }

    /**
     * Takes the list from the fragment at the pager's current page when called. It is not updated
     * on a page change unless this method runs again. The list is cleared first, so any early
     * return leaves no list to check.
     */
    public void setViewPager(ViewPager tabmainViewPager, ArrayList<ClassCLessonFragment> fragments) {
        this.tabmainViewPager = tabmainViewPager;
        this.airportRmspListview = null;
        LogUtils.log((this.tabmainViewPager == null) + "              tabmainViewPager==null");
        if (this.tabmainViewPager == null) {
            return;
        }
        int currentItem = this.tabmainViewPager.getCurrentItem();
        LogUtils.log((fragments == null || fragments.isEmpty() || currentItem >= fragments.size()) + "           fragments==null||fragments.isEmpty()||currentItem>=fragments.size()");
        if (fragments == null || fragments.isEmpty() || currentItem >= fragments.size()) {
            return;
        }
        ClassCLessonFragment currentFragment = fragments.get(currentItem);
        tabViewPagerY = this.tabmainViewPager.getY();
        LogUtils.log((currentFragment == null) + "              currentFragment==null");
        if (currentFragment == null) {
            return;
        }
        this.airportRmspListview = currentFragment.airportRmspListview;
    }

    //获得状态栏的高度
    private int getStatusBarHeight() {
        Resources resources = this.getContext().getResources();
        // Looks up the platform's status_bar_height dimension by name and returns it in pixels.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once the pager's top reaches or passes the status bar height, every move goes to
                // the children. With no pager set, only the list and direction checks apply.
                if (tabmainViewPager != null && getStatusBarHeight() >= tabmainViewPager.getY()) {
                    return false;
                }

                if (airportRmspListview != null && airportRmspListview.getChildCount() > 0) {
                    boolean firstItemVisible = airportRmspListview.getFirstVisiblePosition() == 0;
                    // Child 0 is the first visible row. If its top is at or below the list's top
                    // edge and the first visible position is 0, the list is scrolled fully up.
                    boolean topOfFirstItemVisible = airportRmspListview.getChildAt(0).getTop() >= 0;
                    boolean isAtTop = firstItemVisible && topOfFirstItemVisible;
                    if (!isAtTop) {
                        return false;
                    }
                }

                if (mIsVpDragger) {
                    return false;
                }

                float endY = event.getY();
                float endX = event.getX();

                float distanceX = Math.abs(endX - startX);

                float distanceY = Math.abs(endY - startY);

                // 横向滑动交给ViewPager处理
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
