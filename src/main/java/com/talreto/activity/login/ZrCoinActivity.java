/*
 * Opens with a wallet parsed from its intent extra, titles the screen with the coin name, and
 * shows the deposit address. The fz button copies that address and relabels itself.
 */
package com.talreto.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.netBean.homebean.WalletListRes;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.ToastUtils;

/**
 * Bringing a coin in: shows the wallet's deposit address (inWalletAddres) with a copy button. The
 * wallet arrives as JSON under "walletSimple", as for TxCoinActivity.
 */
public class ZrCoinActivity extends MosActivity {

    private TextView address;
    private TextView fz;

    public static void launch(Context context, WalletListRes.WalletSimple walletSimple) {
        Intent i = new Intent(context, ZrCoinActivity.class);
        // The wallet is sent as a JSON string, and onCreate parses it back with the same
        // JsonUtils.
        i.putExtra("walletSimple", JsonUtils.toJson(walletSimple));
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zr_coin);
        WalletListRes.WalletSimple wallet = JsonUtils.fromJson(getIntent().getStringExtra("walletSimple"), WalletListRes.WalletSimple.class);
        // A missing or unparsable extra shows an error toast and closes the screen before any view
        // is filled.
        if (wallet == null) {
            ToastUtils.show(context, "数据异常，请联系管理员");
            finish();
            return;
        }
        ((TextView) findViewById(R.id.title)).setText(wallet.getCoinName() + "转入");
        address = (TextView) findViewById(R.id.address);
        address.setText(wallet.getInWalletAddres());
        fz = (TextView) findViewById(R.id.fz);
        fz.setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.fz:
                // This is the android.text ClipboardManager; its setText puts the address on the
                // clipboard as plain text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(address.getText());
                // The label keeps showing that the address was copied until the screen is opened
                // again.
                fz.setText("已复制");
                break;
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
