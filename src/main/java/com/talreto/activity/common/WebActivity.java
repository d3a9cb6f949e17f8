/*
 * Shows one web page in a WebView under a title bar, taking the url and title from saved state or
 * the launching intent and rebuilding the page in showPage. The page's JavaScript reaches this
 * activity through a bridge object named AndroidFunction, whose call opens a pay-password popup.
 * This activity is the popup's listener: cancelling hides it, and confirming sends the entered
 * password to a check request whose response is logged and parsed. start() launches the screen
 * only for a non-empty url.
 */
package com.talreto.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.WebViewUtils;
import com.talreto.widget.PayPasswordPopup;

public class WebActivity extends MosActivity implements  PayPasswordPopup.PayPasswordListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Created in showPage, so it is null until a page has been set up.
     */
    private PayPasswordPopup payPasswordPopup;
    private String url;
    private String pageTitle;
    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Saved state is read before the intent, with the same "url" and "title" keys that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString("url");
            pageTitle = savedInstanceState.getString("title");
            showPage();
        } else if (intent != null) {
            url = intent.getStringExtra("url");
            pageTitle = intent.getStringExtra("title");
            showPage();
        }
    }

    private void showPage() {
        title.setText(pageTitle);
        setSystemBarCompat();
        webview.setVisibility(View.VISIBLE);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress reaches 100 when the page has finished loading; only then is the
                // loading indicator hidden.
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Page scripts see this object as window.AndroidFunction and can call only its
        // @JavascriptInterface methods.
        webview.addJavascriptInterface(new JsBridge(context), "AndroidFunction");

        // The popup exists before the page loads, so any bridge call from the page finds it ready.
        payPasswordPopup = new PayPasswordPopup(context);
        payPasswordPopup.setListener(this);
        WebViewUtils.loadUrl(url,webview);
    }

   /**
    * Bridge handed to the WebView; its one annotated method is the only entry point for page
    * scripts.
    */
   public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        // The page calls this on a background thread; the popup is shown on the main thread.
        @JavascriptInterface
        public void showToast(String msg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPayPasswordPopup();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys have to match the ones read back in onCreate.
        outState.putString("url", url);
        outState.putString("title", pageTitle);
        super.onSaveInstanceState(outState);
    }

    private void showPayPasswordPopup() {
        payPasswordPopup.show(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPayPwdAction(View v, int action, String psd) {

        switch (action) {
            case 0: // cancel
                payPasswordPopup.hide();
                break;
            case 1: // confirm
                // A null response body is logged and then ignored; otherwise it is parsed into a
                // PayTokenBean.
                NetworkApi.RequestApi.checkUserPayPassword(context, psd, new BaseRequestCallback(this) {
                    @Override
                    public void onSuccess(String result) {
                        LogUtils.log(result);
                        if(result==null){
                            return;
                        }
                        PayTokenBean data = JsonUtils.fromJson(result, PayTokenBean.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        // TextUtils.isEmpty covers both null and "", so start(ctx, "", "Help") returns without
        // launching anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick(R.id.image_back)
    public void onViewClicked() {
        // Closes this screen through the application-wide activity manager.
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from any launched activity closes this screen, whatever the request or result
        // code.
        finish();
    }
}
