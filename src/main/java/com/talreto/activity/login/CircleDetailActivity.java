/*
 * Shows one community circle: a header with its name, member and article counts, image and
 * description sits above a pull-to-refresh list of its articles, and a bottom action either joins
 * the circle or opens the article editor. The circle travels as JSON under the "circleDetail" key,
 * which onCreate decodes and onSaveInstanceState writes back. onRefresh loads page 0 and replaces
 * the list, and onLoadMore appends later pages; both share newsList, newsAdapter, currentPage and
 * loadMoreFooter. A "circlereport" broadcast triggers a reload, and a successful join sets joined
 * and changes the action label.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.report.ReportEditActivity;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.HomeNewsAdapter;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;

import java.util.ArrayList;

public class CircleDetailActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.detail_action)
    TextView detailAction;

    /**
     * Backing list held by newsAdapter; refresh replaces its contents, load-more appends to it,
     * and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<FindsBean> newsList = new ArrayList<>();
    private HomeNewsAdapter newsAdapter;
    /**
     * Index of the last page requested: 0 after a refresh, then raised by one for each load-more.
     */
    private int currentPage;
    private LoadMoreFooter loadMoreFooter;
    CircleBean circleBean;
    /**
     * True when the server marks the user as a member or after a join succeeds; it decides whether
     * the action button opens the editor or sends a join request.
     */
    private boolean joined;

    private UserChangeReceiver userChangeReceiver;

    /**
     * Does nothing when either argument is null; otherwise the circle is serialised to JSON so
     * onCreate can rebuild it.
     */
    public static void start(Context context, CircleBean circle) {
        if (circle == null || context == null) return;
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circleDetail", JsonUtils.toJson(circle));
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving under the intent's key lets onCreate restore the circle with the same decoding,
        // and the saved copy is preferred over the launching intent.
        if (circleBean != null)
            outState.putString("circleDetail", JsonUtils.toJson(circleBean));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        if (savedInstanceState != null) {
            String detail = savedInstanceState.getString("circleDetail");
            if (!TextUtils.isEmpty(detail)) {
                circleBean = JsonUtils.fromJson(detail, CircleBean.class);
            }
        }
        // fall back to the launching intent when the saved state holds no circle
        if (circleBean == null && getIntent() != null) {
            String detail = getIntent().getStringExtra("circleDetail");
            if (!TextUtils.isEmpty(detail)) {
                circleBean = JsonUtils.fromJson(detail, CircleBean.class);
            }
        }
        // Without a circle there is no id for the requests and no content for the header, so the
        // screen closes before any view setup.
        if (circleBean == null) {
            finish();
            return;
        }
        // Concatenating with an empty string turns any return type into text, so only a value that
        // prints as 1 counts as joined; 0 or null become "0" or "null" and leave joined false.
        joined = "1".equals("" + circleBean.getIsJoin());
        detailAction.setText(joined ? "发布文章" : "加入  +  " + circleBean.getName());
        View headView = LayoutInflater.from(context).inflate(R.layout.circle_detail_head_view, null, false);
        ((TextView) headView.findViewById(R.id.circle_user)).setText("群员 " + circleBean.getUsercount() + "   文章 " + circleBean.getNewscount());
        ImageLoader.load((ImageView) headView.findViewById(R.id.circle_head), circleBean.getDetailimage(), R.drawable.head_default, R.drawable.head_default, context);
        ((TextView) headView.findViewById(R.id.circle_name)).setText(circleBean.getName());
        ((TextView) headView.findViewById(R.id.circle_content)).setText(circleBean.getDetail());

        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        newsAdapter = new HomeNewsAdapter(context, newsList);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.addHeaderView(headView);
        airportRmspListview.setAdapter(newsAdapter);
        // This call comes after loadMoreFooter and newsAdapter are created, because onRefresh uses
        // both; it starts the first page load.
        onRefresh();

        userChangeReceiver = new UserChangeReceiver();
        // A "circlereport" broadcast reloads the list from page 0 so that newly reported articles
        // appear.
        userChangeReceiver.register(context, userChangeReceiver, new String[]{"circlereport"}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String action) {
                if (action.equals("circlereport")) {
                    CircleDetailActivity.this.onRefresh();
                }
            }
        });
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered only at the end of onCreate, so the null check covers the
        // early finish when no circle was found.
        if (userChangeReceiver != null) unregisterReceiver(userChangeReceiver);
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.back, R.id.detail_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.detail_action:
                // Members go straight to the editor for this circle; other users send a join
                // request with the circle id as text.
                if (joined) {
                    ReportEditActivity.launchWithCircle(context, circleBean);
                } else {
                    showLoadingMessage("正在加入" + circleBean.getName());
                    NetworkApi.RequestApi.joinCommunity(context, circleBean.getId() + "", new BaseRequestCallback(this) {
                        @Override
                        public void onSuccess(String jsonStr) {
                            CircleDetailActivity.this.hideLoading();
                            ToastUtils.show(CircleDetailActivity.this.context, "欢迎加入" + circleBean.getName());
                            // Broadcasts "circleList" to other listeners after a successful join,
                            // then switches the button to the publish label so the next tap opens
                            // the editor.
                            Intent intent = new Intent("circleList");
                            CircleDetailActivity.this.context.sendBroadcast(intent);
                            joined = true;
                            detailAction.setText(joined ? "发布文章" : "加入  +  " + circleBean.getName());
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Puts the footer in state 3, the same state every load-more response starts from, and
        // restarts paging at 0.
        loadMoreFooter.setState(3);
        currentPage = 0;
        NetworkApi.RequestApi.getCommunityNews(context, currentPage, circleBean.getId() + "", new BaseRequestCallback(CircleDetailActivity.this, false) {
            @Override
            public void onSuccess(String jsonStr) {
                // The response is dropped when the refresh view field is null.
                if (refreshLayout == null) return;
                refreshLayout.setRefreshing(false);
                LogUtils.log(jsonStr);
                // An empty body or a null parse result returns early and keeps the rows already
                // shown.
                if (TextUtils.isEmpty(jsonStr)) return;
                ArrayList<FindsBean> datas = JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<FindsBean>>() {
                }.getType());
                if (datas == null) return;
                newsList.clear();
                newsList.addAll(datas);
                newsAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(1);
        // The counter moves before the request is sent, so after a refresh the first load-more
        // asks for page 1 and the next for page 2; only onRefresh sets it back to 0.
        currentPage++;
        NetworkApi.RequestApi.getCommunityNews(context, currentPage, circleBean.getId() + "", new BaseRequestCallback(CircleDetailActivity.this, false) {
            @Override
            public void onSuccess(String jsonStr) {
                loadMoreFooter.setState(3);
                LogUtils.log(jsonStr);
                // An empty body, a null parse result or an empty page each put the footer in state
                // 2 and add nothing; any other result is appended after the rows already shown.
                if (TextUtils.isEmpty(jsonStr)) {
                    loadMoreFooter.setState(2);
                    return;
                }
                ArrayList<FindsBean> datas = JsonUtils.fromJson(jsonStr, new TypeToken<ArrayList<FindsBean>>() {
                }.getType());
                if (datas == null || datas.isEmpty()) {
                    loadMoreFooter.setState(2);
                } else {
                    newsList.addAll(datas);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
