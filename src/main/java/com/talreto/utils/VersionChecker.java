/*
 * check reads the installed versionName, sends it with checkAppVersion and passes every callback
 * stage on to the caller's callback. Only onSuccess adds work: it parses the reply and may show
 * the update dialog before passing the result on.
 */
package com.talreto.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.talreto.activity.common.MosActivity;
import com.talreto.netBean.ApkModel;
import com.talreto.network.NetworkApi;
import com.talreto.network.RequestCallback;
import com.talreto.network.okgo.request.base.Request;
import com.talreto.widget.TipDialog;

/**
 * Asks the server for the current app version. When the reply (an ApkModel) names another
 * version with a download url, the user is offered to open that url.
 */
public class VersionChecker {

    private MosActivity activity;

    public VersionChecker(MosActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the activity's loadingMessage while checking; callback gets every call of the request.
     */
    public void check(final RequestCallback callback) {
        String versionName;
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no version name known, any reply carrying a non-empty name counts as a
            // different version.
            versionName = "";
        }
        // Copied to a final local so the anonymous callback can read it.
        final String currentVersion = versionName;
        activity.showLoadingMessage(activity.loadingMessage);
        NetworkApi.RequestApi.checkAppVersion(activity, currentVersion, new RequestCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                callback.onStart(request);
            }

            @Override
            public void onSuccess(String result) {
                ApkModel apk = JsonUtils.fromJson(result, ApkModel.class);
                // Plain text inequality, not an ordering: current "1.2.0" with reply name "1.3.0"
                // and a url offers the update; reply "1.2.0" or an empty url offers nothing;
                // malformed JSON gives a null apk and no dialog.
                if (apk != null && !StringUtils.isEmpty(apk.url) && !currentVersion.equals(apk.name)) {
                    offerUpdate(apk);
                }
                // Passed on whether or not a dialog was offered, and after it was offered.
                callback.onSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    private void offerUpdate(final ApkModel apk) {
        TipDialog.showTwoButtonDialog(activity, new String[]{"版本更新", "发现新版本" + apk.name + "，是否下载？", "下载", "取消"},
                new TipDialog.TipDialogListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        // Hands the download url to whatever app handles ACTION_VIEW for it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk.url)));
                    }
                }).show();
    }
}
