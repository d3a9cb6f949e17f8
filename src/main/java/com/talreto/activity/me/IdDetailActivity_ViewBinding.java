/*
 * Binds the identity-detail screen's views and click handlers onto an IdDetailActivity, given the
 * root view that holds them. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. Four of the views (back arrow, the two `ll` rows and `start`)
 * also get click listeners that forward to the activity's handler methods. unbind reverses all of
 * this and may run only once per binding.
 */
package com.talreto.activity.me;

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

/**
 * Keeps the bound activity in target until unbind clears it. A null target is the sign that this
 * binding has already been released.
 */
public class IdDetailActivity_ViewBinding<T extends IdDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each `view…` field keeps a view that has a listener attached, so unbind can detach that
   * listener after the activity's own field is nulled.
   */
  private View viewImageBack;

  private View viewLlZm;

  private View viewLlBm;

  private View viewStart;

  @UiThread
  public IdDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message. findRequiredView fails with an
    // IllegalStateException if the layout has no `image_back`, and castView fails if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click from
    // these listeners is still pending. A quick double tap therefore calls onImageBackClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    // These views have no click handler, so one call both looks up and casts them, and no
    // reference is kept here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.imageZm = Utils.findRequiredViewAsType(source, R.id.image_zm, "field 'imageZm'", ImageView.class);
    target.imageUp = Utils.findRequiredViewAsType(source, R.id.image_up, "field 'imageUp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onLlZmClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    viewLlZm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlZmClicked();
      }
    });
    target.imageBm = Utils.findRequiredViewAsType(source, R.id.image_bm, "field 'imageBm'", ImageView.class);
    target.imageUpBm = Utils.findRequiredViewAsType(source, R.id.image_up_bm, "field 'imageUpBm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_bm, "field 'llBm' and method 'onLlBmClicked'");
    target.llBm = Utils.castView(view, R.id.ll_bm, "field 'llBm'", LinearLayout.class);
    viewLlBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlBmClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because target is set to null only at the very end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.etName = null;
    target.etIdcard = null;
    target.imageZm = null;
    target.imageUp = null;
    target.llZm = null;
    target.imageBm = null;
    target.imageUpBm = null;
    target.llBm = null;
    target.start = null;

    // Clearing the listeners removes the anonymous classes that capture target. The views can then
    // outlive the activity without keeping it reachable.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewLlZm.setOnClickListener(null);
    viewLlZm = null;
    viewLlBm.setOnClickListener(null);
    viewLlBm = null;
    viewStart.setOnClickListener(null);
    viewStart = null;

    this.target = null;
  }
}
