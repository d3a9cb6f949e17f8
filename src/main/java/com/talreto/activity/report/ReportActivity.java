/*
 * Lists either the user's own posts or the posts they follow, chosen by the string passed to start
 * under the "mepublish" extra. Only the exact value "mepublish" selects the own-posts mode, which
 * also uses the empty-state panel llNoReport and the start button that opens ReportEditActivity.
 * Refresh and load-more set pageIndex and call loadData. loadData's callbacks fill items, the list
 * shared with MyReportAdapter, and switch between the list and the empty panel, while needRefresh
 * decides whether onResume reloads page 0.
 */
package com.talreto.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.MyReportAdapter;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ReportActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_txrz)
    ImageView imageTxrz;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;

    private MyReportAdapter reportAdapter;
    private ArrayList<FindsBean> items = new ArrayList<>();
    private String type;
    private LoadMoreFooter loadMoreFooter;
    private boolean needRefresh = true;
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_report_sub);
        ButterKnife.bind(this);
        // type is both the screen mode and, through loadData, the branch selector. A missing extra
        // gives null, which takes the followed-posts path.
        type = getIntent().getStringExtra("mepublish");
        // In own-posts mode llNoReport starts visible, so the panel shows before the first reply.
        // The followed-posts mode hides it here and never shows it later.
        title.setText("mepublish".equals(type) ? "我的发布" : "我的关注");
        llNoReport.setVisibility("mepublish".equals(type) ? View.VISIBLE : View.GONE);
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        reportAdapter = new MyReportAdapter(context, items);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.setAdapter(reportAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            onRefresh();
        }
    }

    /**
     * Both branches send "h5", an empty string and the page. They differ only in the endpoint
     * and in how the empty state is handled.
     */
    private void loadData(final String type, final int page, final boolean refresh) {
        // In this branch every reply, empty or not, ends by showing llNoReport and hiding
        // refreshLayout exactly when items is empty, and stores that emptiness in needRefresh.
        // Example: page 0 returns no rows, so items is cleared, the panel shows and needRefresh is
        // true, and coming back from ReportEditActivity reloads the list.
        if ("mepublish".equals(type)) {
            NetworkApi.RequestApi.getMyNews(context
                    , "h5"
                    , ""
                    , page, new BaseRequestCallback(this, false) {
                        @Override
                        public void onSuccess(String result) {
                            loadMoreFooter.setState(3);
                            LogUtils.log(result);
                            if (TextUtils.isEmpty(result)) {
                                // An empty reply clears items only on a refresh. An empty later
                                // page leaves the rows already shown.
                                if (refresh) {
                                    items.clear();
                                }
                                llNoReport.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                                refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                                reportAdapter.notifyDataSetChanged();
                                needRefresh = items.isEmpty();
                                loadMoreFooter.setState(2);
                                return;
                            }
                            Type t = new TypeToken<ArrayList<FindsBean>>() {
                            }.getType();
                            ArrayList<FindsBean> news = JsonUtils.fromJson(result, t);
                            if (news == null || news.isEmpty()) {
                                if (refresh) {
                                    items.clear();
                                }
                                llNoReport.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                                refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                                reportAdapter.notifyDataSetChanged();
                                needRefresh = items.isEmpty();
                                loadMoreFooter.setState(2);
                                return;
                            }
                            if (refresh) {
                                items.clear();
                            }
                            items.addAll(news);
                            llNoReport.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                            refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                            reportAdapter.notifyDataSetChanged();
                            needRefresh = items.isEmpty();
                        }
                    });
        } else {
            // This branch never touches llNoReport and never sets needRefresh to false.
            // needRefresh therefore stays true, and every onResume reloads page 0 in
            // followed-posts mode.
            NetworkApi.RequestApi.getMyConcernNews(context
                    , "h5"
                    , ""
                    , page, new BaseRequestCallback(this, false) {
                        @Override
                        public void onSuccess(String result) {
                            loadMoreFooter.setState(3);
                            LogUtils.log(result);
                            if (TextUtils.isEmpty(result)) {
                                if (refresh) {
                                    items.clear();
                                }
                                // When items ends up empty, the whole SwipeRefreshLayout goes GONE
                                // and the pull gesture goes with it. In both branches needRefresh
                                // is then true, so onResume is what fetches the list again.
                                refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                                reportAdapter.notifyDataSetChanged();
                                loadMoreFooter.setState(2);
                                return;
                            }
                            Type t = new TypeToken<ArrayList<FindsBean>>() {
                            }.getType();
                            ArrayList<FindsBean> news = JsonUtils.fromJson(result, t);
                            if (news == null || news.isEmpty()) {
                                if (refresh) {
                                    items.clear();
                                }
                                refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                                reportAdapter.notifyDataSetChanged();
                                loadMoreFooter.setState(2);
                                return;
                            }
                            if (refresh) {
                                items.clear();
                            }
                            items.addAll(news);
                            refreshLayout.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                            reportAdapter.notifyDataSetChanged();
                            needRefresh = true;
                        }
                    });


        }
    }

    /**
     * The type string is stored under the key "mepublish", which onCreate reads back. Pass
     * "mepublish" for own posts and anything else for followed posts.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("mepublish", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    /**
     * Opens the editor. When the user comes back, onResume reloads this list only if needRefresh
     * is true, which in own-posts mode means the list was empty.
     */
    @OnClick(R.id.start)
    public void onStartClicked() {
        ReportEditActivity.launch(context);
    }

    @Override
    public void onClick(View v) {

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

    /**
     * Hides the swipe spinner at once rather than when the reply arrives, then restarts from page
     * 0 with refresh true.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        loadMoreFooter.setState(3);
        pageIndex = 0;
        loadData(type, pageIndex, true);
    }

    /**
     * pageIndex grows before each request and returns to 0 only in onRefresh. Example: a refresh
     * followed by two load-mores requests pages 0, 1 and 2.
     */
    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(1);
        pageIndex++;
        loadData(type, pageIndex, false);
    }
}
