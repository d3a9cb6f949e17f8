/*
 * Shows the feed for one home tab. The parent calls loadLabel with the tab's label, its position
 * and a map shared by all tabs. loadLabel resets to page 0 and calls loadFinds, which requests the
 * home feed filtered by that label's id. Pull-to-refresh reuses the stored label for page 0, and
 * load-more requests the next page and appends it. The map entry for this position is set to false
 * after a load and to true by load-more, so a later loadLabel call for the same position reloads
 * from page 0.
 */
package com.talreto.activity.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.talreto.R;
import com.talreto.activity.common.MosFragment;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.netBean.homebean.GetHomeRes;
import com.talreto.netBean.homebean.Label;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.HomeNewsAdapter;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassCLessonFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener, LoadMoreFooter.OnLoadMoreListener {

    /**
     * Set only by loadLabel; loadFinds reads its id, so onRefresh and onLoadMore rely on loadLabel
     * having run first.
     */
    private Label label;
    private int page;
    private LoadMoreFooter loadMoreFooter;
    private HomeNewsAdapter newsAdapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.airport_rmsp_listview)
    public ListView airportRmspListview;

    /**
     * Lets the first loadLabel call through even when the map already holds false for this
     * position.
     */
    public boolean firstLoad = true;

    private ArrayList<FindsBean> finds = new ArrayList<>();
    private int position;
    /**
     * The same map object the parent passed to loadLabel, kept so onLoadMore can flag this
     * position for a reload.
     */
    private HashMap loadedPages;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        // The adapter reads the finds list directly, so changes to finds show only after
        // notifyDataSetChanged.
        newsAdapter = new HomeNewsAdapter(context, finds);
        loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);
        airportRmspListview.setAdapter(newsAdapter);
        airportRmspListview.setNestedScrollingEnabled(true);
    }

    public void loadLabel(Label label, HashMap<Integer, Boolean> loadedStates, int position) {
        this.loadedPages = loadedStates;
        this.position = position;

        // An already loaded tab is only reloaded on the first call or after more pages were requested
        if (loadedStates.get(position) == null || loadedStates.get(position) || firstLoad) {
            // Marks the tab as loaded, so a repeat selection returns early until load-more flags
            // it again.
            loadedStates.put(position, false);
        } else {
            return;
        }

        this.label = label;
        page = 0;
        loadFinds(page, true);
        firstLoad = false;

    }

    private void loadFinds(int page, final boolean isRefresh) {
        // The label id is turned into a string by concatenation; the parent's own unfiltered
        // request passes an empty string instead.
        NetworkApi.RequestApi.getHome(context, page, "" + this.label.getId(), new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String result) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // Every successful response sets footer state 3 first; an empty or unparsable
                // result then replaces it with state 2.
                loadMoreFooter.setState(3);

                LogUtils.log(result);
                GetHomeRes res = JsonUtils.fromJson(result, GetHomeRes.class);
                if (res == null || res.getFinds() == null || res.getFinds().isEmpty()) {
                    loadMoreFooter.setState(2);
                    return;
                }

                // A refresh replaces the list with page 0, while load-more appends, so page 0
                // twice would not duplicate rows.
                if(isRefresh) {
                    finds.clear();
                }
                finds.addAll(res.getFinds());
                // The list view is nulled when the binding is released, so the data is kept but
                // the view update is skipped.
                if(airportRmspListview == null) {
                    return;
                }
                airportRmspListview.setVisibility(finds.isEmpty() ? View.GONE : View.VISIBLE);
                newsAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onLoadMore() {
        loadMoreFooter.setState(1);
        // The page counter goes up before the request. For example, after page 0 loads, the first
        // load-more asks for page 1.
        page += 1;
        // After loading more, reselecting this tab passes the loadLabel check again and reloads it
        // from page 0.
        loadedPages.put(position, true);
        loadFinds(page, false);
    }

    @Override
    public void onRefresh() {
        // Refresh always goes back to page 0 and clears the list when the response arrives.
        page = 0;
        loadFinds(page, true);
    }

    @Override
    protected boolean useLooper() {
        return false;
    }

}
