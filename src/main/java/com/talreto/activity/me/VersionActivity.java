/*
 * Shows the installed app's version name after the label "当前版本" and finishes when the back image
 * is tapped. The name is read from the PackageManager entry for this app's own package.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;

/**
 * 版本信息
 */
public class VersionActivity extends MosActivity {


  @BindView(R.id.image_back) ImageView imageBack;
  @BindView(R.id.version) TextView version;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_me_version);
    ButterKnife.bind(this);
    try {
      PackageInfo packageInfo =
          getPackageManager().getPackageInfo(getPackageName(), 0);
      String versionName = packageInfo.versionName;
      version.setText("当前版本"+versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  public static void start(Context context) {
    Intent intent = new Intent(context, VersionActivity.class);
    context.startActivity(intent);
  }

  /**
   * Left empty; the back image click reaches onViewClicked through the view binding.
   */
  @Override public void onClick(View v) {

  }

  @OnClick(R.id.image_back) public void onViewClicked() {
    MosApplication.getInstance().getActivityManager().finishActivity(this);
  }

  /**
   * The three hooks below tell MosActivity to skip status bar setup, use no worker thread and use
   * colour resource 0.
   */
  @Override protected boolean shouldSetupStatusBar() {
    return false;
  }

  @Override protected boolean usesWorkerThread() {
    return false;
  }

  @Override protected int getStatusBarColorRes() {
    return 0;
  }
}
