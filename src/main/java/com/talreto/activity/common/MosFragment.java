/*
 * Base fragment that inflates a layout chosen by the subclass, binds it with ButterKnife and calls
 * the subclass's loadData at most once per created view, and only after the view exists and the
 * fragment counts as visible. Both setUserVisibleHint and onHiddenChanged write the shared
 * visibleToUser flag and then call onShow or onHide, and onShow is what retries loading. A
 * subclass that returns true from useLooper gets a background HandlerThread whose messages reach
 * onBackgroundMessage, while uiHandler passes messages to onUiMessage. A spinner dialog helper
 * covers loading feedback.
 */
package com.talreto.activity.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MosFragment extends Fragment {

    /**
     * Set from getContext() in onCreate and null before that; onCreateView and showLoading both
     * depend on it.
     */
    protected Context context;
    private boolean viewCreated;
    private boolean visibleToUser;
    /**
     * Guards thread creation in onCreate; onDestroy sets it back so that a later onCreate builds a
     * fresh thread.
     */
    private boolean looperNeedsInit = true;
    /**
     * True while loadData has not yet run for the current view; cleared just before loadData and
     * set again in onCreateView.
     */
    private boolean dataPending = true;

    private ProgressDialog progressDialog;
    protected LayoutInflater layoutInflater;
    protected Unbinder unbinder;


    protected Looper looper;

    protected LooperHandler messageHandler;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment,
     * normally the main thread.
     */
    protected Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MosFragment.this.onUiMessage(msg);
        }
    };

    public final class LooperHandler extends Handler {
        private LooperHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            MosFragment.this.onBackgroundMessage(msg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useLooper is read only here, so an override has to give its answer before onCreate runs.
        if (looperNeedsInit && useLooper()) {
            looperNeedsInit = false;
            HandlerThread thread = new HandlerThread("fragment[" + System.currentTimeMillis() + "]");
            thread.start();
            looper = thread.getLooper();
            messageHandler = new LooperHandler(looper);
        }
        context = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (looper != null) {
            // quit() stops the thread without running messages still queued, so background work
            // posted late is dropped.
            looper.quit();
        }
        messageHandler = null;
        looperNeedsInit = true;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        dataPending = true;
        // Inflates with no parent, using the context saved in onCreate rather than the passed
        // inflater.
        View v = View.inflate(context, getLayoutResId(), null);
        unbinder = ButterKnife.bind(this, v);
        initViews(v, savedInstanceState);
        // Both flags have to be true before loadDataIfNeeded. visibleToUser is forced true here
        // even if an earlier hint said hidden, so a first view creation always loads.
        viewCreated = true;
        visibleToUser = true;
        loadDataIfNeeded();
        refreshView();
        return v;
    }

    protected abstract @LayoutRes int getLayoutResId();

    protected abstract void initViews(View view, @Nullable Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // After super, getUserVisibleHint() returns the new value. If the view doesn't exist yet,
        // onShow loads nothing, and loading waits for onCreateView.
        if (getUserVisibleHint()) {
            visibleToUser = true;
            onShow();
        } else {
            visibleToUser = false;
            onHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visibleToUser = true;
            onShow();
        } else {
            visibleToUser = false;
            onHide();
        }
        refreshView();
    }

    protected void onShow() {
        loadDataIfNeeded();
    }

    protected void onHide() {
    }

    protected void loadDataIfNeeded() {
        // Example: the view exists, the fragment is visible and dataPending is true, so loadData
        // runs and the flag clears; a later onShow then does nothing until a new view resets
        // dataPending.
        if (viewCreated && visibleToUser) {
            if (dataPending) {
                dataPending = false;
                loadData();
            }
        }
    }

    //override your load data logics here
    protected abstract void loadData();

    protected boolean useLooper() {
        return false;
    }

    private void refreshView() {

    }

    public void onBackgroundMessage(Message msg) {

    }

    public void onUiMessage(Message msg) {

    }

    /**
     * show loading dialog with the given text
     *
     * @param text loading text
     */
    public void showLoading(String text) {
        // Only one dialog at a time; a call while one is showing returns early and keeps the first
        // text.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        } else {
            progressDialog = new ProgressDialog(context);
            // The window feature is requested before show(), because it can't be changed once the
            // dialog's content is set.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(text);
            progressDialog.show();
        }
    }

    /**
     * dismiss loading dialog
     */
    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
