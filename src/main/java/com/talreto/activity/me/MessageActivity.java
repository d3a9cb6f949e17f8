/*
 * Shows the user's messages in a two-line list. onCreate binds an adapter to the messages list and
 * then asks getAppMessages for the data while a loading message shows. On success the reply is
 * copied into that same list, because the adapter was built on it, and the adapter is told to
 * redraw.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.LogUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The app's messages from getAppMessages. The reply's data is a JSON array of messages, each shown
 * with its title, content and createDate.
 */
public class MessageActivity extends MosActivity {

    /**
     * Backing list shared with the adapter. A successful reply clears it and refills it in place
     * instead of replacing it.
     */
    private ArrayList<JSONObject> messages = new ArrayList<>();
    private CommonAdapter<JSONObject> adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        findViewById(R.id.image_back).setOnClickListener(this);
        adapter = new CommonAdapter<JSONObject>(context, android.R.layout.simple_list_item_2, messages) {
            @Override
            protected void convert(ViewHolder holder, JSONObject message, int position) {
                holder.setText(android.R.id.text1, message.optString("title"));
                // Content and date share the second line, split by a newline. optString yields an
                // empty string for a missing key, so a message without createDate ends with a bare
                // newline.
                holder.setText(android.R.id.text2, message.optString("content") + "\n" + message.optString("createDate"));
            }
        };
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        showLoadingMessage("获取消息中...");
        NetworkApi.RequestApi.getAppMessages(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.log(result);
                try {
                    JSONArray array = new JSONArray(result);
                    // A reply that is not a JSON array throws before this point and leaves the
                    // list as it was. An element that is not an object throws mid-loop, which
                    // leaves the list partly filled with no redraw.
                    messages.clear();
                    for (int i = 0; i < array.length(); i++) {
                        messages.add(array.getJSONObject(i));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }
}
