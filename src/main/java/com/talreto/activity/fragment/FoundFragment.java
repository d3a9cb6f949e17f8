/*
 * Shows a discovery screen: a banner carousel in the list header, and below it a list of menu
 * groups, each with a horizontal row of items. loadData builds the header, the carousel and the
 * adapters. It then shows the response cached under "FindCache" if it parses, and on every path
 * calls onRefresh for a fresh copy. A successful fetch overwrites the cache and both lists. The
 * carousel runs between onStart and onStop. Tapping an item opens a web page with the login token
 * appended, and tapping a banner opens its url.
 */
package com.talreto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.talreto.R;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.common.WebActivity;
import com.talreto.netBean.homebean.FindNewRes;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;
import com.talreto.widget.viewpager.view.indicator.BannerAutoScroller;
import com.talreto.widget.viewpager.view.indicator.BannerIndicator;
import com.talreto.widget.viewpager.view.indicator.FixedIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoadMoreFooter.OnLoadMoreListener {

    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Only reset to 0 by onRefresh; no shown code reads it.
     */
    private int page;
    private LoadMoreFooter loadMoreFooter;
    private DappsAdapter dappsAdapter;
    /**
     * Read once in loadData and compared on both the cache and network paths, to decide whether
     * menu groups are shown.
     */
    private String mobile;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // The banner adapter inflates through this field, so it has to be set before the carousel
        // gets its adapter.
        inflater = LayoutInflater.from(context);
        View head = inflater.inflate(R.layout.home_head_view, null, false);
        initHeader(head);
        // Keeps two banner pages on each side of the current one alive while swiping.
        bannerPager.setOffscreenPageLimit(2);
        bannerScroller = new BannerAutoScroller(bannerIndicator, bannerPager, false);
        bannerScroller.setAdapter(bannerAdapter);
        // The carousel advances every 2500 ms once started in onStart.
        bannerScroller.setInterval(2500L);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        dappsAdapter = new DappsAdapter(context, dapps);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.addHeaderView(head);
        airportRmspListview.setAdapter(dappsAdapter);
        // Needs a stored login result, because getMobile is called on it without a null check.
        mobile = UserSession.getLoginRes(context).getMobile() ;
        // The cache holds the raw JSON saved by onRefresh, so it is parsed with the same type as a
        // network response.
        String cache = CacheManager.get(context,"FindCache").getAsString("findNew");
        if(TextUtils.isEmpty(cache)) {
            onRefresh();
        } else {
            FindNewRes res = JsonUtils.fromJson(cache,FindNewRes.class);
            // A cache that does not parse is ignored: a fresh fetch starts and the lists stay
            // empty until it returns.
            if(res == null) {
                onRefresh();
                return;
            }
            List<FindNewRes.BannersEntity> banners = res.getBanners();
            // Both lists are cleared and refilled in place, because the adapters hold these exact
            // list objects.
            this.banners.clear();
            this.banners.addAll(banners);
            bannerAdapter.notifyDataSetChanged();
            List<FindNewRes.DappsEntity> dapps = res.getDapps();
            this.dapps.clear();
            // The dapp list is not shown for this account
            if(!"11000000000".equals(mobile)) {
                this.dapps.addAll(dapps);
            }
            dappsAdapter.notifyDataSetChanged();
            // Cached content is shown at once, and the fetch started here replaces it when it
            // succeeds.
            onRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on bannerScroller having been created in loadData.
        bannerScroller.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerScroller.stop();
    }

    /**
     * Shared by the banner adapter, the cache path and onRefresh. The adapter reads items by
     * position from this list.
     */
    private ArrayList<FindNewRes.BannersEntity> banners = new ArrayList<>();
    private List<FindNewRes.DappsEntity> dapps = new ArrayList<>();
    private LayoutInflater inflater;
    ViewPager bannerPager;
    FixedIndicatorView bannerIndicator;
    private BannerAutoScroller bannerScroller;

    private void initHeader(View view) {
        bannerPager = (ViewPager) view.findViewById(R.id.banner_viewPager);
        bannerIndicator = (FixedIndicatorView) view.findViewById(R.id.banner_indicator);
        view.findViewById(R.id.head_line).setVisibility(View.GONE);
        view.findViewById(R.id.biquan_ll).setVisibility(View.GONE);
    }

    /**
     * getView inflates an indicator item for each banner, and getBannerView reuses or creates a
     * full-size ImageView for the banner image.
     */
    private BannerIndicator.IndicatorAdapter bannerAdapter = new BannerIndicator.IndicatorAdapter() {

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
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView iv = (ImageView) convertView;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoader.load(iv, banners.get(position).getImage());

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The url is read at click time, so after a refresh the tap opens whatever
                    // banner is now at that position.
                    String url = banners.get(position).getUrl();
                    // A banner with no url does nothing when tapped.
                    if(TextUtils.isEmpty(url)) {
                        return;
                    }
                    WebActivity.start(context,url, "详情");
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return banners == null ? 0 : banners.size();
        }
    };


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // Only sets footer state 1; no request is made, since the menu list is fetched in one call
        // by onRefresh.
        loadMoreFooter.setState(1);
    }

    @Override
    public void onRefresh() {
        // The footer is set to state 2 before every refresh.
        loadMoreFooter.setState(2);
        page = 0;
        NetworkApi.RequestApi.getMenuList(context,new BaseRequestCallback(this,false) {
            @Override
            public void onSuccess(String result) {
                // If the view has been unbound, the result is dropped and the cache is not written
                // either.
                if(FoundFragment.this.refreshLayout == null) {
                    return;
                }
                FoundFragment.this.refreshLayout.setRefreshing(false);
                LogUtils.log(result);
                FindNewRes res = JsonUtils.fromJson(result, FindNewRes.class);
                if(res == null) {
                    return;
                }
                // The cache is written only after the response parses, so loadData never stores
                // JSON it cannot read.
                CacheManager.get(FoundFragment.this.context,"FindCache").put("findNew",result);
                List<FindNewRes.BannersEntity> banners = res.getBanners();
                FoundFragment.this.banners.clear();
                FoundFragment.this.banners.addAll(banners);
                bannerAdapter.notifyDataSetChanged();
                List<FindNewRes.DappsEntity> dapps = res.getDapps();
                FoundFragment.this.dapps.clear();
                // Same filter as the cache path, so cached and fresh data hide the menu groups
                // under the same condition.
                if(!"11000000000".equals(mobile)) {
                    FoundFragment.this.dapps.addAll(dapps);
                }
                dappsAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Each row is one menu group. It shows the group name and a horizontal RecyclerView of the
     * group's items.
     */
    class DappsAdapter extends com.zhy.adapter.abslistview.CommonAdapter<FindNewRes.DappsEntity> {

        public DappsAdapter(Context context, List<FindNewRes.DappsEntity> data) {
            super(context, R.layout.found_new_item, data);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, FindNewRes.DappsEntity dappsEntity, int position) {
            convertDapp(holder,dappsEntity,position);
        }

        protected void convertDapp(com.zhy.adapter.abslistview.ViewHolder holder, FindNewRes.DappsEntity dappsEntity, int position) {
            holder.setText(R.id.title_sub, dappsEntity.getMenuName());
            setupHorizontalList(dappsEntity.getItems(),holder);
        }

        /**
         * Every bind creates a new layout manager and item adapter, so a recycled row shows only
         * its new group's items.
         */
        private void setupHorizontalList(List<FindNewRes.DappsEntity.ItemsEntity> items, com.zhy.adapter.abslistview.ViewHolder holder) {
            RecyclerView itemShortcutView = (RecyclerView) holder.getView(R.id.hor_sv);
            // Fixed size tells the RecyclerView that item changes do not resize it, so it skips
            // relayout for them.
            itemShortcutView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            layoutManager.canScrollVertically();
            itemShortcutView.setLayoutManager(layoutManager);

            DappItemAdapter adapter = new DappItemAdapter(mContext, items);
            itemShortcutView.setAdapter(adapter);
        }

    }

    /**
     * Binds each menu item's image and name. A tap opens the item's link in WebActivity.
     */
    class DappItemAdapter extends CommonAdapter<FindNewRes.DappsEntity.ItemsEntity> {

        public DappItemAdapter(Context context, List<FindNewRes.DappsEntity.ItemsEntity> data) {
            super(context, R.layout.found_dapp_item, data);
        }

        @Override
        protected void convert(ViewHolder holder, FindNewRes.DappsEntity.ItemsEntity item, int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.image),item.getImage());
            holder.setText(R.id.title,item.getName());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginRes loginRes = UserSession.getLoginRes(mContext);
                    // If no login is stored, the tap does nothing.
                    if(loginRes == null) {
                        return;
                    }
                    // The token is joined with "?token=". For example, link "/app" with token
                    // "abc" gives "/app?token=abc".
                    WebActivity.start(mContext,item.getLinkUrl()+"?token="+loginRes.getToken(),item.getName());
                }
            });
        }

    }

}
