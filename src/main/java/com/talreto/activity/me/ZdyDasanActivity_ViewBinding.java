/*
 * Connects a ZdyDasanActivity's seven views to its fields and wires the back image and the start
 * button to onImageBackClicked and onStartClicked. Each clickable view is also kept in a private
 * field so unbind can remove its listener. unbind nulls the seven fields, clears both listeners
 * and drops the target; after that, a second call throws IllegalStateException.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class ZdyDasanActivity_ViewBinding<T extends ZdyDasanActivity> implements Unbinder {
  protected T target;

  private View imageBackView;

  private View startView;

  @UiThread
  public ZdyDasanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zdy = Utils.findRequiredViewAsType(source, R.id.zdy, "field 'zdy'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The same local view variable is reused for the second clickable view after the first was
    // saved into imageBackView.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // Debounced like the back button, so a fast double tap on start opens the pay popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since the last step below sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.zdy = null;
    target.etAccount = null;
    target.start = null;
    target.name = null;
    target.head = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
