/*
 * Butter Knife binding for the discovery fragment: it assigns the list view and refresh layout
 * from the inflated view, throws if either is missing or has the wrong type, and nulls both on
 * unbind.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.loadmoreview.ListView;

public class FoundFragment_ViewBinding<T extends FoundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FoundFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fetch callback checks the refresh layout for null, so it skips updates after
    // this.
    target.airportRmspListview = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
