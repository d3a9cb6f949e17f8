/*
 * Lets the user type a custom reward amount for a news item and pay it after a pay-password check.
 * The item arrives as JSON under "newid", from saved state or the launch intent, and is parsed
 * into findsBean to show the author's name and avatar. Tapping start opens PayPasswordPopup, whose
 * confirm button reaches onPayPwdAction. That method checks the password, then sends the reward
 * with the returned certificate and timestamp, broadcasts "userupdate" and finishes. The order is
 * fixed: start tap, popup, password check, reward request.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class ZdyDasanActivity extends MosActivity implements PayPasswordPopup.PayPasswordListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.zdy)
    TextView zdy;
    @BindView(R.id.start)
    TextView start;                                                   //立即打赏
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.title)
    TextView title;

    /**
     * Parsed form of newsJson; showUserInfo and the reward request read the name, icon and id from
     * it.
     */
    private FindsBean findsBean;
    /**
     * The raw JSON is kept next to the parsed bean so onSaveInstanceState can store it unchanged
     * under "newid".
     */
    private String newsJson;
    /**
     * Set on each start tap and read later inside the reward callback, so it holds the field's
     * text at the last tap.
     */
    private String rewardAmount;
    private PayPasswordPopup payDialog;                        //支付弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zdyactivity_me_dasan);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Saved state is checked first, so a recreated activity restores from the JSON it saved
        // instead of the launch extra; both use the same "newid" key.
        if (savedInstanceState != null) {
            newsJson = savedInstanceState.getString("newid");
            findsBean = JsonUtils.fromJson(newsJson, FindsBean.class);
            showUserInfo();
        } else if (intent != null) {
            newsJson = intent.getStringExtra("newid");
            findsBean = JsonUtils.fromJson(newsJson, FindsBean.class);
            showUserInfo();
        }

    }


    private void showUserInfo() {
        name.setText(findsBean.getRealName());
        // The same drawable serves as placeholder and error image, so a missing or failing avatar
        // URL shows the default head.
        ImageLoader.load(head, findsBean.getIconUrl(), R.drawable.head_default_2, R.drawable.head_default_2, context);

        // The popup is created once per showUserInfo call with this activity as listener, which
        // routes its buttons to onPayPwdAction.
        payDialog = new PayPasswordPopup(context);
        payDialog.setListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the raw JSON, which onCreate parses again when the activity is recreated.
        outState.putString("newid", newsJson);
        super.onSaveInstanceState(outState);
    }

    /**
     * Serializes the bean to JSON under "newid", the key onCreate reads back.
     */
    public static void launch(Context context, FindsBean findsBean) {
        Intent intent = new Intent(context, ZdyDasanActivity.class);
        intent.putExtra("newid", JsonUtils.toJson(findsBean));
        context.startActivity(intent);
    }


    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        rewardAmount = etAccount.getText().toString();
        // An empty amount returns without opening the popup or showing any message; other text is
        // passed on unchanged.
        if (TextUtils.isEmpty(rewardAmount)) return;
        this.payDialog.show(this);

    }

    @Override
    public void onPayPwdAction(View view, int whichBtn, String password) {
        // Button 0 only hides the popup, button 1 hides it and starts the two chained requests,
        // and any other value does nothing.
        switch (whichBtn) {
            case 0: //取消
                this.payDialog.hide();
                break;
            case 1: //支付
                payDialog.hide();
                showLoadingMessage("支付密码校验中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, password, new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String response) {
                        ZdyDasanActivity.this.hideLoading();
                        LogUtils.log(response);
                        // A null response ends the flow here, after the loading indicator has
                        // already been hidden.
                        if (response == null) {
                            return;
                        }
                        // The token from the password check supplies the certificate and timestamp
                        // for setNewsReward; the item id becomes a string by concatenation with
                        // "".
                        PayTokenBean payToken = JsonUtils.fromJson(response, PayTokenBean.class);
                        ZdyDasanActivity.this.showLoadingMessage("赞赏申请中...");
                        NetworkApi.RequestApi.setNewsReward(ZdyDasanActivity.this.context, ZdyDasanActivity.this.rewardAmount, "" + ZdyDasanActivity.this.findsBean.getId(), payToken.getPayCertificate(), payToken.getPayTimestamps(), new BaseRequestCallback(ZdyDasanActivity.this, false) {
                            @Override
                            public void onSuccess(String response) {
                                LogUtils.log(response);
                                ZdyDasanActivity.this.hideLoading();
                                ToastUtils.show(ZdyDasanActivity.this.context, "赞赏成功");
                                // The broadcast is sent before finishing so receivers for
                                // "userupdate" can refresh.
                                ZdyDasanActivity.this.notifyUserUpdate();
                                MosApplication.getInstance().getActivityManager().finishActivity(ZdyDasanActivity.this);
                            }
                        });
                    }
                });

                break;
        }
    }

    /**
     * Sends a broadcast with only the action "userupdate" set and no extras.
     */
    private void notifyUserUpdate() {
        Intent intent = new Intent();
        intent.setAction("userupdate");
        sendBroadcast(intent);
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
}
