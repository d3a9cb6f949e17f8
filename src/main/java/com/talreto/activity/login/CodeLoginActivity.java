/*
 * Signs a user in with a phone number and an SMS code. The login button is enabled only while both
 * fields hold text, the SMS link starts a 60-second countdown and requests a code, and a
 * successful login stores the parsed response in the user session before moving to the home
 * screen. Any text change in either field re-runs the button check, and a separate link switches
 * to password login.
 */
package com.talreto.activity.login;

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

import com.talreto.R;
import com.talreto.state.UserSession;
import com.talreto.activity.common.WebActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.StringUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.CaptchaCountDownTimer;

public class CodeLoginActivity extends LoginBaseActivity implements TextWatcher {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    @BindView(R.id.obtain_sms)
    TextView obtainSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.xieyi_check)
    TextView xieyiCheck;
    @BindView(R.id.passwrod_login)
    TextView passwrodLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        initViews();
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    /**
     * Makes this activity the click and text listener for the controls, then sets the button state
     * once so it starts disabled while the fields are empty.
     */
    private void initViews() {
        btnLogin.setOnClickListener(this);
        obtainSms.setOnClickListener(this);
        xieyiCheck.setOnClickListener(this);
        passwrodLogin.setOnClickListener(this);
        etAccount.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);
        updateLoginButton();
    }

    /**
     * Example: with the account filled and the code empty, anyEmpty is true, so the button is
     * disabled and shows the login_unenable background; filling both fields enables it.
     */
    private void updateLoginButton() {
        String account = etAccount.getText().toString();
        String code = identifyCode.getText().toString();
        boolean anyEmpty = TextUtils.isEmpty(account) || TextUtils.isEmpty(code);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(!anyEmpty ? R.drawable.login_enable : R.drawable.login_unenable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginWithCode();
                break;
            case R.id.obtain_sms:
                requestSmsCode();
                break;
            case R.id.xieyi_check:
                WebActivity.start(context, "http://www.company.example/news/useragreement.html", "用户协议");
                break;
            case R.id.passwrod_login:
                startActivity(new Intent(this, LoginActivity.class));
                // The password screen is started first, and this screen is then closed through the
                // application's activity manager.
                MosApplication.getInstance().getActivityManager().finishActivity(this);
                break;
        }
    }

    private void requestSmsCode() {
        String phoneNum = etAccount.getText().toString();
        // Only an empty number is rejected here; no format check is done before the request is
        // sent.
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.show(this, "请填写正确的手机号");
            return;
        }
        // The countdown on obtainSms starts before the request is sent and ticks once a second for
        // 60 seconds, whatever the response.
        new CaptchaCountDownTimer(obtainSms, 60000L, 1000L).start();
        NetworkApi.RequestApi.getSmsCode(context, phoneNum, 10, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String jsonStr) {

            }
        });

    }

    private void loginWithCode() {
        String account = etAccount.getText().toString();
        String codeStr = identifyCode.getText().toString();
        // Only the account is checked here and the code is sent as typed; the button is already
        // disabled while either field is empty.
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(this, "账号不能为空");
            return;
        }
        showLoadingMessage("正在区块同步");
        NetworkApi.RequestApi.loginByCode(context, account, codeStr, "", new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String jsonStr) {
                CodeLoginActivity.this.hideLoading();
                // The parsed response is stored in the session before openHomeAndFinish runs.
                LoginRes userRes = JsonUtils.fromJson(jsonStr, LoginRes.class);
                UserSession.setLoginRes(CodeLoginActivity.this, userRes);
                CodeLoginActivity.this.openHomeAndFinish();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateLoginButton();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
