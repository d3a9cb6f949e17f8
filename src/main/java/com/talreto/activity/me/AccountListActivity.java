/*
 * Lists the user's coin wallets in a pull-to-refresh list. Tapping a row opens that wallet's
 * detail screen, or, when the screen was launched with type "dasan", returns the chosen coin's
 * name and total to the caller. onCreate shows the cached JSON at once when it parses and then
 * refreshes without a dialog; otherwise it loads with a progress dialog. Every load goes through
 * loadAccounts, whose success callback rewrites the cache and refills the wallets list that
 * WalletAdapter renders. A "walletinit" broadcast or a swipe triggers the same silent reload, and
 * the receiver is unregistered in onDestroy.
 */
package com.talreto.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.WalletListRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountListActivity extends MosActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list)
    ListView list;

    /**
     * Shared by reference with WalletAdapter; it is cleared and refilled in place, so the adapter
     * only needs notifyDataSetChanged.
     */
    private List<WalletListRes.WalletSimple> wallets = new ArrayList<>();
    private WalletAdapter adapter;
    /**
     * Selects what a row tap does: "dasan" returns a result, and any other value, including the
     * null left by start(), opens AccountDetailActivity.
     */
    private String listType;
    private UserChangeReceiver userChangeReceiver;

    /**
     * With type "dasan", a row tap hands the coin back through setResult instead of opening its
     * details.
     */
    public static void startForResult(Activity activity, int requestCode, String type) {
        Intent intent = new Intent(activity, AccountListActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A null or empty type is not saved, so a recreated screen falls back to detail mode.
        if (!TextUtils.isEmpty(listType)) {
            outState.putString("type",listType);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_account_list);
        ButterKnife.bind(this);
        // The title bar's LME button opens the LME account.
        findViewById(R.id.lme_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountActivity.start(context);
            }
        });
        refreshLayout.setColorSchemeResources(R.color.color_accent);
        refreshLayout.setOnRefreshListener(this);
        // Saved state comes before the launch intent, so a recreated screen keeps its mode.
        if (savedInstanceState != null) {
            listType = savedInstanceState.getString("type");
        }else if (getIntent() != null) {
            listType = getIntent().getStringExtra("type");
        }
        // loadAccounts stores the raw body of each parsable response under this key. The cached
        // list is shown only when it parses, and the network load then runs without a dialog.
        String cache = CacheManager.get(context,"AccountCache").getAsString("accountList");
        if (TextUtils.isEmpty(cache)) {
            loadAccounts(true);
        }else {
            WalletListRes listRes = JsonUtils.fromJson(cache, WalletListRes.class);
            if (listRes == null) {
                loadAccounts(true);
            }else {
                wallets.clear();
                wallets.addAll(listRes.getList());
                loadAccounts(false);
            }
        }
        // The adapter wraps the same wallets list that may have just been filled from the cache.
        adapter = new WalletAdapter(context, wallets);
        list.setAdapter(adapter);
        list.setNestedScrollingEnabled(true);
        userChangeReceiver = new UserChangeReceiver();
        // Reloads silently when another screen broadcasts "walletinit".
        userChangeReceiver.register(context, userChangeReceiver, new String[]{"walletinit"}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String action) {
                if (action.equals("walletinit")) {
                    loadAccounts( false);
                }
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In "dasan" mode the coin name and total are put on the launch intent, which
                // setResult returns with RESULT_OK; the original "type" extra is overwritten with
                // the coin name.
                if ("dasan".equals(listType)) {
                    Intent intent = getIntent();
                    intent.putExtra("type",wallets.get(position).getCoinName());
                    intent.putExtra("count",wallets.get(position).getTotalCoin());
                    setResult(RESULT_OK,getIntent());
                    finish();
                }else {
                    AccountDetailActivity.launch(context,wallets.get(position));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate did not get as far as creating the receiver.
        if (userChangeReceiver != null) {
            userChangeReceiver.unregister(context,userChangeReceiver);
        }
    }

    private void loadAccounts(boolean showDialog) {
        // The flag decides whether the callback shows a progress dialog; the cache-backed,
        // broadcast and swipe reloads all pass false.
        NetworkApi.RequestApi.getUserManyWallet(context, new BaseRequestCallback(this,showDialog) {
            @Override
            public void onSuccess(String result) {
                // The spinner is stopped before the body is checked, so a swipe ends even when the
                // response is empty or unparseable; those cases leave the cache and the list
                // unchanged.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WalletListRes listRes = JsonUtils.fromJson(result, WalletListRes.class);
                if (listRes == null) {
                    return;
                }
                // Only a body that parsed into WalletListRes is cached, so the startup path can
                // read it back.
                CacheManager.get(context,"AccountCache").put("accountList",result);
                wallets.clear();
                wallets.addAll(listRes.getList());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        // Closes through the application's activity manager rather than by calling finish()
        // directly.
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

    @Override
    public void onRefresh() {
        // Swipe reloads skip the dialog because the spinner already shows progress.
        loadAccounts(false);
    }

    /**
     * Renders each wallet into walletlist_item; convert only delegates to bindItem.
     */
    class WalletAdapter extends CommonAdapter<WalletListRes.WalletSimple> {
        @Override
        protected void convert(ViewHolder holder, WalletListRes.WalletSimple item, int position) {
            bindItem(holder, item, position);
        }

        public WalletAdapter(Context context, List<WalletListRes.WalletSimple> datas) {
            super(context, R.layout.walletlist_item, datas);
        }

        protected void bindItem(ViewHolder holder, WalletListRes.WalletSimple item, final int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.item_bg),item.getCoinImage(),R.drawable.head_default_2,R.drawable.head_default_2,mContext);
            // Price text: a zero rmbValue becomes an empty string and then the 暂无价格 placeholder;
            // any other value is shown in its default string form.
            String jia = "";
            if (item.getRmbValue() == 0) {
                jia = "";
            }else {
                jia = item.getRmbValue() + jia;
            }
            if (TextUtils.isEmpty(jia)) {
                jia = "暂无价格";
            }
            holder.setText(R.id.date,jia);
            holder.setText(R.id.count, item.getTotalCoin()+"");
            holder.setText(R.id.title,item.getCoinName() + " " +item.getCoinTitle());
        }
    }
}
