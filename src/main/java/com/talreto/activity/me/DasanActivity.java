/*
 * Lets the user tip the author of a FindsBean item. The item arrives as JSON in the "newid" extra
 * and is parsed by showUserInfo, which also shows the name and avatar and builds the pay password
 * popup. A preset tap sets payAmount, and the start button opens the popup. A confirmed password
 * runs two chained requests: checkUserPayPassword returns a pay token whose certificate and
 * timestamp are passed to setNewsReward. On success the screen broadcasts "userupdate" and closes;
 * a custom amount is handed to ZdyDasanActivity instead.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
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
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.PayPasswordPopup;

/**
 * 描述:打赏
 */
public class DasanActivity extends MosActivity implements PayPasswordPopup.PayPasswordListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.dasan1)
    TextView dasan1;
    @BindView(R.id.dasan2)
    TextView dasan2;
    @BindView(R.id.dasan3)
    TextView dasan3;
    @BindView(R.id.dasan4)
    TextView dasan4;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;

    /**
     * Holds only 100, 1000 or 2000 after a preset tap, and is sent to setNewsReward as a decimal
     * string.
     */
    private int payAmount;//支付金额
    /**
     * Holds the FindsBean JSON from the "newid" extra, which showUserInfo parses into detail.
     */
    private String newsJson;
    private FindsBean detail;
    private PayPasswordPopup payDialog;



    /**
     * The item travels as JSON so it can be saved and restored as a plain string.
     */
    public static void start(Context context, FindsBean findsBean) {
        Intent intent = new Intent(context, DasanActivity.class);
        intent.putExtra("newid", JsonUtils.toJson(findsBean));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_dasan);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Saved state comes before the intent; both paths call showUserInfo, so detail and
        // payDialog exist before any tap.
        if (savedInstanceState != null) {
            newsJson = savedInstanceState.getString("newid");
            showUserInfo();
        } else if (intent != null) {
            newsJson = intent.getStringExtra("newid");
            showUserInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The raw JSON is saved rather than detail, so a restore reparses it the same way a launch
        // does.
        outState.putString("newid", newsJson);
        super.onSaveInstanceState(outState);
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

    @Override
    public void onClick(View v) {

    }

    /**
     * Parses newsJson into detail, fills in the name and avatar, and creates the pay password popup.
     * Click handlers rely on both detail and payDialog.
     */
    private void showUserInfo() {
        detail = JsonUtils.fromJson(newsJson, FindsBean.class);
        name.setText(detail.getRealName());
        ImageLoader.load(head, detail.getIconUrl(), R.drawable.head_default_2, R.drawable.head_default_2, context);
        payDialog = new PayPasswordPopup(context);
        payDialog.setListener(this);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.dasan1)
    public void onDasan1Clicked() {
        // The presets act as a single choice: the tapped one is selected and the other two are
        // cleared. dasan4 is left alone because it opens another screen.
        dasan1.setSelected(true);
        dasan2.setSelected(false);
        dasan3.setSelected(false);
        payAmount = 100;
    }

    @OnClick(R.id.dasan2)
    public void onDasan2Clicked() {
        dasan1.setSelected(false);
        dasan2.setSelected(true);
        dasan3.setSelected(false);
        payAmount = 1000;
    }

    @OnClick(R.id.dasan3)
    public void onDasan3Clicked() {
        dasan1.setSelected(false);
        dasan2.setSelected(false);
        dasan3.setSelected(true);
        payAmount = 2000;
    }

    @OnClick(R.id.dasan4)
    public void onDasan4Clicked() {
        // The parsed item, not the JSON, is handed to the custom-amount screen.
        ZdyDasanActivity.launch(context,detail);
    }

    @OnClick(R.id.start)
    public void onViewClicked() {
        // With no preset chosen there is no amount, and the popup does not open.
        if (payAmount == 0) return;
        payDialog.show(this);
    }


    @Override
    public void onPayPwdAction(View view, int action, String pwd) {
        // Action codes come from PayPasswordPopup; any value other than 0 or 1 is ignored.
        switch (action) {
            case 0: // dismissed
                payDialog.hide();
                break;
            case 1: // password confirmed
                payDialog.hide();
                // The loading message stays up until the first callback hides it.
                showLoadingMessage("支付验证中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, pwd, new BaseRequestCallback(DasanActivity.this) {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        LogUtils.log(result);
                        // A null body ends the chain after the loading message is hidden, so no
                        // reward is sent.
                        if (result == null) return;
                        PayTokenBean tokenBean = JsonUtils.fromJson(result, PayTokenBean.class);
                        showLoadingMessage("赞赏中...");
                        // The reward request starts only inside the password check's success
                        // callback, so it carries that check's certificate and timestamp; with a
                        // payAmount of 1000 the amount is sent as "1000".
                        NetworkApi.RequestApi.setNewsReward(context, payAmount + "", detail.getId() +"",tokenBean.getPayCertificate(),tokenBean.getPayTimestamps(), new BaseRequestCallback(DasanActivity.this) {
                            @Override
                            public void onSuccess(String result) {
                                hideLoading();
                                ToastUtils.show(context,"赞赏成功");
                                LogUtils.log(result);
                                notifyUserUpdate();
                                MosApplication.getInstance().getActivityManager().finishActivity(DasanActivity.this);
                            }
                        });
                    }
                });
                break;
        }
    }

    private void notifyUserUpdate() {
        // Sent as an implicit broadcast with action "userupdate" and no extras.
        sendBroadcast(new Intent("userupdate"));
    }
}
