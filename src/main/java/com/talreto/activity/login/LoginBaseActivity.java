/*
 * Shared base for login screens: openHomeAndFinish opens the home screen and finishes the current
 * one, and the base-class hooks are set so the worker thread is on and status bar setup is off.
 */
package com.talreto.activity.login;

import android.view.View;

import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;

public class LoginBaseActivity extends MosActivity {
    // Opens the home screen and closes this login screen
    public void openHomeAndFinish() {
        LMEHomeActivity.launch(context);
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @Override
    protected boolean usesWorkerThread() {
        return true;
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
