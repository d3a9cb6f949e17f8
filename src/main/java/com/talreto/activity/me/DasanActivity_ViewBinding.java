/*
 * Binds DasanActivity's nine views and attaches debounced click listeners to the six tappable
 * ones: back, the four dasan presets and start, each forwarding to its matching handler. title,
 * head and name are bound as plain fields. The tappable views are also kept in private fields, so
 * unbind can null the activity's fields, detach each listener and drop its own references; after
 * that the binding cannot be used again.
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

public class DasanActivity_ViewBinding<T extends DasanActivity> implements Unbinder {
  protected T target;

  /**
   * One field per tappable view, read only by unbind.
   */
  private View imageBackView;

  private View dasan1View;

  private View dasan2View;

  private View dasan3View;

  private View dasan4View;

  private View startView;

  @UiThread
  public DasanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted description, naming both the field and the handler that
    // needed it.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    // title is bound without a listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dasan1, "field 'dasan1' and method 'onDasan1Clicked'");
    target.dasan1 = Utils.castView(view, R.id.dasan1, "field 'dasan1'", TextView.class);
    dasan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDasan1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dasan2, "field 'dasan2' and method 'onDasan2Clicked'");
    target.dasan2 = Utils.castView(view, R.id.dasan2, "field 'dasan2'", TextView.class);
    dasan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDasan2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dasan3, "field 'dasan3' and method 'onDasan3Clicked'");
    target.dasan3 = Utils.castView(view, R.id.dasan3, "field 'dasan3'", TextView.class);
    dasan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDasan3Clicked();
      }
    });
    // dasan4 forwards to onDasan4Clicked, which opens the custom-amount screen rather than setting
    // payAmount.
    view = Utils.findRequiredView(source, R.id.dasan4, "field 'dasan4' and method 'onDasan4Clicked'");
    target.dasan4 = Utils.castView(view, R.id.dasan4, "field 'dasan4'", TextView.class);
    dasan4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDasan4Clicked();
      }
    });
    // The start button's handler is onViewClicked, which opens the popup only after a preset has
    // set payAmount.
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // Debouncing drops further taps until the current one is handled, so a double tap opens the
    // popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The avatar and name are display-only and are filled in showUserInfo.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.dasan1 = null;
    target.dasan2 = null;
    target.dasan3 = null;
    target.dasan4 = null;
    target.start = null;
    target.head = null;
    target.name = null;

    // Each listener is removed before its view reference is dropped, so no view keeps calling the
    // activity's handlers.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    dasan1View.setOnClickListener(null);
    dasan1View = null;
    dasan2View.setOnClickListener(null);
    dasan2View = null;
    dasan3View.setOnClickListener(null);
    dasan3View = null;
    dasan4View.setOnClickListener(null);
    dasan4View = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
