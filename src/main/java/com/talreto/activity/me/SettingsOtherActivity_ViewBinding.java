/*
 * Connects SettingsOtherActivity's fields to the views in its layout and sends clicks on the back
 * image and the four text rows to its handler methods. The constructor looks up each id under
 * source and fails with the quoted field description when a view is missing or has the wrong type.
 * Clickable views are kept in this object's fields so unbind can detach their listeners. unbind
 * nulls the activity's fields, removes the listeners and clears target, so a second call throws.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class SettingsOtherActivity_ViewBinding<T extends SettingsOtherActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind.
   */
  protected T target;

  /**
   * These five fields keep the clickable views whose listeners unbind removes.
   */
  private View viewImageBack;

  private View viewMePublish;

  private View viewMeSafe;

  private View viewPaypassword;

  private View viewLoginpassword;

  /**
   * Each view with a handler is found, cast, stored and given a debounced listener in that order;
   * views without a handler are only assigned.
   */
  @UiThread
  public SettingsOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // The debounced listener drops further clicks that arrive before the next frame, so a double
    // tap on back finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // line needs no cast because its field type is View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.me_publish, "field 'mePublish' and method 'onMePublishClicked'");
    target.mePublish = Utils.castView(view, R.id.me_publish, "field 'mePublish'", TextView.class);
    viewMePublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMePublishClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_safe, "field 'meSafe' and method 'onMeSafeClicked'");
    target.meSafe = Utils.castView(view, R.id.me_safe, "field 'meSafe'", TextView.class);
    viewMeSafe = view;
    // A click on me_safe runs onMeSafeClicked, which logs the user out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeSafeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paypassword, "field 'paypassword' and method 'onPaypasswordClicked'");
    target.paypassword = Utils.castView(view, R.id.paypassword, "field 'paypassword'", TextView.class);
    viewPaypassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaypasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginpassword, "field 'loginpassword' and method 'onLoginpasswordClicked'");
    target.loginpassword = Utils.castView(view, R.id.loginpassword, "field 'loginpassword'", TextView.class);
    viewLoginpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginpasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.line = null;
    target.mePublish = null;
    target.meSafe = null;
    target.paypassword = null;
    target.loginpassword = null;

    // Removing the listeners drops the anonymous classes that hold target.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewMePublish.setOnClickListener(null);
    viewMePublish = null;
    viewMeSafe.setOnClickListener(null);
    viewMeSafe = null;
    viewPaypassword.setOnClickListener(null);
    viewPaypassword = null;
    viewLoginpassword.setOnClickListener(null);
    viewLoginpassword = null;

    // Cleared last, so a later unbind fails at the guard above.
    this.target = null;
  }
}
