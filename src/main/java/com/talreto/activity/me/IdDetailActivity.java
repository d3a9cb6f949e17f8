/*
 * Collects a real name, an id number and photos of both sides of the id card. Tapping a side sets
 * pickingBack and opens ImagePicker; the activity result goes back through handleResult to
 * onPhotoTaken or onImagesSelected, and then to showPhoto, which stores the path for that side.
 * Submitting checks all four inputs and then chains three requests, each started only from the
 * previous one's onSuccess: front upload, back upload, then authentication.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.image.ImagePicker;
import com.talreto.netBean.homebean.PictureRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;

import java.util.List;

/**
 * 实名认证: real name, id number and the front and back photos of the id card. Both photos are
 * uploaded first, then their URLs go with authentication.
 */
public class IdDetailActivity extends MosActivity implements ImagePicker.ImagePickListener {

    /**
     * Views are bound by MosActivity.setContentView through ButterKnife.
     */
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.image_zm)
    ImageView imageZm;
    @BindView(R.id.image_up)
    ImageView imageUp;
    @BindView(R.id.ll_zm)
    LinearLayout llZm;
    @BindView(R.id.image_bm)
    ImageView imageBm;
    @BindView(R.id.image_up_bm)
    ImageView imageUpBm;
    @BindView(R.id.ll_bm)
    LinearLayout llBm;
    @BindView(R.id.start)
    TextView start;

    /**
     * Path the camera photo is saved to, kept for ImagePicker.
     */
    private String selectedImagePath;
    /**
     * Which side the picked photo is for: false front, true back.
     */
    private boolean pickingBack;
    /**
     * Local files of the chosen photos; both must be set before submitting.
     */
    private String frontPath;
    private String backPath;
    /**
     * Set by the first upload and read inside the nested callbacks.
     */
    private String frontUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IdDetailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call also binds the @OnClick methods below.
        setContentView(R.layout.activity_id_detail);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }

    @OnClick(R.id.ll_zm)
    public void onLlZmClicked() {
        pickingBack = false;
        // With 0 already picked, up to ImagePicker.MAX_IMAGES gallery pictures may be chosen,
        // though only the first is used. 9003 is the request code handleResult then matches as the
        // gallery result.
        ImagePicker.showPicker(this, this, 0, 9003);
    }

    @OnClick(R.id.ll_bm)
    public void onLlBmClicked() {
        // pickingBack is read when the result arrives, so the side tapped last gets the photo.
        pickingBack = true;
        ImagePicker.showPicker(this, this, 0, 9003);
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        final String name = etName.getText().toString();
        final String idcard = etIdcard.getText().toString();
        // Fields are checked in this order, and only the first missing one is reported.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            showToast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontPath)) {
            showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            showToast("请上传身份证反面照");
            return;
        }
        showLoadingMessage("认证信息提交中...");
        // The back photo's upload starts only after the front's succeeds.
        NetworkApi.RequestApi.uploadHeadImage(context, frontPath, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                frontUrl = JsonUtils.fromJson(result, PictureRes.class).getImageUrl();
                NetworkApi.RequestApi.uploadHeadImage(context, backPath, new BaseRequestCallback(IdDetailActivity.this) {
                    @Override
                    public void onSuccess(String result) {
                        String backUrl = JsonUtils.fromJson(result, PictureRes.class).getImageUrl();
                        // No hand-held photo on this screen, so that slot is empty.
                        NetworkApi.RequestApi.authentication(context, name, idcard, frontUrl, backUrl, "", new BaseRequestCallback(IdDetailActivity.this) {
                            @Override
                            public void onSuccess(String result) {
                                LogUtils.log(result);
                                // The dialog stays up through all three requests and is hidden
                                // only after authentication succeeds.
                                hideLoading();
                                ToastUtils.show(context, "提交成功");
                                // The Me tab refetches the user, whose auth flag has changed.
                                sendBroadcast(new Intent("userupdate"));
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private void showPhoto(String path) {
        // Picking the same side again replaces its earlier path and preview.
        if (pickingBack) {
            backPath = path;
            ImageLoader.load(imageBm, path);
            // Once a photo is chosen, the upload hint on that side is hidden.
            imageUpBm.setVisibility(View.GONE);
        } else {
            frontPath = path;
            ImageLoader.load(imageZm, path);
            imageUp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on; handleResult ignores codes that are not the camera's or 9003.
        ImagePicker.handleResult(context, requestCode, resultCode, data, this);
    }

    @Override
    public void setSelectedImagePath(String path) {
        selectedImagePath = path;
    }

    @Override
    public String getSelectedImagePath() {
        return selectedImagePath;
    }

    @Override
    public void onPhotoTaken(String path) {
        showPhoto(path);
    }

    @Override
    public void openCamera() {
        ImagePicker.openCamera(this, this);
    }

    @Override
    public void onImagesSelected(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        // Only the first picture is used; any extra gallery pictures are still copied but ignored.
        showPhoto(paths.get(0));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }
}
