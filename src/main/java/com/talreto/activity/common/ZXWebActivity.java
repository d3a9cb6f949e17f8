/*
 * Shows one news item, passed as a JSON-serialized FindsBean, in a WebView with a bar for praise,
 * comment, share and dasan. The JSON arrives in the intent or saved state under the "newId" key.
 * showNews parses it into the news field, fills in the counts and loads its H5 page, and the click
 * handlers then read and update that same object. Praise and comment actions call the network API
 * and change the screen only from their success callbacks, and a posted comment reloads the page.
 * The notComment flag picks which of two mutually exclusive bottom panels shows first.
 */
package com.talreto.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.me.DasanActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.utils.WebViewUtils;

public class ZXWebActivity extends MosActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.comment_report)
    TextView commentReport;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.praise)
    TextView praise;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.dasan)
    TextView dasan;
    @BindView(R.id.ll_notcomment)
    LinearLayout llNotcomment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Holds the whole serialized FindsBean, not just an id, and is the only source the news field
     * is rebuilt from.
     */
    private String newsJson;
    private FindsBean news;
    /**
     * Kept so that a successful comment can reload the same page.
     */
    private String h5Url;
    /**
     * True means the comment input panel starts hidden; showNews passes its negation to
     * showCommentPanel.
     */
    private boolean notComment;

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
        setContentView(R.layout.activity_zxweb);
        ButterKnife.bind(this);
        // The loading message stays until the WebChromeClient sees progress reach 100.
        showLoadingMessage("获取资讯中...");
        title.setText("资讯详情");
        Intent intent = getIntent();
        if (savedInstanceState != null) {
            newsJson = savedInstanceState.getString("newId");
            notComment = savedInstanceState.getBoolean("notcomment");
            showNews();
        } else if (intent != null) {
            newsJson = intent.getStringExtra("newId");
            // When the extra is absent this defaults to true, which hides the comment panel.
            notComment = intent.getBooleanExtra("notcomment", true);
            showNews();
        }

        // the dasan button is hidden for this account
        String mobile = UserSession.getLoginRes(context).getMobile();
        if ("11000000000".equals(mobile)) {
            dasan.setVisibility(View.GONE);
        } else {
            dasan.setVisibility(View.VISIBLE);
        }
    }

    private void showNews() {
        // If parsing gives null, no counts are filled in and no page is loaded.
        news = JsonUtils.fromJson(newsJson, FindsBean.class);
        if (news == null) {
            return;
        }
        // Appending "" makes a String, so setText(CharSequence) is called rather than
        // setText(int), which would treat the count as a resource id.
        praise.setText(news.getCollectNum() + "");
        // A concern value of 1 selects the praise view; any other value leaves it unselected.
        praise.setSelected(news.getIsConcern() == 1);
        comment.setText(news.getMsgsNum() + "");
        h5Url = news.getH5ShowUrl();
        loadWebPage(h5Url);
        showCommentPanel(!notComment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("newId", newsJson);
        outState.putBoolean("notcomment", notComment);
        super.onSaveInstanceState(outState);
    }

    private void loadWebPage(String webUrl) {
        // The clients are set again on every call, including the reload after a comment is posted.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        WebViewUtils.loadUrl(webUrl,webview);
    }

    public static void start(Context context, FindsBean news, boolean notcomment) {
        Intent intent = new Intent(context, ZXWebActivity.class);
        // news has to be non-null. An empty H5 url returns without launching.
        if (TextUtils.isEmpty(news.getH5ShowUrl())) {
            return;
        }
        intent.putExtra("newId", JsonUtils.toJson(news));
        intent.putExtra("notcomment", notcomment);
        context.startActivity(intent);
    }

    public static void start(Context context, FindsBean news) {
        // The short form opens with the comment panel hidden.
        start(context, news, true);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.comment_report)
    public void onCommentReportClicked() {
        String commentText = etComment.getText().toString();
        // Empty input shows a prompt and sends nothing.
        if (TextUtils.isEmpty(commentText)) {
            ToastUtils.show(context, "说点什么呗");
            return;
        }
        // The soft keyboard is hidden before the request is sent.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etComment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The numeric id is sent as a string. On success the input is cleared, a toast is shown
        // and h5Url is reloaded.
        NetworkApi.RequestApi.setNewsMsg(context, "" + news.getId(), commentText, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                etComment.setText("");
                ToastUtils.show(ZXWebActivity.this.context, "评论成功");
                loadWebPage(h5Url);
            }
        });
    }

    @OnClick(R.id.share)
    public void onShareClicked() {
        //分享
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        // The shared text is the share URL, then one space, then the title.
        textIntent.putExtra(Intent.EXTRA_TEXT, news.getH5ShareUrl() + " " + news.getTitle());
        startActivity(Intent.createChooser(textIntent, "分享"));
    }

    @OnClick(R.id.praise)
    public void onPraiseClicked() {
        // A concern of 0 sends a concern request and any other value cancels. Counts change only
        // locally, on success. Example: collectNum 5 and concern 0 become concern 1 and count 6,
        // with praise showing "6" and selected.
        if (news.getIsConcern() == 0) {
            NetworkApi.RequestApi.setNewsConcern(context, "" + news.getId(), new BaseRequestCallback(this) {
                @Override
                public void onSuccess(String result) {
                    news.setIsConcern(1);
                    int collectNum = news.getCollectNum() + 1;
                    praise.setText(collectNum + "");
                    news.setCollectNum(news.getCollectNum() + 1);

                    praise.setText(news.getCollectNum() + "");
                    praise.setSelected(news.getIsConcern() == 1);
                }
            });
        } else {
            NetworkApi.RequestApi.cancelNewsConcern(context, "" + news.getId(), new BaseRequestCallback(this) {
                @Override
                public void onSuccess(String result) {
                    news.setIsConcern(0);
                    // Example: concern 1 and count 6 become concern 0 and count 5, shown
                    // unselected.
                    news.setCollectNum(news.getCollectNum() - 1);

                    praise.setText(news.getCollectNum() + "");
                    praise.setSelected(news.getIsConcern() == 1);
                }
            });
        }
    }

    @OnClick(R.id.comment)
    public void onCommentClicked() {
        // Only opens the input panel; nothing in this class closes it again.
        showCommentPanel(true);
    }

    private void showCommentPanel(boolean show) {
        // The two panels never show together: true shows llComment and hides llNotcomment.
        llNotcomment.setVisibility(show ? View.GONE : View.VISIBLE);
        llComment.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.dasan)
    public void onDasanClicked() {
        // Opens DasanActivity with the current news object.
        DasanActivity.start(context, news);
    }

}
