/*
 * Shows the signed-in user's balance and a list of coin records, drawing first on a cached wallet
 * reply and then refreshing it from the server. onCreate fills the list from the "account" entry
 * of the "AccountCache" cache when it parses, then calls loadWalletInfo. On success,
 * loadWalletInfo writes the reply back to that cache, stores convertCoin in the session's
 * LoginRes, broadcasts "userinit" and redraws. loginInfo is state shared by several methods:
 * showAccountHeader reloads it from UserSession, and loadWalletInfo and the pay-password flow read
 * it later. Converting airdrop coin is a chain of calls: the pay-password popup, a password check
 * that returns a pay token, the transfer request, and then reloadUserInfo.
 */
package com.talreto.activity.me;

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

import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.state.UserSession;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.login.TxLMEActivity;
import com.talreto.activity.login.ZrLMEActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.netBean.homebean.WalletRes;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.PayPasswordPopup;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements PayPasswordPopup.PayPasswordListener so that the popup built in showAccountHeader
 * reports cancel and confirm back through onPayPwdAction.
 */
public class AccountActivity extends MosActivity implements PayPasswordPopup.PayPasswordListener {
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
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.ktbcount)
    TextView ktbcount;
    @BindView(R.id.tixian_ktb_to_ltb)
    TextView tixianKtbToLtb;
    private CoinHistoryAdapter coinAdapter;
    /**
     * The adapter is built over this same list object, so every update clears and refills it in
     * place and then calls notifyDataSetChanged, rather than replacing it.
     */
    ArrayList<WalletRes.CoinBean> coinList = new ArrayList<>();

    private UserChangeReceiver userChangeReceiver;
    /**
     * Created only in the non-zero airdrop branch of showAccountHeader; onViewClicked and
     * onPayPwdAction use it.
     */
    private PayPasswordPopup transferDialog;
    /**
     * Session copy loaded by showAccountHeader. loadWalletInfo writes convertCoin into it and the
     * pay-password flow reads airCoin from it, so showAccountHeader has to run before either of
     * them.
     */
    private LoginRes loginInfo;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_account);
        ButterKnife.bind(this);
        // Runs before any loadWalletInfo call, so loginInfo is already set when a wallet reply
        // writes into it.
        showAccountHeader();
        // Raw JSON of the last successful wallet reply, as stored by loadWalletInfo.
        String walletInfo = CacheManager.get(context, "AccountCache").getAsString("account");

        if (TextUtils.isEmpty(walletInfo)) {
            // With nothing cached, the list starts empty, so the loading message is shown while
            // the first reply is fetched.
            loadWalletInfo(true);
        } else {
            WalletRes res = JsonUtils.fromJson(walletInfo, WalletRes.class);
            if (res == null) {
                loadWalletInfo(true);
            } else {
                // A cached reply that parses is shown at once, and the refresh then runs without a
                // loading message.
                coinList.clear();
                coinList.addAll(res.getList());
                loadWalletInfo(false);
            }
        }
        coinAdapter = new CoinHistoryAdapter(context, coinList);
        list.setAdapter(coinAdapter);

        userChangeReceiver = new UserChangeReceiver();
        // Any "walletinit" broadcast triggers a quiet reload. The receiver stays registered until
        // onDestroy.
        userChangeReceiver.register(context, userChangeReceiver, new String[]{"walletinit",}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String actionName) {
                if (actionName.equals("walletinit")) {
                    loadWalletInfo(false);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate did not get as far as registering.
        if (userChangeReceiver != null)
            userChangeReceiver.unregister(context, userChangeReceiver);
    }

    /**
     * Fetches the wallet. showLoading decides both whether the loading message appears and what
     * the callback is constructed with. Replies that are empty or don't parse are ignored, which
     * leaves the cache, the session and the screen as they were.
     */
    private void loadWalletInfo(boolean showLoading) {
        if (showLoading) {
            showLoadingMessage("获取钱包信息中...");
        }
        NetworkApi.RequestApi.getUserWallet(context, new BaseRequestCallback(AccountActivity.this, showLoading) {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                if (TextUtils.isEmpty(data)) return;
                WalletRes res = JsonUtils.fromJson(data, WalletRes.class);
                if (res == null) return;
                // The raw reply is cached, not the parsed object, so onCreate can parse it the
                // same way on the next visit.
                CacheManager.get(context, "AccountCache").put("account", data);
                // Stored as text. A double joined with "" gives 12.5 -> "12.5" and 3.0 -> "3.0",
                // and showAccountHeader shows that string as-is.
                loginInfo.setConvertCoin(res.getConvertCoin() + "");
                // The session is saved first, because showAccountHeader reloads loginInfo from the
                // session and would otherwise redraw the old convertCoin.
                UserSession.setLoginRes(context, loginInfo);
                // Sent before the view check, so listeners for "userinit" still hear about the new
                // balance even when this screen is already gone.
                sendUserInitBroadcast();

                // The reply can come after the screen is gone (e.g. rotated) and its views unbound.
                if (ktbcount == null) return;
                showAccountHeader();
                // Refilled in place because coinAdapter holds this list object.
                coinList.clear();
                coinList.addAll(res.getList());
                coinAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reloads loginInfo from the session, then shows the airdrop balance and convertCoin. An empty
     * or "0.00" airdrop balance hides the balance label and the convert button and leaves
     * transferDialog as it was.
     */
    private void showAccountHeader() {
        loginInfo = UserSession.getLoginRes(context);
        // A plain string comparison: "0.00" hides the label, but "0" or "0.0" would show "空投币0" or
        // "空投币0.0".
        if (TextUtils.isEmpty(loginInfo.getAirCoin()) || loginInfo.getAirCoin().equals("0.00")) {
            ktbcount.setVisibility(View.INVISIBLE);
            tixianKtbToLtb.setVisibility(View.GONE);
            tixianKtbToLtb.setClickable(false);
        } else {
            ktbcount.setText("空投币" + loginInfo.getAirCoin());
            // A new popup is created on every call that takes this branch, replacing any earlier
            // one.
            transferDialog = new PayPasswordPopup(context);
            transferDialog.setListener(this);
        }
        count.setText(loginInfo.getConvertCoin());
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        // Closed through the application's activity manager instead of calling finish() directly.
        MosApplication.getInstance().getActivityManager().finishActivity(AccountActivity.this);
    }

    @OnClick(R.id.tx_btn)
    public void onTxBtnClicked() {
        // The same activity serves both tx_btn and tixian, told apart by the mode string
        // "zhuanzhang" or "tixian".
        TxLMEActivity.launch(context, "zhuanzhang");
    }

    @OnClick(R.id.zz_btn)
    public void onZzBtnClicked() {
        ZrLMEActivity.launch(context);
    }

    @OnClick(R.id.tixian)
    public void ontixianViewClicked() {
        TxLMEActivity.launch(context, "tixian");
    }

    @OnClick(R.id.tixian_ktb_to_ltb)
    public void onViewClicked() {
        // Reached only through the convert button, which the empty or zero airdrop branch hides
        // and makes unclickable.
        transferDialog.show(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPayPwdAction(View v, int actionId, String pwd) {
        // 0 cancels the dialog, 1 confirms the entered pay password
        switch (actionId) {
            case 0:
                transferDialog.hide();
                return;
            case 1:
                // The popup is hidden before the password is sent, so only the loading message
                // stays on screen during the check.
                transferDialog.hide();
                showLoadingMessage("支付密码校验中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, pwd, new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        LogUtils.log(response);
                        // hideLoading has already run, so a null reply just ends the flow quietly.
                        if (response == null) return;
                        PayTokenBean payTokenBean = JsonUtils.fromJson(response, PayTokenBean.class);
                        // Uses the airdrop balance from the last showAccountHeader call, not a
                        // fresh server value.
                        String airCoin = loginInfo.getAirCoin();
                        if (TextUtils.isEmpty(airCoin)) return;
                        double amount = Double.parseDouble(airCoin);
                        showLoadingMessage("转流通申请中...");
                        // The amount is capped at 800000. For example, airCoin "1200000" sends
                        // "800000", while "350.5" sends "350.5" and "100" sends "100.0", because
                        // the parsed double is turned back into text.
                        NetworkApi.RequestApi.transAirdropToCirculation(context, amount > 800000 ? "800000" : (amount + ""), payTokenBean.getPayTimestamps(), payTokenBean.getPayCertificate(), new BaseRequestCallback(AccountActivity.this) {
                            @Override
                            public void onSuccess(String response) {
                                LogUtils.log(response);
                                hideLoading();
                                ToastUtils.show(context, "转流通成功,等待系统审核");
                                // Refreshes the session so the header shows the airdrop balance
                                // left after the transfer.
                                reloadUserInfo();
                            }
                        });
                    }

                });
        }
    }

    /**
     * Replaces the whole session LoginRes with the server's public user info. It is saved before
     * showAccountHeader because that method reads loginInfo back from the session.
     */
    private void reloadUserInfo() {
        NetworkApi.RequestApi.getUserPublicInfo(context, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) return;
                UserSession.setLoginRes(AccountActivity.this, JsonUtils.fromJson(response, LoginRes.class));
                showAccountHeader();
                sendUserInitBroadcast();
            }
        });
    }

    private void sendUserInitBroadcast() {
        // Tells any receiver registered for "userinit" that the user data in the session has
        // changed.
        this.sendBroadcast(new Intent("userinit"));

    }

    /**
     * Rows use the counthistory_item layout, filling its date, count and title views from one
     * CoinBean each.
     */
    class CoinHistoryAdapter extends CommonAdapter<WalletRes.CoinBean> {
        public CoinHistoryAdapter(Context context, List<WalletRes.CoinBean> datas) {
            super(context, R.layout.counthistory_item, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, WalletRes.CoinBean item, int position) {
            // Delegates to bindCoinItem, which a subclass can override to change how a row is
            // filled.
            bindCoinItem(viewHolder, item, position);
        }

        protected void bindCoinItem(ViewHolder holder, WalletRes.CoinBean bean, int position) {
            holder.setText(R.id.date, bean.getCreateDate());
            // Joined with "" so that whatever getReward returns is shown in its string form.
            holder.setText(R.id.count, bean.getReward() + "");
            holder.setText(R.id.title, bean.getBusiType());
        }
    }
}
