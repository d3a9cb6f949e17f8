/*
 * Binds views of the report edit screen to ReportEditActivity fields and hooks up three click
 * handlers, then undoes it all in unbind. The constructor finds each view by id inside source,
 * casts it to the field's type and stores it on target. The back image, the lab row and the start
 * view also get a debounced listener that calls the matching target method. Those three views are
 * kept in private fields so unbind can detach their listeners. unbind works once per binding,
 * since it clears target at the end.
 */
package com.talreto.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.ImageLayout;

public class ReportEditActivity_ViewBinding<T extends ReportEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; llLabView and startView below play
   * the same role.
   */
  private View imageBackView;

  private View llLabView;

  private View startView;

  @UiThread
  public ReportEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not found in source. The description names both the field and the
    // handler, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onImageBackClicked twice in one pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    // Views without a handler are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.engTitle = Utils.findRequiredViewAsType(source, R.id.eng_title, "field 'engTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.lineTitle = Utils.findRequiredView(source, R.id.line_title, "field 'lineTitle'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.linePhotos = Utils.findRequiredView(source, R.id.line_photos, "field 'linePhotos'");
    target.tvLab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tvLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lab, "field 'llLab' and method 'onLlLabClicked'");
    target.llLab = Utils.castView(view, R.id.ll_lab, "field 'llLab'", LinearLayout.class);
    llLabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlLabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    target.listImages = Utils.findRequiredViewAsType(source, R.id.list_images, "field 'listImages'", ImageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.line = null;
    target.engTitle = null;
    target.etTitle = null;
    target.llTitle = null;
    target.lineTitle = null;
    target.etContent = null;
    target.linePhotos = null;
    target.tvLab = null;
    target.llLab = null;
    target.start = null;
    target.listImages = null;

    // The listeners capture target, so removing them drops the views' references back to the
    // activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    llLabView.setOnClickListener(null);
    llLabView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
