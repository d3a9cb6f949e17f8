// Stand-in for the tab indicator library behind com.talreto.widget.viewpager.view.indicator (BannerIndicator and
// its adapters): keeps an indicator row and a ViewPager in step. Tapping a tab shows its page, a page change
// selects its tab and tells the OnTabSelectedListener.
package com.talreto.widget.viewpager.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class BannerIndicator {

    public interface OnTabSelectedListener {
        void onTabSelected(int previousPosition, int position);
    }

    /**
     * What both adapters give the indicator: the pager adapter, the indicator view of each position.
     */
    static abstract class PagesAdapter {
        BannerIndicator indicator;

        public abstract int getCount();

        abstract PagerAdapter getPagerAdapter();

        abstract View getIndicatorView(int position, View convertView, ViewGroup container);

        public void notifyDataSetChanged() {
            getPagerAdapter().notifyDataSetChanged();
            if (indicator != null) {
                indicator.updateTabs();
            }
        }
    }

    /**
     * Pages made of views: getBannerView is the page, getView its item in the indicator row.
     */
    public static abstract class IndicatorAdapter extends PagesAdapter {
        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorAdapter.this.getCount();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getBannerView(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages are rebuilt on every data change, so they show the new data.
                return POSITION_NONE;
            }
        };

        public abstract View getView(int position, View convertView, ViewGroup container);

        public abstract View getBannerView(int position, View convertView, ViewGroup container);

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        View getIndicatorView(int position, View convertView, ViewGroup container) {
            return getView(position, convertView, container);
        }
    }

    /**
     * Pages made of fragments: getItem is the page, getTabView its tab.
     */
    public static abstract class IndicatorFragmentAdapter extends PagesAdapter {
        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return IndicatorFragmentAdapter.this.getItem(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentAdapter.this.getCount();
                }
            };
        }

        public abstract View getTabView(int position, View convertView, ViewGroup container);

        public abstract Fragment getItem(int position);

        @Override
        PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        @Override
        View getIndicatorView(int position, View convertView, ViewGroup container) {
            return getTabView(position, convertView, container);
        }
    }

    protected final FixedIndicatorView indicatorView;
    protected final ViewPager viewPager;
    private PagesAdapter adapter;
    private OnTabSelectedListener onTabSelectedListener;
    private int current;

    public BannerIndicator(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                BannerIndicator.this.indicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                int previous = current;
                current = position;
                BannerIndicator.this.indicatorView.setCurrentItem(position);
                if (onTabSelectedListener != null) {
                    onTabSelectedListener.onTabSelected(previous, position);
                }
            }
        });
    }

    public BannerIndicator(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this(indicatorView.tabs, viewPager);
    }

    public void setAdapter(IndicatorAdapter adapter) {
        attach(adapter);
    }

    public void setAdapter(IndicatorFragmentAdapter adapter) {
        attach(adapter);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void attach(PagesAdapter adapter) {
        this.adapter = adapter;
        adapter.indicator = this;
        viewPager.setAdapter(adapter.getPagerAdapter());
        updateTabs();
    }

    /**
     * Rebuilds the indicator row from the adapter, handing each position its old view to reuse.
     */
    void updateTabs() {
        View[] tabs = new View[adapter.getCount()];
        for (int i = 0; i < tabs.length; i++) {
            View old = i < indicatorView.getChildCount() ? indicatorView.getChildAt(i) : null;
            tabs[i] = adapter.getIndicatorView(i, old, indicatorView);
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        indicatorView.setTabs(tabs);
        current = viewPager.getCurrentItem();
        indicatorView.setCurrentItem(current);
    }
}
