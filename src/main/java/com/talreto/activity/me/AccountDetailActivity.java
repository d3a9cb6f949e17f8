/*
 * Shows one coin wallet: a header taken from a WalletSimple, plus a list of its entries. The
 * WalletSimple arrives as JSON in the "wallet" intent extra written by launch, or in the same key
 * of the saved state written by onSaveInstanceState. Entries are cached per coin name in
 * "AccountCache" and refreshed through getUserManyWalletDetail, whose reply overwrites the header
 * and the button visibility. A "walletinit" broadcast triggers a quiet reload, and the tx and zz
 * buttons open coin screens with the WalletSimple that was passed in.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.login.TxCoinActivity;
import com.talreto.activity.login.ZrCoinActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.WalletDetailRes;
import com.talreto.netBean.homebean.WalletListRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tx_btn)
    TextView txBtn;
    @BindView(R.id.zz_btn)
    TextView zzBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.ll_zz)
    LinearLayout llZZ;
    private CoinDetailAdapter detailAdapter;
    ArrayList<WalletDetailRes.ListEntity> entityList = new ArrayList<>();
    /**
     * Set only in onCreate, from saved state or from the intent. Later server replies update the
     * views but not this object.
     */
    WalletListRes.WalletSimple walletSimple;

    private UserChangeReceiver userChangeReceiver;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same "wallet" key that onCreate reads, so a recreated screen rebuilds the same
        // wallet.
        if (walletSimple != null) {
            outState.putString("wallet", JsonUtils.toJson(walletSimple));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_detail);
        ButterKnife.bind(this);
        // Saved state takes priority over the intent extra.
        if (savedInstanceState != null) {
            String wallet = savedInstanceState.getString("wallet");
            // Missing wallet data finishes the screen and returns before the adapter and receiver
            // are created.
            if (TextUtils.isEmpty(wallet)) {
                finish();
                ToastUtils.show(context, "数据有误,请联系管理员");
                return;
            }
            walletSimple = JsonUtils.fromJson(wallet, WalletListRes.WalletSimple.class);

        } else if (getIntent() != null) {
            String wallet = getIntent().getStringExtra("wallet");
            if (TextUtils.isEmpty(wallet)) {
                finish();
                ToastUtils.show(context, "数据有误,请联系管理员");
                return;
            }
            walletSimple = JsonUtils.fromJson(wallet, WalletListRes.WalletSimple.class);
        }
        // The coin name serves as the cache key, so each coin has its own entry in "AccountCache".
        String coinName=walletSimple.getCoinName();
        title.setText(walletSimple.getCoinName());
        subTitle.setText(walletSimple.getCoinName() + " " + walletSimple.getCoinTitle());
        count.setText(walletSimple.getTotalCoin() + "");
        // Appending "" lets the check work on the status's string form: 1 gives "1" and shows the
        // button, while 0 or null give "0" or "null" and hide it.
        txBtn.setVisibility("1".equals(walletSimple.getTransferStatus() + "") ? View.VISIBLE : View.GONE);
        zzBtn.setVisibility("1".equals(walletSimple.getRechargeStatus() + "") ? View.VISIBLE : View.GONE);
        // The button row is shown when at least one of its two buttons is.
        llZZ.setVisibility("1".equals(walletSimple.getTransferStatus() + "") || "1".equals(walletSimple.getRechargeStatus() + "") ? View.VISIBLE : View.GONE);
        String walletInfo = CacheManager.get(context, "AccountCache").getAsString(coinName);

        if (TextUtils.isEmpty(walletInfo)) {
            loadWalletDetail(true);
        } else {
            WalletDetailRes res = JsonUtils.fromJson(walletInfo, WalletDetailRes.class);
            if (res == null) {
                // With nothing usable cached, the list starts empty and the loading message is
                // shown while the entries are fetched.
                loadWalletDetail(true);
            } else {
                // Cached entries are shown at once, and the refresh then runs without a loading
                // message.
                entityList.clear();
                entityList.addAll(res.getList());
                loadWalletDetail(false);
            }
        }
        detailAdapter = new CoinDetailAdapter(context, entityList);
        list.setAdapter(detailAdapter);
        userChangeReceiver = new UserChangeReceiver();
        // Any "walletinit" broadcast reloads the entries without the loading message, until
        // onDestroy unregisters the receiver.
        userChangeReceiver.register(context, userChangeReceiver, new String[]{"walletinit",}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String actionName) {
                if (actionName.equals("walletinit")) {
                    loadWalletDetail(false);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate returned early on missing wallet data.
        if (userChangeReceiver != null)
            userChangeReceiver.unregister(context, userChangeReceiver);
    }

    /**
     * Fetches the entries for walletSimple's coin id. A reply is used only when it parses and
     * carries manyCoinInfo; otherwise the cache and the views are left as they were.
     */
    private void loadWalletDetail(boolean showLoading) {
        if (showLoading) {
            showLoadingMessage("获取钱包信息中...");
        }
        NetworkApi.RequestApi.getUserManyWalletDetail(context, walletSimple.getCoinId() + "", new BaseRequestCallback(AccountDetailActivity.this, showLoading) {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                if (TextUtils.isEmpty(data)) return;
                WalletDetailRes res = JsonUtils.fromJson(data, WalletDetailRes.class);
                if (res == null || res.getManyCoinInfo() == null) {
                    return;
                }
                // Cached under walletSimple's coin name, matching the key onCreate reads, even if
                // the reply names the coin differently.
                CacheManager.get(context, "AccountCache").put(walletSimple.getCoinName(), data);
                // The reply can come after the screen is gone (e.g. rotated) and its views unbound.
                if (title == null) return;
                // Unlike in AccountActivity, "userinit" is sent only when the views are still
                // bound.
                sendUserInitBroadcast();
                // The header is redrawn from the reply's manyCoinInfo, replacing the values that
                // came with the intent.
                title.setText(res.getManyCoinInfo().getCoinName());
                subTitle.setText(res.getManyCoinInfo().getCoinName()
                        + " " + res.getManyCoinInfo().getCoinTitle());
                count.setText(res.getManyCoinInfo().getTotalCoin() + "");
                txBtn.setVisibility("1".equals(res.getManyCoinInfo().getTransferStatus() + "") ? View.VISIBLE : View.GONE);
                zzBtn.setVisibility("1".equals(res.getManyCoinInfo().getRechargeStatus() + "") ? View.VISIBLE : View.GONE);
                llZZ.setVisibility("1".equals(res.getManyCoinInfo().getTransferStatus() + "")
                        || "1".equals(res.getManyCoinInfo().getRechargeStatus() + "") ? View.VISIBLE : View.GONE);
                entityList.clear();
                entityList.addAll(res.getList());
                detailAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Uses the same counthistory_item row layout as AccountActivity, but puts each entry's coinNum
     * into the count view.
     */
    class CoinDetailAdapter extends CommonAdapter<WalletDetailRes.ListEntity> {

        public CoinDetailAdapter(Context context, List<WalletDetailRes.ListEntity> datas) {
            super(context, R.layout.counthistory_item, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, WalletDetailRes.ListEntity item, int position) {
            bindEntryItem(viewHolder, item, position);
        }

        protected void bindEntryItem(ViewHolder holder, WalletDetailRes.ListEntity bean, int position) {
            holder.setText(R.id.date, bean.getCreateDate());
            holder.setText(R.id.count, bean.getCoinNum() + "");
            holder.setText(R.id.title, bean.getBusiType());
        }
    }

    public static void launch(Context context, WalletListRes.WalletSimple wallet) {
        // A null wallet starts nothing, because onCreate would finish at once without wallet data.
        if (wallet == null) return;
        Intent intent = new Intent(context, AccountDetailActivity.class);
        intent.putExtra("wallet", JsonUtils.toJson(wallet));
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        // Unlike AccountActivity, this screen turns off the base class's status bar setup.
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

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(AccountDetailActivity.this);
    }

    /**
     * The tx button follows transferStatus and opens TxCoinActivity. The zz button follows
     * rechargeStatus and opens ZrCoinActivity.
     */
    @OnClick(R.id.tx_btn)
    public void onTxBtnClicked() {
        TxCoinActivity.launch(context, walletSimple);
    }

    @OnClick(R.id.zz_btn)
    public void onZzBtnClicked() {
        // Passes the WalletSimple from the intent or saved state, not the values from the last
        // server reply.
        ZrCoinActivity.launch(context, walletSimple);
    }

    private void sendUserInitBroadcast() {
        this.sendBroadcast(new Intent("userinit"));
    }
}
