/*
 * Shows the signed-in user's profile (head image, nickname, sex, real name, verified mark) and
 * lets the user edit the head image, nickname and sex before saving them to the server. Edits from
 * the nickname dialog, the sex list and the ImagePicker callbacks only change the views and set
 * hasChanges. Nothing is sent until the user leaves by the back key or back image and confirms the
 * save prompt. Saving first uploads a newly picked head image, if there is one, and passes its
 * returned URL to setUserPublicInfo; otherwise it resends the stored head image. A successful save
 * replaces the stored session, broadcasts "userinit" and finishes the activity.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.WebActivity;
import com.talreto.activity.common.image.ImagePicker;
import com.talreto.activity.login.LoginActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PictureRes;
import com.talreto.netBean.loginNetBean.LoginRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.state.UserSession;
import com.talreto.utils.CacheManager;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.TipDialog;
import com.talreto.widget.dialog.InputDialog;
import com.talreto.widget.dialog.ListDialog;

import java.util.List;

/**
 * 个人设置
 */
public class SettingsActivity extends MosActivity implements ImagePicker.ImagePickListener {


    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView  title;
    @BindView(R.id.me_head)
    ImageView meHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.ll_nickname)
    LinearLayout llNickname;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.idcard_name)
    TextView     idcardName;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.ll_paypassword)
    LinearLayout llPaypassword;
    @BindView(R.id.ll_loginpassword)
    LinearLayout llLoginpassword;
    @BindView(R.id.ll_yhxy)
    LinearLayout llYhxy;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.sex_name)
    TextView     sexName;
    @BindView(R.id.check)
    ImageView    check;
    /**
     * Path that ImagePicker stores through setSelectedImagePath and reads back through
     * getSelectedImagePath; nothing else in this class uses it.
     */
    private String selectedImagePath = null;

    /**
     * Session user loaded by showUserInfo; it stays null when no login is stored, and the views
     * then keep their layout defaults.
     */
    private LoginRes loginUser;
    /**
     * Local path of a newly taken or picked head image; when it is non-empty, saving uploads this
     * file before sending the profile.
     */
    private String   headImagePath;
    /**
     * Parsed upload response; its image URL is the head image that the profile request sends.
     */
    PictureRes uploadedPicture;
    /**
     * Set by every nickname, sex or head image edit and never cleared here; it decides whether
     * leaving shows the save prompt or finishes at once.
     */
    private boolean hasChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_settings);
        ButterKnife.bind(this);
        // Views must be bound before showUserInfo writes into them.
        showUserInfo();
    }

    private void showUserInfo() {
        loginUser = UserSession.getLoginRes(context);
        if (loginUser ==null){
            return;
        }
        String phone = loginUser.getMobile();
        // The pay-password row is hidden only when the mobile equals this one fixed string; any
        // other value, including null, shows it.
        llPaypassword.setVisibility("11000000000".equals(phone)?View.GONE:View.VISIBLE);
        ImageLoader.load(meHead, loginUser.getHeadImage());
        nickName.setText(loginUser.getNickName());
        // Sex code 1 shows "男", 2 shows "女", and any other code shows empty text; confirmLeave
        // maps the text back the same way, with empty text becoming 0.
        sexName.setText(loginUser.getSex() == 1 ? "男" : loginUser.getSex()==2?"女":"");
        idcardName.setText(loginUser.getRealName());
        // The verified mark shows only when authFlag is exactly the string "2".
        check.setVisibility("2".equals(loginUser.getAuthFlag())? View.VISIBLE : View.GONE);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
            // The back key takes the same path as the back image, so unsaved edits always meet the
            // save prompt.
            confirmLeave();
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        confirmLeave();
    }

    /**
     * With no edits, the activity finishes at once; with edits, a two-button prompt appears where
     * the right button saves and the left button discards the edits and finishes.
     */
    private void confirmLeave() {
        if (hasChanges) {
                //有改变
                TipDialog.showTwoButtonDialog(context, new String[]{"提醒", "信息发生修改，是否保存？", "是", "否"}, new TipDialog.TipDialogListener() {
                    @Override
                    public void onRightClick() {
                        // Since && binds tighter than ||, each of these three checks passes
                        // outright when loginUser has a non-empty head image; otherwise the head
                        // path, the sex text and the nickname text must each be non-empty, or a
                        // toast names the missing item and the activity stays open.
                        if (loginUser != null && !TextUtils.isEmpty(loginUser.getHeadImage()) || !TextUtils.isEmpty(headImagePath)) {
                            if (loginUser != null && !TextUtils.isEmpty(loginUser.getHeadImage()) || !TextUtils.isEmpty(sexName.getText())) {
                                if (loginUser != null && !TextUtils.isEmpty(loginUser.getHeadImage()) || !TextUtils.isEmpty(nickName.getText())) {
                                    // Maps the shown text back to a code, for example "女" gives 2
                                    // and empty text gives 0; the code is sent as a string.
                                    int sex = sexName.getText().equals("男") ? 1 : sexName.getText().equals("女")? 2 : 0;
                                    // handleUploadResult hides this loading message once the
                                    // profile request succeeds.
                                    showLoadingMessage("上传用户信息中...");
                                    if (!TextUtils.isEmpty(headImagePath)) {
                                        //上传信息和图片 上传图片返回地址url 调用上传信息
                                        NetworkApi.RequestApi.uploadHeadImage(context, headImagePath, new BaseRequestCallback(SettingsActivity.this) {
                                            @Override
                                            public void onSuccess(final String response) {
                                                uploadedPicture = JsonUtils.fromJson(response, PictureRes.class);
                                                NetworkApi.RequestApi.setUserPublicInfo(context, uploadedPicture.getImageUrl(), sex + "", nickName.getText().toString(), new BaseRequestCallback(SettingsActivity.this) {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        handleUploadResult(result);
                                                    }
                                                });
                                            }
                                        });
                                    } else {
                                        // This branch runs only when loginUser is non-null with a
                                        // non-empty head image, because with a null user or an
                                        // empty stored image the first check already demanded a
                                        // non-empty headImagePath; the stored URL is sent
                                        // unchanged.
                                        NetworkApi.RequestApi.setUserPublicInfo(context, loginUser.getHeadImage(), sex + "", nickName.getText().toString(), new BaseRequestCallback(SettingsActivity.this,
                                                false) {
                                            @Override
                                            public void onSuccess(String result) {
                                                handleUploadResult(result);
                                            }
                                        });
                                    }
                                } else {
                                    showToast("请设置昵称");
                                }
                            } else {
                                showToast("请选择性别");
                            }
                        } else {
                            showToast("请选择头像");
                        }
                    }

                    @Override
                    public void onLeftClick() {
                        // Discards the edits; nothing is sent.
                        MosApplication.getInstance().getActivityManager().finishActivity(SettingsActivity.this);
                    }
                }).show();
            }
            else{
                MosApplication.getInstance().getActivityManager().finishActivity(this);
        }
    }

    /**
     * Both save paths end here: the profile response is parsed as LoginRes and becomes the stored
     * session, then the broadcast is sent and the activity finishes.
     */
    private void handleUploadResult(String result) {
        LogUtils.log(result);
        hideLoading();
        ToastUtils.show(context, "上传成功");
        UserSession.setLoginRes(this, JsonUtils.fromJson(result, LoginRes.class));
        sendUserInitBroadcast();
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }


    private void sendUserInitBroadcast() {
        // Sends the plain action "userinit" so that any receiver registered for it can reload the
        // user data.
        sendBroadcast(new Intent("userinit"));
    }

    @OnClick(R.id.ll_head)
    public void onLlHeadClicked() {
        // The 0 and 9003 go to ImagePicker as given; the chosen image comes back through
        // onActivityResult to onPhotoTaken or onImagesSelected.
        ImagePicker.showPicker(this, this, 0, 9003);
    }

    @OnClick(R.id.ll_yhxy)
    public void onllYhxyClicked() {
        WebActivity.start(context, "http://www.mobile-wallet.example/news/useragreement.html", "用户协议");
    }
    @OnClick(R.id.ll_logout)
    public void onllogoutClicked() {
        // The session is cleared before the cache, and both before the login screen opens; this
        // activity itself is not finished here.
        UserSession.clearSession(context);
        CacheManager.clear(context);
        LoginActivity.launch(context);
    }


    @OnClick(R.id.ll_nickname)
    public void onLlNicknameClicked() {
        InputDialog inputDialog = new InputDialog(context);
        inputDialog.setup("请输入要设置的名字", new InputDialog.OnInputListener() {
            @Override
            public void onInput(String content) {
                nickName.setText(content);
                hasChanges = true;
                inputDialog.dismissDialog();
            }
        });
        inputDialog.showDialog();
    }

    @OnClick(R.id.ll_sex)
    public void onLlSexClicked() {
        final String[] info = new String[]{"男", "女"};
        final ListDialog listDialog = new ListDialog(context);
        listDialog.setItems(info);
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes info directly, so the order of this array fixes which
                // text each list row writes.
                sexName.setText(info[i]);
                listDialog.dismissDialog();
                hasChanges = true;
            }
        });
        listDialog.showDialog();


    }

    @OnClick(R.id.ll_idcard)
    public void onLlIdcardClicked() {
        IdDetailActivity.start(context);
    }

    @OnClick(R.id.ll_paypassword)
    public void onLlPaypasswordClicked() {
        ResetPayActivity.start(context);
    }

    @OnClick(R.id.ll_loginpassword)
    public void onLlLoginpasswordClicked() {
        ResetLoginActivity.start(context);
    }

    /**
     * The three hooks below tell MosActivity to skip status bar setup, use no worker thread and
     * use colour resource 0.
     */
    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to ImagePicker, which reports back through onPhotoTaken
        // or onImagesSelected.
        ImagePicker.handleResult(context, requestCode, resultCode, data, this);
    }

    @Override
    public void setSelectedImagePath(String selectedImagePath) {
        this.selectedImagePath = selectedImagePath;
    }


    @Override
    public String getSelectedImagePath() {
        // Returns the path stored by setSelectedImagePath.
        return selectedImagePath;
    }

    @Override
    public void onPhotoTaken(String path) {
        // A camera result replaces any earlier pick and previews it, with the default head
        // drawable as both placeholder and error image.
        hasChanges = true;
        this.headImagePath = path;
        ImageLoader.load(meHead, headImagePath, R.drawable.head_default, R.drawable.head_default);
    }


    @Override
    public void openCamera() {
        ImagePicker.openCamera(this, this);
    }

    @Override
    public void onImagesSelected(List<String> paths) {
        // A null or empty selection leaves the current head image and hasChanges untouched;
        // otherwise only the first path is used.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        hasChanges = true;
        this.headImagePath = paths.get(0);
        ImageLoader.load(meHead, headImagePath, R.drawable.head_default, R.drawable.head_default);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // 9005: camera permission request; the camera opens only once it is granted
        if (requestCode != 9005) {
            // Other request codes go to the base class; a denied or empty result for 9005 does
            // nothing.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }
}
