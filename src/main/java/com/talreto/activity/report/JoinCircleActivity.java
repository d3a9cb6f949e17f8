/*
 * Creates a circle from a name, a description and a picked head image. onHeadClicked opens
 * ImagePicker, whose results return through onActivityResult to handleResult and then to
 * onPhotoTaken or onImagesSelected; both store the local path in circleHeadUrl and preview it.
 * onStartClicked checks the three inputs, then createCircleStep uploads the image. The upload
 * callback calls createCircleStep again with step 1 to send addCommunity with the returned image
 * URL. On success it broadcasts "circleList" and finishes.
 */
package com.talreto.activity.report;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.image.ImagePicker;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.PictureRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;

import java.util.List;

public class JoinCircleActivity extends MosActivity implements ImagePicker.ImagePickListener {
    @BindView(R.id.image_back)
    ImageView imageBack;                                       //返回按钮
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.circle_head)
    ImageView circleHeadImg;                                   //圈子头像
    @BindView(R.id.et_title)
    EditText etTitle;                                          //标题
    @BindView(R.id.et_content)
    EditText etContent;                                        //描述
    @BindView(R.id.start)
    TextView start;                                            //创建按钮
    /**
     * Slot the image picker reads and writes through getSelectedImagePath and setSelectedImagePath.
     */
    private String pendingImageUrl;
    /**
     * Local path of the chosen head image; onStartClicked stops while it is empty, and step 0
     * uploads it.
     */
    private String circleHeadUrl;
    /**
     * Upload result from step 0; step 1 reads its image URL and sends an empty string if it is
     * null.
     */
    private PictureRes uploadedPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_circle);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {

    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, JoinCircleActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.circle_head)
    public void onHeadClicked() {    //选择圈子头像
        // The picker reports back through onActivityResult and the listener methods below, with
        // this activity as both host and listener.
        ImagePicker.showPicker(this, this, 0, 9003);
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        // Checks run in order name, description, image; the first empty one shows a toast and
        // returns, so each tap shows at most one hint.
        String name = etTitle.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("取个名字吧");
            return;
        }
        String description = etContent.getText().toString();
        if (TextUtils.isEmpty(description)) {
            showToast("写点内容吧");
            return;
        }
        if (TextUtils.isEmpty(circleHeadUrl)) {
            showToast("选个图片吧");
            return;
        }
        showLoadingMessage("正在新建圈子...");
        // The description goes in as content before the name as title, matching createCircleStep's
        // parameter order.
        createCircleStep(0, description, name);
    }

    // step 0 uploads the picked image, step 1 creates the circle with the uploaded image url
    private void createCircleStep(final int step, final String content, final String title) {
        // Any step other than 1 uploads; starting at 0, the upload callback calls back with 0 + 1
        // = 1, which sends addCommunity, and no other step values are produced.
        if (step == 1) {
            NetworkApi.RequestApi.addCommunity(context, title, uploadedPicture == null ? "" : uploadedPicture.getImageUrl(), content,
                    new BaseRequestCallback(this) {
                        @Override
                        public void onSuccess(String response) {
                            LogUtils.log(response);
                            JoinCircleActivity.this.hideLoading();
                            //发广播让查询圈子列表的去刷新数据
                            Intent intent = new Intent("circleList");
                            JoinCircleActivity.this.context.sendBroadcast(intent);
                            ToastUtils.show(JoinCircleActivity.this.context, "新建成功");
                            MosApplication.getInstance().getActivityManager().finishActivity(JoinCircleActivity.this);
                        }
                    });
        } else {
            NetworkApi.RequestApi.uploadHeadImage(context, circleHeadUrl, new BaseRequestCallback(this) {
                @Override
                public void onSuccess(String response) {
                    // The result is kept in a field rather than passed on, so step 1 reads it from
                    // uploadedPicture.
                    JoinCircleActivity.this.uploadedPicture = JsonUtils.fromJson(response, PictureRes.class);
                    JoinCircleActivity.this.createCircleStep(step + 1, content, title);
                }
            });
        }
    }


    //选择图片回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // handleResult routes the picked or captured image to this listener's onPhotoTaken or
        // onImagesSelected.
        ImagePicker.handleResult(context, requestCode, resultCode, data, this);
    }

    @Override
    public void setSelectedImagePath(String url) {
        pendingImageUrl = url;
    }

    @Override
    public String getSelectedImagePath() {
        return pendingImageUrl;
    }

    @Override
    public void onPhotoTaken(String url) {
        // The camera path ends here and the gallery path in onImagesSelected; either overwrites
        // any earlier choice.
        this.circleHeadUrl = url;
        ImageLoader.load(circleHeadImg, circleHeadUrl, R.drawable.head_default, R.drawable.head_default, context);
    }

    @Override
    public void openCamera() {
        // Also reached from onRequestPermissionsResult once the camera permission is granted.
        ImagePicker.openCamera(this, this);
    }


    @Override
    public void onImagesSelected(List<String> list) {
        // A null or empty list keeps the previous image; otherwise only the first path is used.
        if (list == null || list.isEmpty()) {
            return;
        }
        circleHeadUrl = list.get(0);
        ImageLoader.load(circleHeadImg, circleHeadUrl, R.drawable.head_default, R.drawable.head_default, context);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request 9005 opens the camera once granted; other codes go to the superclass.
        if (requestCode != 9005) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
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
}
