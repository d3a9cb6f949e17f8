/*
 * Resets a password from a mobile number, an SMS code and a new password. onCreate wires the back,
 * send-code and submit views to onClick. Sending a code starts a countdown on the send view and
 * requests a code of type smsType(). Submitting checks the three fields and passes them to reset,
 * which a subclass replaces along with screenTitle and smsType. On success the screen shows a
 * toast and closes.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.network.RequestCallback;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.CaptchaCountDownTimer;

/**
 * Resets the pay password with the mobile number, an SMS code and the new password.
 * ResetLoginActivity reuses this screen for the login password.
 */
public class ResetPayActivity extends MosActivity {

    private EditText etAccount;
    private EditText identifyCode;
    private EditText etPwd;
    private TextView obtainSms;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPayActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ((TextView) findViewById(R.id.title)).setText(screenTitle());
        etAccount = (EditText) findViewById(R.id.et_account);
        identifyCode = (EditText) findViewById(R.id.identify_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        obtainSms = (TextView) findViewById(R.id.obtain_sms);
        obtainSms.setOnClickListener(this);
        findViewById(R.id.image_back).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    protected String screenTitle() {
        return "重置支付密码";
    }

    /**
     * smsType of the code this reset asks for: each reset has its own (16 login password, 17 pay
     * password), and the server accepts a code only for the reset it was sent for.
     */
    protected int smsType() {
        return 17;
    }

    protected void reset(String newPassword, String mobile, String smsCode, RequestCallback callback) {
        NetworkApi.RequestApi.resetPayPassword(context, newPassword, mobile, smsCode, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.obtain_sms:
                sendSmsCode();
                break;
            case R.id.btn_login:
                submit();
                break;
        }
    }

    /**
     * Only checks that the number is non-empty; any other text is sent as typed.
     */
    private void sendSmsCode() {
        String mobile = etAccount.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "请填写正确的手机号");
            return;
        }
        // The countdown is started before the request is made: 60000 ms in 1000 ms steps, which is
        // 60 ticks on the obtainSms view.
        new CaptchaCountDownTimer(obtainSms, 60000L, 1000L).start();
        // Success needs no handling here, because the user types the sent code into identifyCode.
        NetworkApi.RequestApi.getSmsCode(context, mobile, smsType(), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    /**
     * Reads all three fields, then checks mobile, code and password in that order. It stops at the
     * first empty one with that field's own toast, so an empty code together with an empty
     * password reports only the code.
     */
    private void submit() {
        String mobile = etAccount.getText().toString();
        String smsCode = identifyCode.getText().toString();
        String newPassword = etPwd.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.show(this, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.show(this, "新密码不能为空");
            return;
        }
        // In this class, loading is hidden only in onSuccess, and that path then closes the
        // screen.
        showLoadingMessage("密码重置中...");
        // reset is the overridable request: resetPayPassword here, resetPassword in
        // ResetLoginActivity. Its argument order is new password, mobile, code.
        reset(newPassword, mobile, smsCode, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                ToastUtils.show(context, "重置成功");
                finish();
            }
        });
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
