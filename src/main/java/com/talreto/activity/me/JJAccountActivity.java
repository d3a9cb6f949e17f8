/*
 * Shows a crystal account: a total formatted to two decimals and a list of dated entries. onCreate
 * fills the total and the shared `accountItems` list from the JSON stored under
 * "LYKJCache"/"jjaccount" when that parses. It then builds the adapter over that same list and
 * registers for the "jiejin" broadcast. loadCrystalAccount runs on every onCreate path and again
 * on each "jiejin" action. It caches the raw reply, refreshes the total, refills the list and
 * notifies the adapter. onDestroy unregisters the receiver.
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
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.JJBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class JJAccountActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zrsy_count)
    TextView zrsyCount;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.ll_tmsy)
    RelativeLayout llTmsy;
    @BindView(R.id.dh)
    TextView dh;

    /**
     * The adapter is built over this same list instance, so clearing it, refilling it and calling
     * notifyDataSetChanged is how the rows update.
     */
    ArrayList<JJBean.ListBean> accountItems = new ArrayList<>();

    private AccountAdapter adapter;

    private UserChangeReceiver userChangeReceiver;

    public static void start(Context context) {
        context.startActivity(new Intent(context, JJAccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_jjaccount);
        ButterKnife.bind(this);

        // The cache fills the total and the items for an immediate display. loadCrystalAccount then
        // requests fresh data on every path.
        String info = CacheManager.get(context, "LYKJCache").getAsString("jjaccount");
        if(TextUtils.isEmpty(info)) {
            loadCrystalAccount();
        } else {
            JJBean jjBean = JsonUtils.fromJson(info, JJBean.class);
            if (jjBean == null) {
                loadCrystalAccount();
            } else {
                // Cached totals go through formatCrystal too. For example, 12 is shown as "12.00".
                zrsyCount.setText("" + formatCrystal(jjBean.getTotalCrystal()));
                accountItems.clear();
                accountItems.addAll(jjBean.getList());
                loadCrystalAccount();
            }
        }
        // The adapter is created after the cache has filled accountItems, so cached rows appear on
        // the first layout pass.
        adapter = new AccountAdapter(context, accountItems);
        list.setAdapter(adapter);

        userChangeReceiver = new UserChangeReceiver();
        userChangeReceiver.register(context, userChangeReceiver, new String[]{"jiejin"}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String action) {
                // Only "jiejin" is registered, and that action triggers a full reload.
                if(action.equals("jiejin")) {
                    loadCrystalAccount();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate. Without this, the listener would keep
        // calling loadCrystalAccount for this activity.
        if(userChangeReceiver != null)
            userChangeReceiver.unregister(context, userChangeReceiver);
    }

    private void loadCrystalAccount() {
        NetworkApi.RequestApi.getWorldCrystalIncomeAndExpenditure(context, new BaseRequestCallback(JJAccountActivity.this) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                if (TextUtils.isEmpty(result))
                    return;
                // The raw reply is cached before parsing. An unparseable reply still overwrites
                // the cache, and the next onCreate then skips the cached display.
                CacheManager.get(context, "LYKJCache").put("jjaccount", result);
                JJBean jjBean = JsonUtils.fromJson(result, JJBean.class);
                if (jjBean == null) {
                    return;
                }
                // Network totals carry a trailing space that the cached path does not add. For
                // example, 3.456 becomes "3.46 ".
                zrsyCount.setText(formatCrystal(jjBean.getTotalCrystal()) + " ");
                accountItems.clear();
                accountItems.addAll(jjBean.getList());
                // adapter is assigned in onCreate, and this callback relies on it being set by the
                // time a reply arrives.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The rows use the jlhistory_item layout. Each row shows the entry's date, its detail text and
     * its crystal amount.
     */
    class AccountAdapter extends CommonAdapter<JJBean.ListBean> {

        public AccountAdapter(Context context, List<JJBean.ListBean> datas) {
            super(context, R.layout.jlhistory_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, JJBean.ListBean item, int position) {
            bindItem(holder, item, position);
        }

        protected void bindItem(ViewHolder holder, JJBean.ListBean item, int position) {
            holder.setText(R.id.date, item.getCreateDate());
            holder.setText(R.id.title, item.getDetail());
            // The row amount is the raw number converted with string concatenation, not
            // formatCrystal. For example, 1.5 shows as "1.5", while the total would show "1.50".
            holder.setText(R.id.count, ""+item.getCrystal());
        }
    }

    /**
     * The "0.00" pattern always shows two decimals, using the default locale's symbols. For
     * example, 5 becomes "5.00" and 3.456 becomes "3.46".
     */
    public static String formatCrystal(double crystal) {
        return new DecimalFormat("0.00").format(crystal);
    }


    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.dh)
    public void onDhViewClicked() {
        // Opens JJDHActivity. This screen reloads only when a "jiejin" broadcast arrives or when
        // it is created again.
        JJDHActivity.start(context);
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
}
