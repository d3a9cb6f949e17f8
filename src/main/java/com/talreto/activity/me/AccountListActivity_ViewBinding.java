/*
 * Binds AccountListActivity's back button, refresh layout and list, and sends debounced
 * back-button clicks to onImageBackClicked; unbind reverses every assignment.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class AccountListActivity_ViewBinding<T extends AccountListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View imageBackView;

  @UiThread
  public AccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // is reported by its field and method name.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.refreshLayout = null;
    target.list = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    this.target = null;
  }
}
