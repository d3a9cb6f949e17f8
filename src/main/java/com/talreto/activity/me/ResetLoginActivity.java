/*
 * Login-password variant of the reset screen. It keeps ResetPayActivity's form, checks and SMS
 * countdown, and swaps only the title, the SMS code type and the request sent on submit.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;

import com.talreto.network.NetworkApi;
import com.talreto.network.RequestCallback;

/**
 * Resets the login password: the pay-password reset screen with resetPassword as its request.
 */
public class ResetLoginActivity extends ResetPayActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetLoginActivity.class));
    }

    @Override
    protected String screenTitle() {
        return "重置登录密码";
    }

    @Override
    protected int smsType() {
        return 16;
    }

    @Override
    protected void reset(String newPassword, String mobile, String smsCode, RequestCallback callback) {
        // Reached from the parent's submit only after mobile, code and new password are all
        // non-empty.
        NetworkApi.RequestApi.resetPassword(context, newPassword, mobile, smsCode, callback);
    }
}
