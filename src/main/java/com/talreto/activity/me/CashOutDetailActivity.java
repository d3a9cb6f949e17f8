/*
 * Shows the cash-out detail layout and binds its views. The back arrow closes the screen through
 * the application's activity manager, and the address, count and start views each send clicks to
 * their own handler.
 */
package com.talreto.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;

public class CashOutDetailActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_txrz)
    ImageView imageTxrz;
    @BindView(R.id.tx_address)
    TextView txAddress;
    @BindView(R.id.tx_count)
    TextView txCount;
    @BindView(R.id.start)
    TextView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_cash_out_detail);
        // Binding must follow setContentView because the views are looked up in the content that
        // was just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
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

    /**
     * Each of these handlers is the target of a debounced listener set by
     * CashOutDetailActivity_ViewBinding.
     */
    @OnClick(R.id.tx_address)
    public void onTxAddressClicked() {
    }

    @OnClick(R.id.tx_count)
    public void onTxCountClicked() {
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
    }
}
