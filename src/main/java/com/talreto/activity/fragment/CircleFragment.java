/*
 * Shows circles under a banner header. initViews only finds the list and refresh layout; loadData
 * builds the banner header, the adapter, the load-more footer and the broadcast receiver, then
 * fetches the banners and the first page. onRefresh and onLoadMore share the page counter and both
 * go through loadCircles, which fills the circles list behind the adapter. Banner data sits in
 * banners and is read by bannerAdapter.
 */
package com.talreto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.CircleDetailActivity;
import com.talreto.netBean.homebean.BannersBean;
import com.talreto.netBean.homebean.CircleBannerRes;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;
import com.talreto.widget.viewpager.view.indicator.BannerAutoScroller;
import com.talreto.widget.viewpager.view.indicator.BannerIndicator;
import com.talreto.widget.viewpager.view.indicator.FixedIndicatorView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Circles tab of the home screen: the community banner above the paged list of all circles. A
 * "circleList" broadcast (sent after a circle is created or joined) reloads the list.
 */
public class CircleFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    private ListView airportRmspListview;
    private SwipeRefreshLayout refreshLayout;
    private ViewPager bannerPager;
    private FixedIndicatorView bannerIndicator;
    private BannerAutoScroller bannerScroller;
    private LoadMoreFooter loadMoreFooter;
    private CircleAdapter adapter;
    private UserChangeReceiver receiver;
    /**
     * Page index sent to getCommunityList. Example: a refresh sets 0, and two load-mores then
     * request pages 1 and 2.
     */
    private int page;

    /**
     * The adapter holds this same list, so loadCircles changes it in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<CircleBean> circles = new ArrayList<>();
    private ArrayList<BannersBean> banners = new ArrayList<>();

    class CircleAdapter extends CommonAdapter<CircleBean> {
        public CircleAdapter(Context context, List<CircleBean> list) {
            super(context, R.layout.circle_item, list);
        }

        @Override
        protected void convert(ViewHolder holder, final CircleBean bean, int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.image_message), bean.getDetailimage(), R.drawable.head_default,
                    R.drawable.head_default, mContext);
            holder.setText(R.id.cirlce_title, bean.getName());
            holder.setText(R.id.circle_content, bean.getDetail());
            // Member and article counts are shown on one line.
            holder.setText(R.id.circle_ry_wz, "成员 " + bean.getUsercount() + "   文章 " + bean.getNewscount());
            holder.setText(R.id.cirlce_rd, " " + bean.getHot());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row opens that circle's detail screen.
                    CircleDetailActivity.start(mContext, bean);
                }
            });
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        airportRmspListview = (ListView) view.findViewById(R.id.airport_rmsp_listview);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void loadData() {
        // The header is inflated without a parent and added to the list with addHeaderView below.
        View head = LayoutInflater.from(context).inflate(R.layout.home_head_view, null, false);
        bannerPager = (ViewPager) head.findViewById(R.id.banner_viewPager);
        bannerIndicator = (FixedIndicatorView) head.findViewById(R.id.banner_indicator);
        // Hides parts of the shared home header that this tab does not use.
        head.findViewById(R.id.head_line).setVisibility(View.GONE);
        head.findViewById(R.id.biquan_ll).setVisibility(View.GONE);
        bannerScroller = new BannerAutoScroller(bannerIndicator, bannerPager, false);
        // bannerAdapter is a field initialised when the fragment is built, so it is already set
        // here.
        bannerScroller.setAdapter(bannerAdapter);
        // The banner moves on every 2500 ms.
        bannerScroller.setInterval(2500L);

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        adapter = new CircleAdapter(context, circles);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.addHeaderView(head);
        airportRmspListview.setAdapter(adapter);

        receiver = new UserChangeReceiver();
        receiver.register(context, receiver, new String[]{"circleList"}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String action) {
                // A "circleList" broadcast reloads from page 0.
                onRefresh();
            }
        });
        loadBanner();
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner scrolls only while the fragment is started.
        bannerScroller.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerScroller.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is null when loadData never ran.
        if (receiver != null) {
            receiver.unregister(context, receiver);
        }
    }

    private void loadBanner() {
        NetworkApi.RequestApi.getCommunityBanner(context, new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                CircleBannerRes res = JsonUtils.fromJson(result, CircleBannerRes.class);
                // A response that fails to parse or has no data keeps the banners already shown.
                if (res == null || res.getData() == null) {
                    return;
                }
                // The banners are replaced, not appended.
                banners.clear();
                banners.addAll(res.getData());
                bannerAdapter.notifyDataSetChanged();
            }
        });
    }

    private BannerIndicator.IndicatorAdapter bannerAdapter = new BannerIndicator.IndicatorAdapter() {
        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getBannerView(final int position, View convertView, ViewGroup container) {
            // A recycled ImageView gets a new image and click listener for each position it shows.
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
                    // The URL is read at click time; a banner with an empty URL ignores the tap.
                    String url = banners.get(position).getUrl();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    WebActivity.start(context, url, "详情");
                }
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return banners.size();
        }
    };

    @Override
    public void onRefresh() {
        // State 3 is also what a finished load sets below.
        loadMoreFooter.setState(3);
        page = 0;
        loadCircles(true);
    }

    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(1);
        // The page moves forward before the request is sent.
        page++;
        loadCircles(false);
    }

    private void loadCircles(final boolean isRefresh) {
        NetworkApi.RequestApi.getCommunityList(context, page, new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String response) {
                // Both the refresh spinner and the footer are reset on any successful response.
                refreshLayout.setRefreshing(false);
                loadMoreFooter.setState(3);
                LogUtils.log(response);
                ArrayList<CircleBean> list = JsonUtils.fromJson(response,
                        new TypeToken<ArrayList<CircleBean>>() {
                        }.getType());
                // Old items are removed only once the refresh response arrives, so the list stays
                // filled while loading.
                if (isRefresh) {
                    circles.clear();
                }
                if (list == null || list.isEmpty()) {
                    // An empty or unparsable page adds nothing and puts the footer in state 2.
                    // Example: page 3 returns [], the circles stay as they were, and the footer
                    // shows state 2.
                    loadMoreFooter.setState(2);
                } else {
                    circles.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
