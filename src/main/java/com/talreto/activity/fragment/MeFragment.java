/*
 * Shows the stored user's profile header (avatar, nickname, loyalty icon and level) and sends taps
 * on the profile rows to other screens. loadData draws from UserSession first, then registers a
 * UserChangeReceiver. A "userinit" broadcast redraws from the stored session, while "userupdate"
 * fetches public info, saves it into UserSession and then redraws. The receiver is unregistered
 * only in onDestroy, which can come after the views are unbound, so refreshView checks them first.
 */
package com.talreto.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.Receiver.UserChangeReceiver;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.login.MyCircleActivity;
import com.talreto.activity.me.AccountListActivity;
import com.talreto.activity.me.InvitationActivity;
import com.talreto.activity.me.JCActivity;
import com.talreto.activity.me.SettingsActivity;
import com.talreto.activity.me.VersionActivity;
import com.talreto.activity.report.ReportActivity;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;

public class MeFragment extends MosFragment {

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.lme_count)
    TextView lmeCount;
    @BindView(R.id.lme_zjfs)
    ImageView lmeZJFSView;
    @BindView(R.id.lme_hydj)
    TextView lmehydjView;
    @BindView(R.id.lme_djname)
    TextView lmedjnameView;
    @BindView(R.id.me_account)
    LinearLayout meAccountLL;
    @BindView(R.id.me_jc)
    LinearLayout meJcLL;
    /**
     * Created in loadData and unregistered in onDestroy. It stays null if loadData never ran,
     * which is why onDestroy checks it.
     */
    private UserChangeReceiver receiver;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            receiver.unregister(context, receiver);
    }

    @Override
    protected void loadData() {
        refreshView();

        receiver = new UserChangeReceiver();
        // The action strings registered here must match those compared in onAction; any other
        // action is ignored.
        receiver.register(context, receiver, new String[]{"userinit", "userupdate"}, new UserChangeReceiver.ActionListener() {
            @Override
            public void onAction(String action) {
                if (action.equals("userinit")) {
                    refreshView();
                } else if (action.equals("userupdate")) {
                    NetworkApi.RequestApi.getUserPublicInfo(context, new BaseRequestCallback(MeFragment.this) {
                        @Override
                        public void onSuccess(String json) {
                            // The saved session is replaced before redrawing, because refreshView
                            // reads only from UserSession and not from this reply.
                            LoginRes res = JsonUtils.fromJson(json, LoginRes.class);
                            UserSession.setLoginRes(context, res);
                            refreshView();
                        }
                    });
                }
            }
        });
    }

    private void refreshView() {
        LoginRes res = UserSession.getLoginRes(context);
        // With no stored session, every header view keeps whatever the layout or the last redraw
        // set.
        if (res == null) return;
        String mobile = res.getMobile();
        // unbind sets the views to null, so the updates below are skipped once the views are
        // unbound.
        if (head == null) return;
        // Hides the account and guessing rows only for a mobile value equal to this exact string.
        meAccountLL.setVisibility("11000000000".equals(mobile) ? View.GONE : View.VISIBLE);
        // The guessing row copies the account row's visibility, so the two are hidden or shown
        // together.
        meJcLL.setVisibility(meAccountLL.getVisibility());

        ImageLoader.load(head, res.getHeadImage(), R.drawable.head_default, R.drawable.head_default, context);
        name.setText(res.getNickName());
        // INVISIBLE keeps the icon's space in the layout, so the header does not shift for users
        // whose flag is not "1".
        lmeZJFSView.setVisibility("1".equals(res.getLoyalFlag()) ? View.VISIBLE : View.INVISIBLE);
        LevelInfo levelInfo = getLevelInfo(res.getUserLevel());
        lmehydjView.setText(levelInfo.levelCode);
        lmedjnameView.setText(levelInfo.levelName);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {


    }

    /**
     * Handles the nine rows wired in MeFragment_ViewBinding; each case starts one screen with this
     * fragment's context.
     */
    @OnClick({R.id.me_account, R.id.me_jc, R.id.me_circle, R.id.me_safe, R.id.me_version, R.id.me_more, R.id.me_publish, R.id.me_invit, R.id.me_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.me_invit:
                InvitationActivity.start(context);
                break;
            case R.id.me_account:
                AccountListActivity.start(context);
                break;
            case R.id.me_jc:
                JCActivity.start(context);
                break;
            case R.id.me_circle:
                MyCircleActivity.start(context);
                break;
            case R.id.me_publish:
                // Publish and collection both open ReportActivity and differ only in the mode
                // string passed.
                ReportActivity.start(context, "mepublish");
                break;
            case R.id.me_collection:
                ReportActivity.start(context, "mecollection");
                break;
            case R.id.me_safe:
                WebActivity.start(context, "http://www.appsite.example/news/security.html", "安全保障");
                break;
            case R.id.me_version:
                VersionActivity.start(context);
                break;
            case R.id.me_more:
                SettingsActivity.start(context);
                break;
        }
    }


    /**
     * Maps a level string to a display code and name. For example, "3" gives V3, while null, empty
     * or anything other than "1" to "10" (such as "11" or "03") falls back to V1.
     */
    protected LevelInfo getLevelInfo(String levelCode) {
        if (TextUtils.isEmpty(levelCode)) {
            return new LevelInfo("V1", "界者");
        }
        if ("1".equals(levelCode)) {
            return new LevelInfo("V1", "界者");
        } else if ("2".equals(levelCode)) {
            return new LevelInfo("V2", "界师");
        } else if ("3".equals(levelCode)) {
            return new LevelInfo("V3", "界灵");
        } else if ("4".equals(levelCode)) {
            return new LevelInfo("V4", "界师");
        } else if ("5".equals(levelCode)) {
            return new LevelInfo("V5", "界王");
        } else if ("6".equals(levelCode)) {
            return new LevelInfo("V6", "界皇");
        } else if ("7".equals(levelCode)) {
            return new LevelInfo("V7", "界宗");
        } else if ("8".equals(levelCode)) {
            return new LevelInfo("V8", "界尊");
        } else if ("9".equals(levelCode)) {
            return new LevelInfo("V9", "界圣");
        } else if ("10".equals(levelCode)) {
            return new LevelInfo("V10", "界帝");
        }
        return new LevelInfo("V1", "界者");
    }

    /**
     * Pair of display strings for the level badge; refreshView writes them into lmehydjView and
     * lmedjnameView.
     */
    class LevelInfo {
        public LevelInfo(String levelCode, String levelName) {
            this.levelCode = levelCode;
            this.levelName = levelName;
        }

        public String levelCode;
        public String levelName;
    }
}
