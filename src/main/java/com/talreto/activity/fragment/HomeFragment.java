/*
 * Shows the tabbed home screen. It fetches the unfiltered home response (labels, finds and
 * banners), caches it under "HomeCache", and makes one feed page per label through
 * TabPagerAdapter. loadData first shows a cached response if it parses, and on every path calls
 * refreshView for fresh data. When a tab is selected, its page gets its label and the shared
 * loadedStates map, and uses them to decide whether to reload. The binding is made in onCreateView
 * and released in onDestroyView.
 */
package com.talreto.activity.fragment;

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
import butterknife.Unbinder;

import com.talreto.R;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.common.WebActivity;
import com.talreto.netBean.homebean.BannersBean;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.netBean.homebean.GetHomeRes;
import com.talreto.netBean.homebean.Label;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.widget.viewpager.view.indicator.BannerIndicator;
import com.talreto.widget.viewpager.view.indicator.ScrollIndicatorView;
import com.talreto.widget.viewpager.view.indicator.slidebar.SlideScrollBar;
import com.talreto.widget.viewpager.view.indicator.transition.TransitionBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends MosFragment implements View.OnClickListener {

    @BindView(R.id.tabmain_indicator)
    ScrollIndicatorView tabmainIndicator;

    @BindView(R.id.container)
    ViewPager tabmainViewPager;
    /**
     * Filled by getItem in the order pages are created. The tab listener looks pages up here by
     * position.
     */
    ArrayList<ClassCLessonFragment> fragments = new ArrayList<>();
    private BannerIndicator tabIndicatorHelper;
    private LayoutInflater inflater;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    private ArrayList<BannersBean> banners = new ArrayList<>();
    private ArrayList<Label> labels = new ArrayList<>();
    private ArrayList<FindsBean> finds = new ArrayList<>();
    private int page;
    /**
     * Keyed by tab position and shared with every page. A missing or true entry makes the page
     * reload, and false makes it skip.
     */
    private HashMap<Integer, Boolean> loadedStates = new HashMap<>();
    public int currentTab;
    private boolean firstLoad = true;
    private TabPagerAdapter tabAdapter;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void loadData() {
        int selectColor = getResources().getColor(R.color.dark_blue);
        int color = getResources().getColor(R.color.login_title_color);
        tabmainIndicator.setOnTransitionListener(new TransitionBuilder().setColors(selectColor, color).setSize(16.800001F, 14.0F));
        tabmainIndicator.setScrollBar(new SlideScrollBar(context, selectColor, 5));
        tabmainIndicator.setSplitAuto(true);
        // Keeps up to five pages on each side alive, so their fragments and loaded lists survive
        // swiping.
        tabmainViewPager.setOffscreenPageLimit(5);
        inflater = LayoutInflater.from(context);
        tabIndicatorHelper = new BannerIndicator(tabmainIndicator, tabmainViewPager);
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabIndicatorHelper.setAdapter(tabAdapter);
        String cache = CacheManager.get(context, "HomeCache").getAsString("home");
        if (TextUtils.isEmpty(cache)) {
            refreshView();
        } else {
            GetHomeRes res = JsonUtils.fromJson(cache, GetHomeRes.class);
            if (res == null) {
                refreshView();
            } else {
                List<FindsBean> finds = res.getFinds();
                this.finds.clear();
                this.finds.addAll(finds);
                List<Label> labels = res.getLabels();
                this.labels.clear();
                this.labels.addAll(labels);
                // The tab adapter counts labels, so it must be notified after the list is
                // replaced.
                tabAdapter.notifyDataSetChanged();
                List<BannersBean> banners = res.getBanners();
                this.banners.clear();
                this.banners.addAll(banners);
                bannerAdapter.notifyDataSetChanged();
                refreshView();
            }
        }
        tabIndicatorHelper.setOnTabSelectedListener(new BannerIndicator.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int previousPosition, int position) {
                currentTab = position;

                // A tab can be selected before a page for it has been created, so such selections
                // are ignored.
                if(fragments == null || currentTab >= fragments.size()) {
                    return;
                }
                ClassCLessonFragment classCLessonFragment = fragments.get(currentTab);
                if(labels == null || currentTab >= labels.size()) {
                    return;
                }
                // The page checks loadedStates itself. For example, a page that was flagged by
                // load-more reloads here from page 0.
                classCLessonFragment.loadLabel(labels.get(currentTab), loadedStates,position);
            }
        });
    }

    public void refreshView() {
        page = 0;
        // The empty label id asks for the unfiltered home response, which supplies the labels for
        // the tabs.
        NetworkApi.RequestApi.getHome(context, page, "", new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                // Clearing the map makes every tab's entry missing, so each tab reloads the next
                // time it is selected.
                loadedStates.clear();
                cacheAndShowHome(result);
            }

            @Override
            public void onError(String code) {
                super.onError(code);
            }

        });
    }

    private void cacheAndShowHome(String result) {
        // An empty result is ignored, but loadedStates has already been cleared by then.
        if(TextUtils.isEmpty(result)) {
            return;
        }
        GetHomeRes res = JsonUtils.fromJson(result, GetHomeRes.class);
        if(res == null) {
            return;
        }
        // The cache is stored only after the response parses, so the cached path in loadData can
        // read it back.
        CacheManager.get(context, "HomeCache").put("home", result);
        List<FindsBean> finds = res.getFinds();
        this.finds.clear();
        this.finds.addAll(finds);
        List<Label> labels = res.getLabels();
        this.labels.clear();
        this.labels.addAll(labels);
        tabAdapter.notifyDataSetChanged();
        List<BannersBean> banners = res.getBanners();
        this.banners.clear();
        this.banners.addAll(banners);
        bannerAdapter.notifyDataSetChanged();
    }

    private BannerIndicator.IndicatorAdapter bannerAdapter = new BannerIndicator.IndicatorAdapter() {
        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getBannerView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = new ImageView(context);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            ImageView iv = (ImageView) convertView;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Banners are read by position from the shared list, and the click handler reads the
            // url again at tap time.
            ImageLoader.load(iv, banners.get(position).getImage());

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = banners.get(position).getUrl();
                    if(TextUtils.isEmpty(url)) {
                        return;
                    }
                    WebActivity.start(context,url, "详情");
                }
            });

            return convertView;
        }
        
    };

    @Override
    public void onClick(View v) {

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The Unbinder is kept so onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the tab indicator and view pager fields are null.
        unbinder.unbind();
    }

    /**
     * The page count follows the labels list, and each tab view is a TextView showing that label's
     * name.
     */
    private class TabPagerAdapter extends BannerIndicator.IndicatorFragmentAdapter {

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public View getTabView(int position, View convertView, ViewGroup container) {
            if(convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top,container,false);
            }
            ((TextView) convertView).setText(labels.get(position).getName());
            return convertView;
        }

        /**
         * Every call makes a new page and adds it to fragments. The page gets its label at once,
         * so its first fetch starts when the page is made.
         */
        @Override
        public Fragment getItem(int position) {
            ClassCLessonFragment fragment = new ClassCLessonFragment();
            fragments.add(fragment);
            if(labels == null || labels.isEmpty()) {
                return fragment;
            }
            if(position < labels.size()) {
                fragment.loadLabel(labels.get(position), loadedStates, position);
            }
            return fragment;
        }
    }

}
