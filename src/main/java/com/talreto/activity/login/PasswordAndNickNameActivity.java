/*
 * A form that sets a nickname and a password after registration. A TextWatcher keeps the submit
 * button enabled only while both fields have text. Submitting checks the fields again and sends
 * them with setPassword. On success it stores the returned LoginRes in UserSession and opens
 * PayPasswordActivity without finishing this screen. The passwrod_login view closes the screen
 * through the application's activity manager.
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
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.StringUtils;
import com.talreto.utils.ToastUtils;

public class PasswordAndNickNameActivity extends MosActivity implements TextWatcher {
    /**
     * etAccount holds the nickname and identifyCode holds the password, as
     * submitNickNameAndPassword reads them.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.identify_code)
    EditText identifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.passwrod_login)
    TextView passwrodLogin;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_password);
        initViews();
    }

    private void initViews() {
        passwrodLogin.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        etAccount.addTextChangedListener(this);
        identifyCode.addTextChangedListener(this);
        // Called once here so the button starts disabled while both fields are empty, before any
        // text change fires.
        updateSubmitButton();
    }

    // Enables the submit button only when both fields are filled in
    private void updateSubmitButton() {
        String nickName = etAccount.getText().toString();
        String password = identifyCode.getText().toString();
        // anyEmpty is true when either field is empty, and in that case the button is disabled.
        boolean anyEmpty = TextUtils.isEmpty(nickName) || TextUtils.isEmpty(password);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                submitNickNameAndPassword();
                break;
            case R.id.passwrod_login:
                // This closes the screen through the application's activity manager rather than
                // calling finish directly.
                MosApplication.getInstance().getActivityManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    private void submitNickNameAndPassword() {
        String nickName = etAccount.getText().toString();
        String password = identifyCode.getText().toString();

        // The fields are checked again at submit time with StringUtils. The first empty one shows
        // its toast and no request is sent.
        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.show(this, "昵称不能为空");
            return;
        }

        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(this, "密码不能为空");
            return;
        }

        // The loading message is hidden only inside onSuccess below.
        showLoadingMessage("昵称密码修改中...");

        NetworkApi.RequestApi.setPassword(context, nickName, password,
                new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String data) {
                        PasswordAndNickNameActivity.this.hideLoading();
                        ToastUtils.show(PasswordAndNickNameActivity.this.context, "设置成功");
                        // The reply is parsed as a LoginRes and saved in the session before the
                        // next screen starts.
                        LoginRes loginRes = JsonUtils.fromJson(data, LoginRes.class);
                        UserSession.setLoginRes(PasswordAndNickNameActivity.this, loginRes);
                        PasswordAndNickNameActivity.this.startActivity(new Intent(PasswordAndNickNameActivity.this.context, PayPasswordActivity.class));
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
        // Runs after every edit in either field, so the button follows the latest text.
        updateSubmitButton();
    }
}
