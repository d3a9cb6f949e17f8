/*
 * Connects a JoinCircleActivity's six views to its fields and wires three of them, the back image,
 * the circle head image and the start button, to onImageBackClicked, onHeadClicked and
 * onStartClicked. Each clickable view is kept in a private field so unbind can remove its
 * listener. unbind nulls the six fields, clears the three listeners and drops the target; after
 * that, a second call throws IllegalStateException.
 */
package com.talreto.activity.report;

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

public class JoinCircleActivity_ViewBinding<T extends JoinCircleActivity> implements Unbinder {
  protected T target;

  private View imageBackView;

  private View circleHeadView;

  private View startView;

  @UiThread
  public JoinCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_head, "field 'circleHeadImg' and method 'onHeadClicked'");
    // castView throws if the view found under circle_head is not an ImageView, so the field always
    // holds the declared type.
    target.circleHeadImg = Utils.castView(view, R.id.circle_head, "field 'circleHeadImg'", ImageView.class);
    circleHeadView = view;
    // The head image doubles as the button that opens the image picker, so it gets both a field
    // and a debounced click listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClicked();
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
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
    // A null target means unbind already ran, since its last step clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.circleHeadImg = null;
    target.etTitle = null;
    target.etContent = null;
    target.start = null;

    // Listeners are cleared here because the views outlive the fields that were nulled above.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    circleHeadView.setOnClickListener(null);
    circleHeadView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
