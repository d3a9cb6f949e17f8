/*
 * Lets the user write a post with a title, a body and images chosen through ImagePicker, then
 * uploads the images one at a time and publishes the post. Picked paths collect in imagePaths, the
 * list given to ImageGridAdapter, and each upload reply is parsed into pictures. Once every path
 * has a reply, setNews sends the title, content and pictures, plus the circle's id when the screen
 * was opened through launchWithCircle. On success the screen broadcasts the "circlereport" action
 * and closes itself. A label chosen in LableSelectActivity is shown in tvLab.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.activity.common.image.ImagePicker;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.netBean.homebean.Label;
import com.talreto.netBean.homebean.PictureRes;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.ImageGridAdapter;
import com.talreto.widget.ImageLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportEditActivity extends MosActivity implements ImagePicker.ImagePickListener {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.start)
    TextView start;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.eng_title)
    TextView engTitle;
    @BindView(R.id.line_title)
    View lineTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.list_images)
    ImageLayout listImages;
    @BindView(R.id.line_photos)
    View linePhotos;
    @BindView(R.id.ll_lab)
    LinearLayout llLab;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_lab)
    TextView tvLab;

    private Label label;
    private ImageGridAdapter imageAdapter;
    /**
     * Changed in place by onPhotoTaken and onImagesSelected, and each change is followed by
     * notiDataSetChange to redraw the grid.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Filled in upload order by the chain in uploadAndPublish, so pictures.get(i) is the reply for
     * imagePaths.get(i).
     */
    ArrayList<PictureRes> pictures = new ArrayList<>();
    private String imageUrl;
    private CircleBean circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportedit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            String circleBeanString = intent.getStringExtra("circleBean");
            // circle is set only when the extra is present, as launchWithCircle provides.
            // Without it, publishing sends no community id.
            if (!TextUtils.isEmpty(circleBeanString)) {
                circle = JsonUtils.fromJson(circleBeanString, CircleBean.class);
            }
        }
        llLab.setVisibility(View.GONE);
        // A tap on the grid's add cell opens the picker with request code 9004, and its results
        // come back through onActivityResult.
        imageAdapter = new ImageGridAdapter(this, true, imagePaths, new ImageGridAdapter.OnAddImageListener() {
            @Override
            public void onAddImage() {
                ImagePicker.showPicker(ReportEditActivity.this, ReportEditActivity.this, 0, 9004);
            }
        });
        listImages.setAdapter(imageAdapter);
        listImages.notiDataSetChange();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReportEditActivity.class));
    }

    public static void launchWithCircle(Context context, CircleBean circleBean) {
        Intent intent = new Intent(context, ReportEditActivity.class);
        intent.putExtra("circleBean", JsonUtils.toJson(circleBean));
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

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

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.ll_lab)
    public void onLlLabClicked() {
        startActivityForResult(new Intent(ReportEditActivity.this, LableSelectActivity.class), 12345);
    }

    @OnClick(R.id.start)
    public void onStartClicked() {
        String title = etTitle.getText().toString();
        // The title is checked before the content, so with both empty only the title prompt shows.
        // Text made only of whitespace passes both checks.
        if (TextUtils.isEmpty(title)) {
            showToast("取个标题吧");
            return;
        }
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("写点内容吧");
            return;
        }
        showLoadingMessage("正在发布中...");
        // Starts the upload chain at image 0 with no results left from an earlier try; the chain
        // ends by publishing.
        pictures.clear();
        uploadAndPublish(0, content, title);
    }

    // Uploads the picked images one after another, then publishes the post.
    private void uploadAndPublish(int index, String content, final String title) {
        // Base case of the recursion. With three paths the calls for index 0, 1 and 2 upload, and
        // the call for index 3 publishes. With no images the first call publishes at once with an
        // empty pictures list.
        if (index == imagePaths.size()) {
            // A null circle sends null as the circle id. "33" is passed unchanged on every
            // publish.
            NetworkApi.RequestApi.setNews(context, title, content, pictures, circle == null ? null : circle.getId() + "", "33", new BaseRequestCallback(this) {
                @Override
                public void onSuccess(String result) {
                    LogUtils.log(result);
                    hideLoading();
                    ToastUtils.show(ReportEditActivity.this.context, "发布成功");
                    // The broadcast carries no extras; only its action tells receivers that a post
                    // went out.
                    Intent intent = new Intent("circlereport");
                    sendBroadcast(intent);
                    MosApplication.getInstance().getActivityManager().finishActivity(ReportEditActivity.this);
                }

            });
            return;
        }
        NetworkApi.RequestApi.uploadHeadImage(context, imagePaths.get(index), new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                PictureRes pictureRes = JsonUtils.fromJson(result, PictureRes.class);
                pictures.add(pictureRes);
                uploadAndPublish(index +1, content, title);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply from LableSelectActivity. The label arrives as JSON under the key
        // "Label", the simple name of the Label class.
        if (requestCode == 12345 && resultCode == RESULT_OK) {
            String labelString = data.getStringExtra(Label.class.getSimpleName());
            if (TextUtils.isEmpty(labelString)) {
                return;
            }
            label = JsonUtils.fromJson(labelString, Label.class);
            if (label == null) return;
            if (TextUtils.isEmpty(label.getName())) return;
            if (tvLab == null) return;
            tvLab.setText(label.getName());
        }
        // Runs after the label handling for every result, except that the early returns above skip
        // it for a 12345 result with an empty or unusable label.
        ImagePicker.handleResult(context, requestCode, resultCode, data, this);
    }

    /**
     * The picker listener stores a path here and reads it back through getSelectedImagePath; the
     * value lives only in this field.
     */
    @Override
    public void setSelectedImagePath(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String getSelectedImagePath() {
        return this.imageUrl;
    }

    @Override
    public void onPhotoTaken(String path) {
        imagePaths.clear();
        imagePaths.add(path);
        listImages.notiDataSetChange();
    }

    @Override
    public void openCamera() {
        ImagePicker.openCamera(ReportEditActivity.this, this);
    }

    @Override
    public void onImagesSelected(List<String> list) {
        imagePaths.clear();
        imagePaths.addAll(list);
        listImages.notiDataSetChange();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 9005 is handled here. The camera opens when the first requested permission
        // was granted, and an empty grant array, as on a cancelled request, does nothing.
        switch (requestCode) {
            case 9005:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    openCamera();
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
