/*
 * A form with an amount and a source address. The btn_login button runs transferIn, which checks
 * both fields, shows the loading dialog and sends transCirculationInto. On success it hides the
 * dialog, toasts, tells other screens by broadcast and closes.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;

/**
 * LME 转入: moves an amount of LME in from the given wallet address (transCirculationInto).
 */
public class ZrLMEActivity extends MosActivity {

    private EditText etAccount;
    private EditText etAddress;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ZrLMEActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zr_lme);
        etAccount = (EditText) findViewById(R.id.et_account);
        etAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_login:
                transferIn();
                break;
        }
    }

    private void transferIn() {
        // Both fields are taken as typed, without trimming, so a value of only spaces passes the
        // empty checks and is sent.
        String amount = etAccount.getText().toString();
        String address = etAddress.getText().toString();
        // The amount is checked before the address, so with both empty only the amount message
        // appears.
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(this, "转入数量不能为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(this, "钱包地址不能为空");
            return;
        }
        // The dialog is hidden only in onSuccess below.
        showLoadingMessage("转入申请中...");
        // The amount goes to the server as the entered string; it is not parsed or range-checked
        // here.
        NetworkApi.RequestApi.transCirculationInto(context, amount, address, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                LogUtils.log(result);
                ToastUtils.show(context, "转入申请成功,等待系统审核");
                // Tells the wallet screens to reload their balances.
                sendBroadcast(new Intent("walletinit"));
                // The screen closes only after success, so the form stays filled if no success
                // arrives.
                finish();
            }
        });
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
