/*
 * A swipeable guide of full-screen images. All setup waits for the first time the window gains
 * focus: the screen then measures the status bar and visible height, finds the pager and builds
 * one page per entry of a drawable array. The adapter hands out those prebuilt views and never
 * inflates new ones. Only the last page shows a confirm image; tapping it turns off the session
 * push flag, opens the login screen and finishes this one.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.state.UserSession;
import com.talreto.utils.ActivityWindowUtils;

import java.util.ArrayList;

/**
 * 版本更新引导页
 * <p/>
 */
public class VersionChangedPageActivity extends MosActivity {

    /**
     * Assigned in findViewPager on the first focus gain, and null before that.
     */
    private ViewPager viewPager; //页卡内容

    /**
     * The display height minus the status bar; for example, 1920 minus a 72 pixel top gives 1848.
     */
    private float visibleHeight;// 有效屏幕的高度
    private float screenWidth;
    private int statusBarHeight;
    /**
     * Makes setup run once, so later focus gains, such as after a dialog closes, change nothing.
     */
    private boolean firstFocus = true;
    private ArrayList<View> pageViews; // Tab页面列表
    /**
     * Set in buildPages to the number of entries in the icon array.
     */
    public int pageCount;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VersionChangedPageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && firstFocus) {
            firstFocus = false;
            Rect frame = new Rect();
            // The top of the visible frame is taken as the status bar height.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
            WindowManager manager = getWindowManager();
            screenWidth = manager.getDefaultDisplay().getWidth();// 屏幕宽度
            visibleHeight = manager.getDefaultDisplay().getHeight();// 屏幕高度
            visibleHeight -= statusBarHeight;
            // Must run before buildPages, because it finds the viewPager that buildPages gives the
            // adapter to. With a null intent, viewPager stays null.
            findViewPager();
            buildPages();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityWindowUtils.init(this);
        super.onCreate(savedInstanceState);
        setTheme(R.style.NotMosActivityTheme);
        setContentView(R.layout.activity_version_change);
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    private void findViewPager() {
        if (getIntent() == null) {
            return;
        }
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    private void buildPages() {
        // Called once per screen, from the first-focus setup.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        LayoutInflater inflater = getLayoutInflater();
        pageViews = new ArrayList<View>();
        // The array lists drawable resources, one per page.
        TypedArray array = getResources().obtainTypedArray(R.array.launcher_page_icons);
        pageCount = array.length();
        for (int i = 0; i < pageCount; i++) {
            // Inflated with no parent; the adapter attaches each page to the pager when it is
            // shown.
            ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.page_item, null);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_main);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // getResourceId returns 0 for an entry that is not a resource reference.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), array.getResourceId(i, 0));
            imageView.setImageBitmap(bmp);
            // Only the last page shows the confirm button
            if (i == pageCount - 1) {
                ImageView tv = (ImageView) rootView.findViewById(R.id.i_know_tv);
                tv.setVisibility(View.VISIBLE);
                // This activity is the listener, so the tap arrives in onClick below.
                tv.setOnClickListener(this);
            }
            // Since i always equals the list size here, this appends in order.
            pageViews.add(i, rootView);
        }
        // Recycled after the loop, once every resource id has been read.
        array.recycle();
        // Setting the adapter last ensures pageViews is complete before the pager asks for its
        // count.
        viewPager.setAdapter(new PageAdapter());
    }

    private void openLoginAndFinish() {
        startActivity(new Intent(this, LoginActivity.class));
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    /**
     * Returns the stored view itself as the page key, which is why isViewFromObject compares by
     * identity.
     */
    class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            // The view is removed from the pager but stays in pageViews, so it can be added again
            // when swiped back.
            container.removeView(pageViews.get(position));
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pageViews is still null if the window never gained focus, so no pages were built.
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm image on the last page is handled here.
        switch (view.getId()) {
            case R.id.i_know_tv:
                closeGuide();
                break;
        }
    }

    private void closeGuide() {
        // Turns off the push flag before the login screen opens.
        UserSession.setPushEnabled(this, false);
        openLoginAndFinish();
    }

}
