/*
 * Connects a WKFragment to its layout: the constructor finds the list, container and refresh views
 * in the given root view and stores them in the fragment's fields, and unbind clears those fields
 * again. Each binding can be unbound once, because unbind drops its own target reference at the
 * end.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;

public class WKFragment_ViewBinding<T extends WKFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WKFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.container = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
