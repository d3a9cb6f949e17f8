/*
 * A single screen that performs either an LME withdrawal to a wallet address or a transfer to a
 * phone number. The mode comes from the "tixian" extra and is kept across recreation through the
 * same key. An operationType equal to "tixian" selects the withdrawal title, labels, toasts and
 * request; any other value, including null, selects the transfer. The flow matches the coin send
 * screen: both fields must be filled, a summary dialog leads to the pay-password popup, and the
 * password check yields the certificate for the final request. On success the screen broadcasts a
 * wallet refresh and finishes.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.PasswordDialog;
import com.talreto.widget.PayPasswordPopup;

/**
 * LME 转出
 * <p>
 */

public class TxLMEActivity extends MosActivity implements TextWatcher, PayPasswordPopup.PayPasswordListener, PasswordDialog.PasswordListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_tx)
    ImageView imageTx;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.line_account)
    View lineAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.line_identify)
    View lineIdentify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.account_tip)
    TextView accountTip;
    @BindView(R.id.pwd_tip)
    TextView pwdTip;

    private PasswordDialog transferDialog;
    private PayPasswordPopup verifyDialog;

    /**
     * Compared with "tixian" in the texts, the empty-field toast and the request branch, so one
     * string decides all of them.
     */
    private String operationType;

    /**
     * Read from the login session in onCreate and shown in the confirm dialog.
     */
    private String mobile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx_lme);
        ButterKnife.bind(this);
        // Runs before the mode is known, so the button state is set up even if the texts keep
        // their layout defaults.
        initViews();
        mobile = UserSession.getLoginRes(context).getMobile();

        Intent intent = getIntent();
        // Saved state takes precedence over the intent. With neither, showOperationTexts is not
        // called and the title and hints keep their layout defaults.
        if (savedInstanceState != null) {
            operationType = savedInstanceState.getString("tixian");
            showOperationTexts();
        } else if (intent != null) {
            operationType = intent.getStringExtra("tixian");
            showOperationTexts();
        }
    }

    private void showOperationTexts() {
        // Each of the three views applies the same test on its own. For example, "tixian" gives
        // the withdrawal title, the wallet-address label and the address hint, while null gives
        // the transfer title, the payee label and the phone hint.
        title.setText("tixian".equals(operationType) ? "LME提现" : "LME转账");
        accountTip.setText("tixian".equals(operationType) ? "钱包地址" : "收款账号");
        etAccount.setHint("tixian".equals(operationType) ? "请输入钱包地址" : "请输入手机号码");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved even when null; restoring a null value gives the transfer texts.
        outState.putString("tixian", operationType);
        super.onSaveInstanceState(outState);
    }

    /**
     * launch(ctx, "tixian") opens the withdrawal mode; any other string opens the transfer mode.
     */
    public static void launch(Context context, String tixian) {
        Intent i = new Intent(context, TxLMEActivity.class);
        i.putExtra("tixian", tixian);
        context.startActivity(i);
    }

    /**
     * Wires the two dialogs with this activity as their listener, watches both fields, and sets
     * the initial button state.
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

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Re-evaluates the button after each edit in either watched field.
        updateSubmitButton();
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    /**
     * Enabled only when both the account text and the amount text from etPwd are non-empty.
     */
    private void updateSubmitButton() {
        final String account = this.etAccount.getText().toString();
        final String amount = this.etPwd.getText().toString();

        boolean anyEmpty = TextUtils.isEmpty(account) || TextUtils.isEmpty(amount);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    public void showTransferDialog() {

        final String account = this.etAccount.getText().toString();
        final String amount = this.etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            // The missing-account toast names a wallet address in withdrawal mode and a phone
            // number otherwise.
            ToastUtils.show(this, "tixian".equals(operationType) ? "钱包地址不能为空" : "收款手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(this, "转账金额不能为空");
            return;
        }
        // operationType is passed in the slot where the coin screen passes its coin name.
        transferDialog.show(this, operationType, account, mobile, amount);
    }

    @OnClick({R.id.image_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                MosApplication.getInstance().getActivityManager().finishActivity(TxLMEActivity.this);
                break;
            case R.id.btn_login:
                showTransferDialog();
                break;
        }
    }

    /**
     * Index 0 closes the summary; index 1 closes it and opens the pay-password popup.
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

    @Override
    public void onClick(View view) {

    }

    /**
     * On confirm, pwd holds the pay password. The password check returns the certificate and
     * timestamp that the withdrawal or transfer request must carry.
     */
    @Override
    public void onPayPwdAction(View view, int action, String pwd) {

        // Action 0 hides the popup; action 1 hides it and starts the request chain; other values
        // do nothing.
        switch (action) {
            case 0:
                verifyDialog.hide();
                break;
            case 1:
                verifyDialog.hide();

                // Captured as finals at confirm time for use inside the asynchronous callbacks.
                final String account = this.etAccount.getText().toString();
                final String amount = this.etPwd.getText().toString();

                // Read from the session and used only by the withdrawal request.
                final String userId = UserSession.getExtraInfo(context);

                showLoadingMessage("密码校验中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, pwd, new BaseRequestCallback(this) {

                    @Override
                    public void onSuccess(String result) {
                        LogUtils.log(result);
                        // A null response ends the chain before any withdrawal or transfer is
                        // sent.
                        if (result == null) return;

                        PayTokenBean tokenBean = JsonUtils.fromJson(result, PayTokenBean.class);

                        // The mode is read from the field when the response arrives, not when the
                        // password was confirmed.
                        if ("tixian".equals(operationType)) {
                            showLoadingMessage("提现申请中...");
                            // The withdrawal carries the session user id, the amount, the wallet
                            // address and the certificate pair from the check.
                            NetworkApi.RequestApi.getUserWithdrawalsApply(context, userId, amount, account, tokenBean.getPayCertificate(), tokenBean.getPayTimestamps(), new BaseRequestCallback(TxLMEActivity.this) {

                                @Override
                                public void onSuccess(String result) {
                                    hideLoading();
                                    ToastUtils.show(context, "提现成功,等待系统审核");
                                    LogUtils.log(result);
                                    sendWalletRefreshBroadcast();
                                    MosApplication.getInstance().getActivityManager().finishActivity(TxLMEActivity.this);
                                }
                            });
                        } else {
                            showLoadingMessage("转账申请中...");
                            // The transfer carries the amount, the fixed "10", the payee account
                            // and the certificate pair.
                            NetworkApi.RequestApi.transferAccountsCirculation(context, amount, "10", account, tokenBean.getPayCertificate(), tokenBean.getPayTimestamps(), new BaseRequestCallback(TxLMEActivity.this) {

                                @Override
                                public void onSuccess(String result) {
                                    // On success both branches hide the loader, show their toast,
                                    // broadcast the refresh and finish, in that order.
                                    hideLoading();
                                    ToastUtils.show(context, "转账成功,等待系统审核");
                                    LogUtils.log(result);
                                    sendWalletRefreshBroadcast();
                                    MosApplication.getInstance().getActivityManager().finishActivity(TxLMEActivity.this);
                                }
                            });
                        }
                    }
                });
                break;
        }
    }

    private void sendWalletRefreshBroadcast() {
        sendBroadcast(new Intent("walletinit"));
    }
}
