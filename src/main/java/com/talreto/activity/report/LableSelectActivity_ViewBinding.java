/*
 * Connects a LableSelectActivity's six views to its fields and wires the back image and the start
 * button to onImageBackClicked and onStartClicked. Each clickable view is kept in a private field
 * so unbind can remove its listener. unbind nulls the six fields, clears both listeners and drops
 * the target; after that, a second call throws IllegalStateException.
 */
package com.talreto.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class LableSelectActivity_ViewBinding<T extends LableSelectActivity> implements Unbinder {
  protected T target;

  private View imageBackView;

  private View startView;

  @UiThread
  public LableSelectActivity_ViewBinding(final T target, View source) {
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
    // The divider is bound as a plain View, so no cast or type check is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.engTitle = Utils.findRequiredViewAsType(source, R.id.eng_title, "field 'engTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    // castView-style lookup throws if the list id does not hold a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, since its last step clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.line = null;
    target.engTitle = null;
    target.start = null;
    target.listView = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
