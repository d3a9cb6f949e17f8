/*
 * Shows a total and a history list from a detail record, drawing first on a cached JSON body and
 * then on the network. onCreate reads the "jlaccount" entry of the "LYKJCache" cache, and if that
 * entry parses, the total and items appear at once. In every branch, loadPowerDetail then requests
 * fresh data, writes the raw body back to the same cache key and refills items in place. The
 * adapter wraps that same items list, so notifyDataSetChanged is enough to show the new rows.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.JLDetailBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LyAccountActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zrsy_count)
    TextView zrsyCount;
    @BindView(R.id.ll_tmsy)
    RelativeLayout llTmsy;
    @BindView(R.id.list)
    ListView list;

    /**
     * Shared with HistoryAdapter by reference. The list is only cleared and refilled, never
     * reassigned, so the adapter always sees the current rows.
     */
    ArrayList<JLDetailBean.ItemBean> items = new ArrayList<>();
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_lyaccount);
        ButterKnife.bind(this);

        // An empty or missing cache entry, or one that fails to parse, falls back to the request
        // alone. A good entry shows the cached data first and still triggers the request.
        String cachedJson = CacheManager.get(context, "LYKJCache").getAsString("jlaccount");
        if (TextUtils.isEmpty(cachedJson)) {

            loadPowerDetail();
        } else {
            JLDetailBean detailBean = JsonUtils.fromJson(cachedJson, JLDetailBean.class);
            if (detailBean == null) {
                loadPowerDetail();
            } else {
                // The empty-string prefix turns the total into text, so setText always receives a
                // String whatever the total's type.
                zrsyCount.setText("" + detailBean.getTotalPower());
                List<JLDetailBean.ItemBean> items = detailBean.getList();
                this.items.clear();
                this.items.addAll(items);
                loadPowerDetail();
            }
        }

        // The adapter is created after the cache branch, so cached items are already in the list
        // when it is first drawn.
        adapter = new HistoryAdapter(context, items);
        list.setAdapter(adapter);

    }


    /**
     * Fetches the detail, caches the raw body, then refreshes the total and the list in place. The
     * body comes through onSuccess.
     */
    private void loadPowerDetail() {
        NetworkApi.RequestApi.getWorldPowerDetail(context, new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                if (TextUtils.isEmpty(result)) return;
                // The raw body is cached before it is parsed, so the next onCreate reads this
                // reply even if it fails to parse here.
                CacheManager.get(context, "LYKJCache").put("jlaccount", result);
                JLDetailBean detailBean = JsonUtils.fromJson(result, JLDetailBean.class);
                if (detailBean == null) return;
                zrsyCount.setText(detailBean.getTotalPower()+" ");
                List<JLDetailBean.ItemBean> items = detailBean.getList();
                LyAccountActivity.this.items.clear();
                LyAccountActivity.this.items.addAll(items);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LyAccountActivity.class);
        context.startActivity(starter);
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
    public void onClick(View view) {

    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    class HistoryAdapter extends CommonAdapter<JLDetailBean.ItemBean> {

        public HistoryAdapter(Context context, List<JLDetailBean.ItemBean> list) {
            super(context, R.layout.jlhistory_item, list);
        }

        @Override
        protected void convert(ViewHolder viewHolder, JLDetailBean.ItemBean item, int position) {
            fillItem(viewHolder, item, position);
        }

        protected void fillItem(ViewHolder holder, JLDetailBean.ItemBean data, int position) {


            holder.setText(R.id.date, data.getCreateDate());

            String mobile = data.getMobile();
            // A non-empty mobile is appended in parentheses after two spaces; for example, type
            // "X" with mobile "123" gives "X  (123)". Otherwise only the type is shown.
            holder.setText(R.id.title, data.getBusiType() + ( TextUtils.isEmpty(mobile) ? "" : "  (" + mobile + ")"));

            holder.setText(R.id.count, data.getPower() +"");
        }
    }
}
