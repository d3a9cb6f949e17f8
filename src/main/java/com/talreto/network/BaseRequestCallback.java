/*
 * Base callback that ties a request to either an activity or a fragment. On finish or on error it
 * hides that screen's loading indicator; on error it also shows the message as a toast. After
 * either one, it drops its reference to the screen. Subclasses supply onSuccess.
 */
package com.talreto.network;

import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.MosFragment;
import com.talreto.network.okgo.request.base.Request;
import com.talreto.utils.ToastUtils;

/**
 * 抽象请求回调
 * 处理Activity销毁之后引起的空指针、内存泄漏
 */
public abstract class BaseRequestCallback implements RequestCallback {

    private MosActivity activity;
    private MosFragment fragment;

    private boolean showLoading = true;

    public BaseRequestCallback(MosActivity activity) {

        this.activity = activity;
    }

    public BaseRequestCallback(MosActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    public BaseRequestCallback(MosFragment fragment) {
        this.fragment = fragment;
    }

    public BaseRequestCallback(MosFragment fragment, boolean showLoading) {
        this.fragment = fragment;
        this.showLoading = showLoading;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }


    /**
     * Nulls both fields so the callback no longer holds the screen. After this, onFinish and
     * onError find both fields null and do nothing, so only the first of them to run hides loading
     * or shows a toast.
     */
    private void clearReferences() {
        try {
            if (activity != null) {
                this.activity = null;
            }
            if (fragment != null) {
                this.fragment = null;
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onFinish() {
        // Any NullPointerException in this block is caught and ignored, so a screen that is gone
        // mid-call does not end the callback with an exception.
        try {
            // The activity is checked first; each constructor sets only one of the two fields, so
            // at most one branch applies.
            if (activity != null) {
                activity.hideLoading();
            } else if (fragment != null) {
                fragment.dismissLoading();
            }
            clearReferences();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onError(String msg) {
        try {
            if (activity != null) {
                activity.hideLoading();

                ToastUtils.show(activity, msg);
            } else if (fragment != null) {
                fragment.dismissLoading();

                // The fragment branch gets the toast's context from fragment.getContext().
                ToastUtils.show(fragment.getContext(), msg);
            }
            clearReferences();
        } catch (NullPointerException e) {
        }
    }
}
