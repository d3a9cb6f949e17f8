/*
 * Shows a list of labels and returns the one the user picks. onCreate reads an optional
 * preselected label from the extra keyed by Label's simple class name. initLabelList fills the
 * list from the "label" entry of the "HomeCache" cache, and on every path it also asks the server.
 * Each parsed server response replaces the list and the cache. Tapping a row sets selectedLabel
 * and redraws all rows, and the start button returns the selection as JSON under the same key with
 * RESULT_OK.
 */
package com.talreto.activity.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.Label;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.StringUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LableSelectActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.eng_title)
    TextView engTitle;
    /**
     * Updates clear and refill this same list and then notify the adapter that was given it.
     */
    ArrayList<Label> labels = new ArrayList<>();

    private LabelAdapter adapter;
    private Label selectedLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lable_select);
        ButterKnife.bind(this);
        String json = getIntent().getStringExtra(Label.class.getSimpleName());
        // The list is set up before the early return, so it fills even when no label was
        // preselected.
        initLabelList();
        if (TextUtils.isEmpty(json)) return;
        // Rows match the selection by id, so the row of this parsed copy is highlighted.
        selectedLabel = JsonUtils.fromJson(json, Label.class);
    }

    // shows cached labels first, then refreshes them from the server
    private void initLabelList() {
        adapter = new LabelAdapter(context, labels);
        listView.setAdapter(adapter);

        String labelData = CacheManager.get(context, "HomeCache").getAsString("label");
        if (TextUtils.isEmpty(labelData)) {
            requestLabels();
            return;
        }

        // The TypeToken carries the generic list type so the JSON parses into a list of Label.
        ArrayList<Label> labels = JsonUtils.fromJson(labelData, new TypeToken<ArrayList<Label>>() {
        }.getType());
        if (labels == null || labels.isEmpty()) {
            requestLabels();
            return;
        }
        // Cached labels appear at once; the request that follows replaces them when the server
        // answers.
        this.labels.clear();
        this.labels.addAll(labels);
        adapter.notifyDataSetChanged();
        requestLabels();
    }

    private void requestLabels() {
        NetworkApi.RequestApi.getLabels(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                // An empty response keeps the current list and cache.
                if (StringUtils.isEmpty(response)) return;
                ArrayList<Label> labels = JsonUtils.fromJson(response, new TypeToken<ArrayList<Label>>() {
                }.getType());
                // A response that does not parse leaves the labels and the cache as they were.
                if (labels == null) return;
                // The raw response is cached only after it parsed, so the next open starts from
                // the latest good list.
                CacheManager.get(LableSelectActivity.this.context, "HomeCache").put("label", response);
                LableSelectActivity.this.labels.clear();
                LableSelectActivity.this.labels.addAll(labels);
                LableSelectActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }


    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        // Without a selection, a toast is shown and the activity stays open.
        if (labels == null || labels.isEmpty() || selectedLabel == null) {
            showToast("还没选标签");
            return;
        }
        Intent intent = new Intent();
        // The same key as the incoming extra, so a caller can pass the returned JSON back in on
        // the next launch.
        intent.putExtra(Label.class.getSimpleName(), JsonUtils.toJson(selectedLabel));
        setResult(RESULT_OK, intent);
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


    /**
     * A raw CommonAdapter; convert casts each item to Label before binding.
     */
    class LabelAdapter extends CommonAdapter {
        public LabelAdapter(Context context, List<Label> list) {
            super(context, R.layout.label_item, list);
        }

        @Override
        protected void convert(ViewHolder viewHolder, Object item, int position) {
            bindLabel(viewHolder, (Label) item, position);
        }

        protected void bindLabel(ViewHolder viewHolder, final Label label, int position) {
            final TextView labelView = (TextView) viewHolder.getView(R.id.lab3);
            labelView.setText(label.getName());
            // Compared by id, so a parsed or refreshed copy of the selection still matches.
            labelView.setSelected(selectedLabel != null && label.getId() == selectedLabel.getId());
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unselected row makes it the selection and tapping the selected
                    // row keeps it; every row then redraws. Example: with id 3 selected, tapping
                    // id 5 sets selectedLabel to id 5 and row 3 loses its highlight.
                    if (!labelView.isSelected()) {
                        selectedLabel = label;
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }


}
