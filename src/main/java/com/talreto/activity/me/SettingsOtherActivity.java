/*
 * A plain settings screen whose bound text rows each start one action: the user agreement page,
 * logout, or the pay-password and login-password screens. The back image finishes it through the
 * app's activity manager, and clicks reach the @OnClick methods through the view binding.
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
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.LoginActivity;
import com.talreto.app.MosApplication;
import com.talreto.state.UserSession;
import com.talreto.utils.CacheManager;

public class SettingsOtherActivity extends MosActivity {


    @BindView(R.id.image_back)
    ImageView    imageBack;
    @BindView(R.id.title)
    TextView     title;
    /**
     * line is bound as a plain View with no click handler.
     */
    @BindView(R.id.line)
    View         line;
    @BindView(R.id.me_publish)
    TextView     mePublish;
    @BindView(R.id.me_safe)
    TextView     meSafe;
    @BindView(R.id.paypassword)
    TextView     paypassword;
    @BindView(R.id.loginpassword)
    TextView     loginpassword;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_other_settings);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }
    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.me_publish)
    public void onMePublishClicked() {
        // Opens the user agreement page in WebActivity under the title "用户协议".
        WebActivity.start(context, "http://www.mobile-wallet.example/news/useragreement.html","用户协议");
    }
    @OnClick(R.id.me_safe)
    public void onMeSafeClicked() {
        // Logs out: the session is cleared, then the cache, then the login screen opens; this
        // activity is not finished here.
        UserSession.clearSession(context);
        CacheManager.clear(context);
        LoginActivity.launch(context);
    }

    @OnClick(R.id.paypassword)
    public void onPaypasswordClicked() {
        ResetPayActivity.start(context);
    }

    @OnClick(R.id.loginpassword)
    public void onLoginpasswordClicked() {
        ResetLoginActivity.start(context);
    }

    /**
     * The three hooks below tell MosActivity to skip status bar setup, use no worker thread and
     * use colour resource 0.
     */
    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }
}
