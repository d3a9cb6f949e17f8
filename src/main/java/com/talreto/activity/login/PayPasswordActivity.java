/*
 * A form for choosing a pay password that is entered twice. A TextWatcher enables the submit
 * button only while both entries have text. Submitting requires the entries to match and sends
 * only the first one with setPayPassword. On success it stores the returned LoginRes in
 * UserSession and opens LMEHomeActivity. The passwrod_login view closes the screen through the
 * application's activity manager.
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

public class PayPasswordActivity extends MosActivity implements TextWatcher {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_account_again)
    EditText etAccountAgain;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.passwrod_login)
    TextView passwrodLogin;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        initViews();
    }

    private void initViews() {
        passwrodLogin.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        etAccount.addTextChangedListener(this);
        etAccountAgain.addTextChangedListener(this);
        // Called once here so the button matches the empty fields before any edit happens.
        updateSubmitButton();
    }

    // Enables the submit button only when both fields are filled in
    private void updateSubmitButton() {
        String payPassword = etAccount.getText().toString();
        String payPasswordAgain = etAccountAgain.getText().toString();
        // anyEmpty is true when either entry is empty, and in that case the button is disabled.
        boolean anyEmpty = TextUtils.isEmpty(payPassword) || TextUtils.isEmpty(payPasswordAgain);
        btnLogin.setEnabled(!anyEmpty);
        btnLogin.setBackgroundResource(anyEmpty ? R.drawable.login_unenable : R.drawable.login_enable);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        // Unlike PasswordAndNickNameActivity, this screen returns true here.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                submitPayPassword();
                break;
            case R.id.passwrod_login:
                // Closes this screen through the application's activity manager.
                MosApplication.getInstance().getActivityManager().finishActivity(this);
                break;
            default:
                break;
        }
    }

    private void submitPayPassword() {
        // etAccount holds the first pay password entry and etAccountAgain the repeated one.
        String payPassword = etAccount.getText().toString();
        String payPasswordAgain = etAccountAgain.getText().toString();

        if (StringUtils.isEmpty(payPassword)) {
            ToastUtils.show(this, "支付密码不能为空");
            return;
        }
        // The repeat must be non-empty and equal to the first entry. For example, "1234" against
        // "1243" shows the mismatch toast and sends nothing.
        if (StringUtils.isEmpty(payPasswordAgain) || !payPasswordAgain.equals(payPassword)) {
            ToastUtils.show(this, "两次支付密码不相同");
            return;
        }
        // The loading indicator is cleared only on success, inside the callback.
        showLoadingMessage("支付密码修改中...");
        // Only the first entry is sent, because the repeat has already been proven equal to it.
        NetworkApi.RequestApi.setPayPassword(context, payPassword,
                new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(final String data) {
                        PayPasswordActivity.this.hideLoading();
                        ToastUtils.show(PayPasswordActivity.this.context, "修改成功");
                        // The reply replaces the session's LoginRes before the home screen opens.
                        LoginRes loginRes = JsonUtils.fromJson(data, LoginRes.class);
                        UserSession.setLoginRes(PayPasswordActivity.this, loginRes);
                        PayPasswordActivity.this.startActivity(new Intent(PayPasswordActivity.this.context, LMEHomeActivity.class));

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
        // Fires after each change to either entry.
        updateSubmitButton();
    }
}
