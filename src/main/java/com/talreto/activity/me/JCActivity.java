/*
 * Shows a screen with an auto-scrolling image banner above a four-tab pager of fragments. onCreate
 * binds the views, then initPagers attaches the banner adapter and the tab adapter. loadBanners
 * then fetches banner data into the shared `banners` list and notifies the banner adapter. Until
 * that reply arrives the banner adapter reports zero pages. Tapping a banner opens its URL in
 * WebActivity. setTabHeight lets callers resize the tab pager, with a lower bound.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.fragment.JCDDJSFragment;
import com.talreto.activity.fragment.JCJXZFragment;
import com.talreto.activity.fragment.JCMEFragment;
import com.talreto.activity.fragment.JCYJSFragment;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.BannersBean;
import com.talreto.netBean.homebean.FindRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.viewpager.view.indicator.BannerAutoScroller;
import com.talreto.widget.viewpager.view.indicator.BannerIndicator;
import com.talreto.widget.viewpager.view.indicator.FixedIndicatorView;
import com.talreto.widget.viewpager.view.indicator.transition.TransitionBuilder;
import com.talreto.widget.viewpager.view.indicator.slidebar.SlideScrollBar;

import java.util.ArrayList;

public class JCActivity extends MosActivity {

    /**
     * This list is shared by the banner adapter and loadBanners. It starts empty, so getCount is 0
     * until a reply is parsed.
     */
    private ArrayList<BannersBean> banners = new ArrayList<>();
    /**
     * Used both by TabAdapter.getTabView and by bannerAdapter.getView, so it must be set before
     * either adapter inflates anything.
     */
    private LayoutInflater inflater;
    private BannerAutoScroller bannerHelper;
    private BannerIndicator tabHelper;

    @BindView(R.id.banner_viewPager)
    ViewPager bannerViewPager;
    @BindView(R.id.banner_indicator)
    FixedIndicatorView bannerIndicator;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tabmain_indicator)
    FixedIndicatorView tabmainIndicator;
    @BindView(R.id.tabmain_viewPager)
    ViewPager tabmainViewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JCActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_jc);
        ButterKnife.bind(this);
        // initPagers sets inflater and attaches both adapters. loadBanners only fills banners
        // after that.
        initPagers();
        loadBanners();
    }

    /**
     * Clamps the requested height to at least 500 pixels before applying it. For example, 320
     * becomes 500, while 800 stays 800.
     */
    public void setTabHeight(int height) {
        if(height < 500) {
            height = 500;
        }
        ViewGroup.LayoutParams param = tabmainViewPager.getLayoutParams();
        param.height = height;
        tabmainViewPager.setLayoutParams(param);
    }


    private void initPagers() {
        inflater = LayoutInflater.from(context);

        // Keeps two banner pages on each side of the current one attached.
        bannerViewPager.setOffscreenPageLimit(2);
        // bannerAdapter is an instance-field initializer, so it already exists when onCreate
        // reaches this line.
        bannerHelper = new BannerAutoScroller(bannerIndicator, bannerViewPager, false);
        bannerHelper.setAdapter(bannerAdapter);
        bannerHelper.setInterval(2500L);

        int tabColor = getResources().getColor(R.color.dark_blue);
        int norColor = getResources().getColor(R.color.login_title_color);
        tabmainIndicator.setOnTransitionListener(new TransitionBuilder().setColors(tabColor, norColor)
                .setSize(16.800001f, 14.0f));
        tabmainIndicator.setScrollBar(new SlideScrollBar(context, tabColor, 5));
        // There are four tabs, so a limit of 4 keeps every tab fragment attached once created.
        tabmainViewPager.setOffscreenPageLimit(4);
        inflater = LayoutInflater.from(context);

        tabHelper = new BannerIndicator(tabmainIndicator, tabmainViewPager);
        tabHelper.setAdapter(new TabAdapter(getSupportFragmentManager()));
    }

    private class TabAdapter extends BannerIndicator.IndicatorFragmentAdapter {
        /**
         * The tab count comes from this array's length (4). getTabView indexes it by position.
         */
        private String[] tabTitles = new String[]{"进行中", "等待结算", "已结束", "我的投注"};

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup parent) {
            // Reuses a passed-in tab view. A new one is inflated only when none is supplied.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, parent, false);
            }
            // The cast requires the root of tab_top to be a TextView.
            TextView tvTab = (TextView) convertView;
            tvTab.setText(tabTitles[position]);
            return convertView;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call returns a new fragment. Positions 0 to 2 map to their own fragment, and
            // any other position, here only 3, yields JCMEFragment.
            if (position == 0) {
                return new JCJXZFragment();
            } else if (position == 1) {
                return new JCDDJSFragment();
            } else if (position == 2) {
                return new JCYJSFragment();
            } else {
                return new JCMEFragment();
            }
        }
    }

    private BannerIndicator.IndicatorAdapter bannerAdapter = new BannerIndicator.IndicatorAdapter() {
        @Override
        public View getBannerView(final int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // The banner image view is built in code to fill its container. A recycled one
                // keeps its params.
                convertView = new ImageView(context);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView imageView = (ImageView) convertView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.load(imageView, banners.get(position).getImage());

            // position is captured when the view is bound, and the URL is read only when tapped.
            // The click therefore uses the list's contents at that moment.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = banners.get(position).getUrl();
                    // Banners without a URL do nothing when tapped.
                    if (TextUtils.isEmpty(url))
                        return;
                    WebActivity.start(context, url, "详情");
                }
            });
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Each indicator slot is inflated from tab_guide and then hidden.
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            convertView.setVisibility(View.GONE);
            return convertView;
        }

        @Override
        public int getCount() {
            // Null and empty both give 0, so the auto-scroller has no pages before data arrives.
            return banners == null || banners.isEmpty() ? 0 : banners.size();
        }
    };


    private void loadBanners() {
        NetworkApi.RequestApi.getGuessItemBanner(context, new BaseRequestCallback(JCActivity.this, false) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                // A reply that does not parse leaves the current banners in place.
                FindRes findRes = JsonUtils.fromJson(result, FindRes.class);
                if (findRes == null) {
                    return;
                }
                // Clearing and refilling the same list object keeps the adapter's reference valid.
                // notifyDataSetChanged then makes the pager rebuild its pages.
                banners.clear();
                banners.addAll(findRes.getBanners());
                bannerAdapter.notifyDataSetChanged();
            }

        });
    }


    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
