/*
 * Shows the user's invitation code, the remaining invite count, a reward line and a downloadable
 * image, and lets the user copy a share message. onCreate first fills the views from the JSON
 * reply stored under "InviteCache"/"invite" when that parses. In every branch it also calls
 * loadInvitation. The network reply overwrites both the cache and the views. invitationBean is
 * shared between these two paths, and the copy handler reads the code back from the `yqm` view
 * rather than from the bean.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.InvitationBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;

public class InvitationActivity extends MosActivity {

    /**
     * Holds the most recently parsed reply, from the cache at first and from the network once a
     * reply parses. The views are filled from this object.
     */
    private InvitationBean invitationBean;

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yqm)
    TextView yqm;
    @BindView(R.id.fz)
    TextView fz;
    @BindView(R.id.syyqcs)
    TextView syyqcs;
    @BindView(R.id.yqzcs)
    TextView yqzcs;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.download)
    ImageView download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_invitation);
        ButterKnife.bind(this);

        // The cached reply is shown straight away, but every path still calls loadInvitation,
        // which refreshes from the network.
        String info = CacheManager.get(context, "InviteCache").getAsString("invite");
        // With no cached reply, the views keep their layout defaults until the network answer
        // arrives.
        if(TextUtils.isEmpty(info)) {
            loadInvitation();
            return;
        }
        invitationBean = JsonUtils.fromJson(info, InvitationBean.class);
        // Cached text that fails to parse is treated like an empty cache. Only the network request
        // is made.
        if (invitationBean == null) {
            loadInvitation();
            return;
        }
        // The request goes out before the cached values are written to the views. The cached
        // values are visible meanwhile, and a successful reply replaces them.
        loadInvitation();
        yqm.setText(invitationBean.getInvitationCode());
        syyqcs.setText("剩余邀请次数" + invitationBean.getUserTimes() +"次");
        reward.setText("邀请好友您获得20界力,好友获得100界力");
        // The copy button's background is set to invite_copy only on this cached path. onFzClicked
        // later switches it to light_gray2.
        fz.setBackgroundColor(getResources().getColor(R.color.invite_copy));

        ImageLoader.load(download, invitationBean.getDownloadLoadUrl());
    }

    private void loadInvitation() {
        NetworkApi.RequestApi.getInvitationCode(context, new BaseRequestCallback(InvitationActivity.this, false) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                // An empty reply changes nothing: the cache and the views keep their previous
                // content.
                if(TextUtils.isEmpty(result))
                    return;
                // The raw reply is cached before parsing. A reply that does not parse still
                // replaces the cache, and the next onCreate then takes the network-only branch.
                CacheManager.get(context, "InviteCache").put("invite", result);
                invitationBean = JsonUtils.fromJson(result, InvitationBean.class);
                if (invitationBean == null) {
                    return;
                }
                // A space is appended to the code, and the copy message reads it back through
                // yqm.getText(). A code "AB12" is copied as "AB12 " followed by the message's own
                // two spaces.
                yqm.setText(invitationBean.getInvitationCode() + " ");
                syyqcs.setText("剩余邀请次数" + invitationBean.getUserTimes() +"次");
                reward.setText("邀请好友您获得20界力,好友获得100界力");

                ImageLoader.load(download, invitationBean.getDownloadLoadUrl());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        // Finishing goes through the application's activity manager instead of calling finish()
        // directly.
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.fz)
    public void onFzClicked() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.
                CLIPBOARD_SERVICE);
        // The message uses whatever yqm shows at tap time. Before any data has loaded, that is the
        // layout's default text.
        cmb.setText("币阅，一个价值共享，生态共享平台，快来加入一起共创区块链生态 我的邀请码是" + yqm.getText() + "  app下载http://www.app-download.example/app/");
        fz.setText("已复制");
        fz.setBackgroundColor(getResources().getColor(R.color.light_gray2));
        // Disabling the button makes copying one-shot for this activity instance. A fresh start
        // re-enables it.
        fz.setEnabled(false);
    }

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
    public void onClick(View v) {

    }
}
