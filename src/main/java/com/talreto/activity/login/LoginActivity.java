/*
 * Provides the account-and-password login screen. One TextWatcher is registered on both fields and
 * re-evaluates after each edit whether the login button is enabled. On a successful login request
 * the parsed response is stored in UserSession and the home screen is opened in place of this one.
 * The other two clickable views open registration or switch to code login.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.app.MosApplication;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.ToastUtils;

public class LoginActivity extends LoginBaseActivity implements TextWatcher {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.xieyi_check)
    TextView registerTextView;
    @BindView(R.id.passwrod_login)
    TextView codeLoginTextView;

    @Override
    protected boolean usesWorkerThread() {
        // Overrides the value inherited from LoginBaseActivity, which returns true.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
        // Closes the other activities tracked by the application's manager, leaving only this
        // login screen.
        MosApplication.getInstance().getActivityManager().finishAllExcept(getClass());
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private void initViews() {
        etAccount.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        // Called once at setup so the button starts disabled while both fields are empty, before
        // any text change fires.
        updateLoginButton();
    }

    // Enables the login button only when account and password are both filled in
    private void updateLoginButton() {
        String account = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        boolean anyEmpty = TextUtils.isEmpty(account) || TextUtils.isEmpty(password);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    @Override
    @OnClick({R.id.btn_login, R.id.xieyi_check, R.id.passwrod_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.xieyi_check:
                // Registration is opened on top, so this screen stays below it, whereas switching
                // to code login finishes this screen.
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.passwrod_login:
                startActivity(new Intent(LoginActivity.this, CodeLoginActivity.class));
                MosApplication.getInstance().getActivityManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Rechecks the fields because it is public and can run without the button gate, and shows a
     * toast for the first empty field: the account is checked before the password.
     */
    public void login() {
        String account = etAccount.getText().toString();
        String password = etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(this, "用户名不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show(this, "密码不能为空");
        } else {
            showLoadingMessage("正在区块同步");
            NetworkApi.RequestApi.login(context, account, password, "", new BaseRequestCallback(this) {
                @Override
                public void onSuccess(String response) {
                    // On success the loading is hidden, then the session is stored before
                    // openHomeAndFinish, so the home screen reads the new login data.
                    LoginActivity.this.hideLoading();
                    UserSession.setLoginRes(LoginActivity.this, JsonUtils.fromJson(response, LoginRes.class));
                    LoginActivity.this.openHomeAndFinish();
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Example: the account is "a" and the password is "", so anyEmpty is true and the button is
     * disabled; typing one password character makes the button enabled.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateLoginButton();
    }
}
