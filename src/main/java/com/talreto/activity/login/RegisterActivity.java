/*
 * Registration screen that takes an account, an SMS code and an optional etYqm value. The
 * TextWatcher enables the register button only while the account and the code both have text. The
 * obtain_sms view starts a 60-second countdown on itself and requests a code. A successful
 * register call stores the returned LoginRes and opens PasswordAndNickNameActivity, which leads on
 * to PayPasswordActivity. Other taps open the user agreement page or close the screen.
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
import butterknife.ButterKnife;

import com.talreto.R;
import com.talreto.state.UserSession;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.WebActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.StringUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.CaptchaCountDownTimer;

public class RegisterActivity extends MosActivity implements TextWatcher {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    /**
     * Read only in register and passed to the server as is, even when it is empty.
     */
    @BindView(R.id.et_yqm)
    EditText etYqm;
    @BindView(R.id.obtain_sms)
    TextView obtainSms;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.passwrod_login)
    TextView passwrodLogin;
    @BindView(R.id.xieyi_check)
    TextView xieyi_check;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binds the views here, before initViews attaches listeners to them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        passwrodLogin.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        // This activity handles every click itself, and onClick dispatches on the view id.
        obtainSms.setOnClickListener(this);
        etAccount.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);
        xieyi_check.setOnClickListener(this);
        updateRegisterButton();
    }

    // Enables the register button only when both fields are filled in
    private void updateRegisterButton() {
        String account = etAccount.getText().toString();
        String code = identifyCode.getText().toString();
        // anyEmpty is true when the account or the code is empty. etYqm plays no part in enabling
        // the button.
        boolean anyEmpty = TextUtils.isEmpty(account) || TextUtils.isEmpty(code);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                register();
                break;
            case R.id.obtain_sms:
                requestSmsCode();
                break;
            case R.id.passwrod_login:
                MosApplication.getInstance().getActivityManager().finishActivity(this);
                break;
            case R.id.xieyi_check:
                openUserAgreement();
                break;
            default:
                break;
        }
    }

    private void openUserAgreement() {
        WebActivity.start(context, "http://www.app.example/news/useragreement.html", "用户协议");
    }

    private void requestSmsCode() {
        String phoneNumber = etAccount.getText().toString();

        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtils.show(this, "请填写正确的手机号");
            return;
        }
        // The countdown runs on the obtain_sms view for 60 000 ms with a tick every 1000 ms, and
        // it starts before the request is sent. The 15 is passed to getSmsCode as it stands.
        new CaptchaCountDownTimer(obtainSms, 60 * 1000L, 1000L).start();
        NetworkApi.RequestApi.getSmsCode(context, phoneNumber, 15,
                new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String data) {

                    }
                });
    }

    private void register() {
        String account = etAccount.getText().toString();
        String code = identifyCode.getText().toString();
        String yqm = etYqm.getText().toString();
        // Each empty field shows its own toast and stops the request. etYqm is not checked.
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(this, "账号不能为空");
            return;
        }

        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(this, "验证码错误");
            return;
        }

        showLoadingMessage("用户注册中...");

        // The fourth argument is always an empty string from this screen.
        NetworkApi.RequestApi.register(context, account, code, "", yqm,
                new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String data) {
                        RegisterActivity.this.hideLoading();
                        ToastUtils.show(RegisterActivity.this.context, "注册成功");
                        // The reply is parsed and saved in the session before the nickname and
                        // password screen opens.
                        LoginRes loginRes = JsonUtils.fromJson(data, LoginRes.class);
                        UserSession.setLoginRes(RegisterActivity.this, loginRes);
                        RegisterActivity.this.startActivity(new Intent(RegisterActivity.this.context, PasswordAndNickNameActivity.class));
                    }
                });
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateRegisterButton();
    }
}
