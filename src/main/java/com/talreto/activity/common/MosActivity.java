/*
 * Base class for the app's screens. onCreate registers the activity with the application's
 * activity manager and, when a subclass asks for them, starts a background HandlerThread and
 * colours the status bar. setContentView binds ButterKnife views, and onDestroy undoes each of
 * these steps. A loading dialog and toast helpers are shared with subclasses, which must supply
 * onClick.
 */
package com.talreto.activity.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talreto.app.MosApplication;
import com.talreto.utils.ToastUtils;

public abstract class MosActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Same object as this, set in onCreate; it is null before that.
     */
    protected Context context;
    /**
     * Text of the loading dialog; showLoadingMessage sets it, VersionChecker shows it.
     */
    public String loadingMessage;

    /**
     * Reused only while showing; once dismissed, the next showLoadingMessage builds a new dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only through the layout-id setContentView override below, hence the null check in
     * onDestroy.
     */
    protected Unbinder unbinder;

    /**
     * Both stay null unless usesWorkerThread returns true.
     */
    protected Looper looper;
    protected Handler messageHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        MosApplication.getInstance().getActivityManager().activityCreated(this);
        if (usesWorkerThread()) {
            // The current time in the name tells apart the threads of several open screens.
            HandlerThread thread = new HandlerThread("activity[" + System.currentTimeMillis() + "]");
            thread.start();
            // HandlerThread.getLooper waits until the started thread has its looper, so
            // messageHandler gets a live looper.
            looper = thread.getLooper();
            messageHandler = new Handler(looper);
        }
        if (shouldSetupStatusBar()) {
            setSystemBarCompat();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views must exist before
        // ButterKnife looks them up.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (looper != null) {
            // Looper.quit drops messages still queued, so posted work not yet run is discarded
            // when the screen is destroyed.
            looper.quit();
        }
        messageHandler = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        MosApplication.getInstance().getActivityManager().activityDestroyed(this);
    }

    /**
     * Whether this screen gets a background thread (looper and messageHandler).
     */
    protected boolean usesWorkerThread() {
        return false;
    }

    /**
     * Whether onCreate colours the status bar through setSystemBarCompat.
     */
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    /**
     * Status bar colour; 0 leaves it transparent with the content drawn beneath it.
     */
    protected @ColorRes int getStatusBarColorRes() {
        return 0;
    }

    protected void setSystemBarCompat() {
        // Below Lollipop the status bar is left unchanged, because Window.setStatusBarColor needs
        // API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            int colorRes = getStatusBarColorRes();
            if (colorRes == 0) {
                // With no colour, these flags lay the content out under the status bar and the
                // transparent colour lets it show through.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
            }
        }
    }

    /**
     * Shows the loading dialog with the given text; if it is already showing, only the text
     * changes.
     */
    public void showLoadingMessage(String text) {
        loadingMessage = text;
        // Example: showLoadingMessage("A") then showLoadingMessage("B") keeps one dialog and
        // changes its text to "B".
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(text);
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touches outside do not dismiss it; setCancelable is not changed, so the Dialog
            // default lets back still cancel it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(text);
            progressDialog.show();
        }
    }

    public void hideLoading() {
        // When no dialog is showing, this does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }
}
