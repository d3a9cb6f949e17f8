/*
 * Shows the user's circles as a pull-to-refresh list with paging on scroll. onCreate first fills
 * the shared circles list from the JSON cached under "myCircleBean" in "FindCache", then always
 * calls onRefresh, which requests page 0 and replaces the list. onLoadMore requests the following
 * pages and appends them. Both paths write the cache, so the next launch can show rows before the
 * network answers. CircleAdapter renders each CircleBean and opens CircleDetailActivity when a row
 * is tapped.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的圈子
 */

public class MyCircleActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    /**
     * Index of the last page requested. onRefresh resets it to 0 and onLoadMore adds one before
     * each request, so after a refresh and two load-mores it is 2.
     */
    private int page;
    private LoadMoreFooter loadMoreFooter;
    private CircleAdapter adapter;
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * The one list behind the adapter. A refresh replaces its contents and a load-more appends to
     * it, and the adapter only redraws after notifyDataSetChanged.
     */
    private ArrayList<CircleBean> circles = new ArrayList<>();

    /**
     * A null context makes this a no-op instead of building an Intent.
     */
    public static void start(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MyCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_circle);

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        // The adapter and the footer are created before any onRefresh call below, because
        // onRefresh sets the footer state straight away.
        adapter = new CircleAdapter(context, circles);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.setAdapter(adapter);

        // Show the cached list first, then refresh from the server
        String cachedJson = CacheManager.get(context, "FindCache").getAsString("myCircleBean");
        // An empty cache entry, or one that JsonUtils cannot parse into a list, goes straight to a
        // refresh. A parsed list is shown first and the refresh still runs, so old rows stay
        // visible until the server replies.
        if (TextUtils.isEmpty(cachedJson)) {
            onRefresh();
        } else {
            ArrayList<CircleBean> circleBeans = JsonUtils.fromJson(cachedJson, new TypeToken<ArrayList<CircleBean>>() {
            }.getType());
            if (circleBeans == null) {
                onRefresh();
                return;
            }
            circles.clear();
            circles.addAll(circleBeans);
            adapter.notifyDataSetChanged();
            onRefresh();

        }

    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back view is wired to this handler, through the generated binding, and it
        // closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {
        // Puts the footer in state 3 and restarts from page 0, so the reply replaces the whole
        // list.
        loadMoreFooter.setState(3);
        page = 0;
        NetworkApi.RequestApi.getMyCommunityList(context, page,
                new BaseRequestCallback(this, false) {
                    @Override
                    public void onSuccess(String data) {
                        // The binding's unbind sets refreshLayout to null, so a reply that arrives
                        // after that is dropped here.
                        if (refreshLayout == null)
                            return;
                        refreshLayout.setRefreshing(false);
                        LogUtils.log(data);
                        // An empty reply stops the spinner but leaves the rows and the cache
                        // unchanged.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        ArrayList<CircleBean> communities = JsonUtils.fromJson(data, new TypeToken<ArrayList<CircleBean>>() {
                        }.getType());
                        // A response that does not parse leaves both the shown list and the cache
                        // as they were.
                        if (communities == null)
                            return;
                        // The raw response is cached, so the next onCreate can show it before the
                        // network answers.
                        CacheManager.get(MyCircleActivity.this.context, "FindCache").put("myCircleBean", data);
                        circles.clear();
                        circles.addAll(communities);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The footer goes to state 1 while the request runs. The page is advanced before the
        // request is sent.
        loadMoreFooter.setState(1);
        page++;
        NetworkApi.RequestApi.getMyCommunityList(context, page,
                new BaseRequestCallback(this, false) {
                    @Override
                    public void onSuccess(String data) {
                        // State 3 is set first. It is switched to 2 when the reply is empty,
                        // cannot be parsed or holds no rows, and in those cases circles and the
                        // cache stay as they were.
                        loadMoreFooter.setState(3);
                        LogUtils.log(data);
                        if (TextUtils.isEmpty(data)) {
                            loadMoreFooter.setState(2);
                            return;
                        }
                        ArrayList<CircleBean> communities = JsonUtils.fromJson(data, new TypeToken<ArrayList<CircleBean>>() {
                        }.getType());
                        if (communities == null || communities.isEmpty()) {
                            loadMoreFooter.setState(2);
                            return;
                        }
                        // Load-more appends to the existing rows instead of replacing them, and the
                        // cache keeps every row shown.
                        circles.addAll(communities);
                        // The whole list is serialized, in the same array shape that onCreate
                        // parses. For example, 10 rows from a refresh plus 10 from page 1 put all
                        // 20 in the cache.
                        CacheManager.get(MyCircleActivity.this.context, "FindCache").put("myCircleBean", JsonUtils.toJson(circles));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Adapter over the shared circles list that inflates circle_item for each row.
     */
    class CircleAdapter extends CommonAdapter<CircleBean> {

        public CircleAdapter(Context context, List<CircleBean> datas) {
            super(context, R.layout.circle_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CircleBean item, int position) {
            bindItem(holder, item, position);
        }

        protected void bindItem(ViewHolder holder, final CircleBean circle, int position) {
            final ImageView headIv = (ImageView) holder.getView(R.id.image_message);
            ImageLoader.load(headIv, circle.getDetailimage(), R.drawable.head_default, R.drawable.head_default, mContext);
            holder.setText(R.id.cirlce_title, circle.getName());
            holder.setText(R.id.circle_content, circle.getDetail());
            // Usercount 12 and newscount 3 give "成员 12   文章 3".
            holder.setText(R.id.circle_ry_wz, "成员 " + circle.getUsercount() + "   文章 " + circle.getNewscount());
            holder.setText(R.id.cirlce_rd, " " + circle.getHot());
            // The listener is set again on every bind, so a recycled row view opens the circle it
            // currently shows.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleDetailActivity.start(mContext, circle);
                }
            });
        }
    }
}
