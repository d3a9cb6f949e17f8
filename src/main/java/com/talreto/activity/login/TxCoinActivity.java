/*
 * A send screen for one coin of one wallet, where the user enters a recipient address and an
 * amount. The wallet arrives as JSON under the "walletSimple" key, put there by launch, and is
 * written back to the instance state so a recreated screen can parse it again; with no wallet the
 * screen shows a toast and closes. The submit button is enabled only while both fields hold text.
 * Submitting opens the PasswordDialog summary, its confirm opens the PayPasswordPopup, and that
 * popup's confirm chains a pay-password check into the transfer request. When the transfer
 * succeeds, the screen broadcasts a wallet refresh and finishes.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.netBean.homebean.WalletListRes;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.PasswordDialog;
import com.talreto.widget.PayPasswordPopup;

public class TxCoinActivity extends MosActivity implements TextWatcher, PayPasswordPopup.PayPasswordListener, PasswordDialog.PasswordListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private PasswordDialog transferDialog;
    private PayPasswordPopup verifyDialog;


    /**
     * Parsed in onCreate from the saved state or the intent, so it is non-null for the rest of the
     * screen's life. Its coin name feeds the title, the confirm dialog and the transfer request.
     */
    WalletListRes.WalletSimple wallet;
    /**
     * Read from the login session at the end of onCreate and shown in the confirm dialog.
     */
    private String mobile;
    /**
     * Also read from the login session, and placed into the transfer memo.
     */
    private String nickName;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same key launch uses, so onCreate can parse a restore and a fresh
        // start the same way.
        if (wallet != null) {
            outState.putString("walletSimple", JsonUtils.toJson(wallet));
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_lme);
        ButterKnife.bind(this);

        // Saved state wins over the intent. If a saved bundle lacks the key, the intent is not
        // consulted, and wallet stays null.
        if (savedInstanceState != null) {
            String walletJson = savedInstanceState.getString("walletSimple");
            if (!TextUtils.isEmpty(walletJson)) {
                wallet = JsonUtils.fromJson(walletJson, WalletListRes.WalletSimple.class);
            }
        } else {
            if (getIntent() != null) {
                String walletJson = getIntent().getStringExtra("walletSimple");
                if (!TextUtils.isEmpty(walletJson)) {
                    wallet = JsonUtils.fromJson(walletJson, WalletListRes.WalletSimple.class);
                }
            }
        }
        // Reached when the JSON was absent or empty. The return skips initViews and the session
        // reads, so the views are never wired.
        if (wallet == null) {
            ToastUtils.show(context, "数据异常，请联系管理员");
            finish();
            return;
        }
        title.setText(wallet.getCoinName() + "转出");
        initViews();

        // The session result is dereferenced directly, with no null check.
        LoginRes res = UserSession.getLoginRes(context);
        nickName = res.getNickName();
        mobile = res.getMobile();
    }

    /**
     * Passing a null wallet omits the extra, which makes onCreate show its toast and finish at
     * once.
     */
    public static void launch(Context context, WalletListRes.WalletSimple walletSimple) {
        Intent i = new Intent(context, TxCoinActivity.class);
        if (walletSimple != null) {
            i.putExtra("walletSimple", JsonUtils.toJson(walletSimple));
        }
        context.startActivity(i);
    }

    /**
     * Creates both dialogs once per screen and registers this activity as the listener of each.
     * The final call sets the button state before any typing, so empty fields start out disabled.
     */
    private void initViews() {
        transferDialog = new PasswordDialog(context);
        transferDialog.setListener(this);

        verifyDialog = new PayPasswordPopup(context);
        verifyDialog.setListener(this);

        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);

        updateSubmitButton();
    }

    /**
     * The amount is taken from etPwd. The button colour and enabled flag always change together.
     */
    private void updateSubmitButton() {

        final String account = this.etAccount.getText().toString();
        final String amount = this.etPwd.getText().toString();

        // Only zero length counts as empty, so a field holding a single space enables the button.
        boolean anyEmpty = TextUtils.isEmpty(account) || TextUtils.isEmpty(amount);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after each edit in either field, because this activity watches both.
        updateSubmitButton();
    }

    /**
     * Checks the fields again even though the button is disabled when either is empty. The first
     * check that fails shows its toast and returns, so at most one toast appears.
     */
    public void showTransferDialog() {

        final String account = this.etAccount.getText().toString();
        final String amount = this.etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "钱包地址不能为空");
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(this, "转账金额不能为空");
            return;
        }

        transferDialog.show(this, wallet.getCoinName(), account, mobile, amount);
    }

    /**
     * The back arrow finishes through the application's activity manager. The submit button starts
     * the confirm step.
     */
    @OnClick({R.id.image_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                MosApplication.getInstance().getActivityManager().finishActivity(TxCoinActivity.this);
                break;
            case R.id.btn_login:
                showTransferDialog();
                break;
        }
    }

    /**
     * Index 0 closes the summary; index 1 closes it and opens the pay-password popup; any other
     * index does nothing.
     */
    @Override
    public void onVerifyResult(View view, int index) {
        switch (index) {
            case 0:
                transferDialog.dismiss();
                break;
            case 1:
                transferDialog.dismiss();
                verifyDialog.show(this);
                break;
        }
    }

    /**
     * On confirm (action == 1), pwd holds the entered pay password. Two requests are chained: the
     * password check returns a certificate and timestamp that the transfer call must carry.
     */
    @Override
    public void onPayPwdAction(View view, int action, String pwd) {
        // Action 0 only hides the popup. Any action other than 0 or 1 is ignored.
        switch (action) {
            case 0:
                verifyDialog.hide();
                break;

            case 1:
                verifyDialog.hide();

                // The fields are read again at confirm time and captured as finals, so the
                // requests use the values present when the password was entered.
                final String account = this.etAccount.getText().toString();
                final String amount = this.etPwd.getText().toString();

                UserSession.getExtraInfo(context);

                // This message is replaced at the second request, and the loading indicator is
                // hidden in the transfer's onSuccess at the end of the chain.
                showLoadingMessage("密码校验中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, pwd, new BaseRequestCallback(this) {

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.log(result);
                        // A null response ends the chain here, and no transfer is sent.
                        if (result == null) return;

                        // The certificate and timestamps from this response are passed straight
                        // into walletTransfer.
                        PayTokenBean tokenBean = JsonUtils.fromJson(result, PayTokenBean.class);

                        showLoadingMessage("转账申请中...");
                        // The memo wraps nickName in fixed text, so a nickName of "Ann" gives the
                        // prefix, then "Ann", then the suffix.
                        NetworkApi.RequestApi.walletTransfer(context, account, wallet.getCoinName(), amount, "来自" + nickName + "转账", tokenBean.getPayCertificate(), tokenBean.getPayTimestamps(), new BaseRequestCallback(TxCoinActivity.this) {

                            @Override
                            public void onSuccess(String result) {
                                hideLoading();
                                // Order on success: hide the loader, show a toast, broadcast the
                                // refresh, then finish.
                                ToastUtils.show(context, "转账成功");
                                LogUtils.log(result);
                                sendWalletRefreshBroadcast();
                                MosApplication.getInstance().getActivityManager().finishActivity(TxCoinActivity.this);
                            }
                        });
                    }
                });
                break;
        }
    }

    // Tells the wallet screens to reload their balances.
    private void sendWalletRefreshBroadcast() {
        sendBroadcast(new Intent("walletinit"));
    }

    /**
     * Left empty; clicks reach onViewClicked through the bindings instead.
     */
    @Override
    public void onClick(View view) {

    }
}
