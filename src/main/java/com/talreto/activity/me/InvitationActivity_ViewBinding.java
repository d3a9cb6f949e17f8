/*
 * Binds InvitationActivity's eight views onto the target by id, casting each view to its field's
 * type. Only the back arrow and the `fz` copy button get click listeners, which forward to
 * onImageBackClicked and onFzClicked. unbind nulls every field and detaches both listeners, and a
 * second call throws.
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

public class InvitationActivity_ViewBinding<T extends InvitationActivity> implements Unbinder {
  protected T target;

  /**
   * References to the views that carry listeners, kept so unbind can remove those listeners.
   */
  private View viewImageBack;

  private View viewFz;

  @UiThread
  public InvitationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing `image_back` id, or a view that is not an ImageView, fails here with an
    // IllegalStateException that names the field and the method.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fz, "field 'fz' and method 'onFzClicked'");
    target.fz = Utils.castView(view, R.id.fz, "field 'fz'", TextView.class);
    viewFz = view;
    // The debounced listener makes a rapid double tap on the copy button call onFzClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFzClicked();
      }
    });
    // Views without handlers are fetched and cast in a single call.
    target.syyqcs = Utils.findRequiredViewAsType(source, R.id.syyqcs, "field 'syyqcs'", TextView.class);
    target.yqzcs = Utils.findRequiredViewAsType(source, R.id.yqzcs, "field 'yqzcs'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last in this method, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.title = null;
    target.yqm = null;
    target.fz = null;
    target.syyqcs = null;
    target.yqzcs = null;
    target.reward = null;
    target.download = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewFz.setOnClickListener(null);
    viewFz = null;

    this.target = null;
  }
}
