/*
 * Shows a paged, pull-to-refresh list of items for one label, whose JSON arrives in the "LABEL"
 * intent extra and whose name becomes the title. onRefresh and onLoadMore set pageIndex and call
 * loadFindsData. Its callback adds the fetched page to items, the list MyReportAdapter was built
 * on, and notifies the adapter. needRefresh is updated after each non-empty page and decides
 * whether onResume starts over from page 0.
 */
package com.talreto.activity.report;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.FindRes;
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

public class MyZxActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.airport_rmsp_listview)
    ListView airportRmspListview;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private MyReportAdapter reportAdapter;
    private ArrayList<FindsBean> items = new ArrayList<>();
    private String type;
    private LoadMoreFooter loadMoreFooter;
    private boolean needRefresh = true;
    private FindRes.LabelsBean label;
    private int pageIndex;

    /**
     * Views must be bound before anything touches them. The adapter and footer are built here on
     * items and airportRmspListview, and the first load is left to onResume, which runs right
     * after.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_zx);
        ButterKnife.bind(this);
        String labelString = getIntent().getStringExtra("LABEL");
        label = JsonUtils.fromJson(labelString, FindRes.LabelsBean.class);
        title.setText(label.getName());
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        // The spinner shows at once. Because needRefresh begins true, onResume reaches onRefresh
        // on the first start, and onRefresh clears the spinner again before the request goes out.
        refreshLayout.setRefreshing(true);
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
     * Always asks for "h5" items of this label's id and page; the type argument is not sent.
     */
    private void loadFindsData(final String type, final int page,final boolean refresh) {
        // The footer is set to state 3 on every reply and to state 2 when the reply is empty or
        // parses to no items. In that case items is not touched even when refresh is true, so an
        // empty page 0 keeps the old rows.
        NetworkApi.RequestApi.getNews(context
                , "h5"
                ,page
                ,label.getId()+""
                , new BaseRequestCallback(this, false) {
                    @Override
                    public void onSuccess(String result) {
                        loadMoreFooter.setState(3);
                        LogUtils.log(result);
                        if(TextUtils.isEmpty(result)){
                            loadMoreFooter.setState(2);
                            return;
                        }
                        Type t = new TypeToken<ArrayList<FindsBean>>() {}.getType();
                        ArrayList<FindsBean> news = JsonUtils.fromJson(result, t);
                        if(news==null||news.isEmpty()){
                            loadMoreFooter.setState(2);
                            return;
                        }
                        // Only a non-empty first page replaces the list; later pages are appended.
                        // Example: page 0 gives 10 rows and page 1 gives 10, so items holds 20.
                        if (refresh){
                            items.clear();
                        }
                        items.addAll(news);
                        // Once the view fields have been cleared by unbind, this returns with
                        // items already updated but no view touched.
                        if(airportRmspListview==null){
                            return;
                        }
                        airportRmspListview.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                        reportAdapter.notifyDataSetChanged();
                        // news was non-empty and has just been added, so items is non-empty here
                        // and this always sets needRefresh to false.
                        needRefresh = items.isEmpty();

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

    /**
     * Restarts at page 0 with refresh true, so the next non-empty reply replaces items instead of
     * extending it.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);
        loadMoreFooter.setState(3);
        pageIndex = 0;
        loadFindsData(type, pageIndex, true);
    }

    /**
     * pageIndex is advanced before the request and is not rolled back when a page comes back
     * empty. Example: after a refresh and two load-mores, the third request asks for page 2.
     */
    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(1);
        pageIndex++;
        loadFindsData(type, pageIndex, false);
    }
}
