/*
 * Butter Knife binding for the tab feed fragment: the constructor assigns the refresh layout and
 * the list view from the inflated view, and findRequiredViewAsType throws if either id is missing
 * or has the wrong type.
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

public class ClassCLessonFragment_ViewBinding<T extends ClassCLessonFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ClassCLessonFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's network callback checks these fields for null, so clearing them stops updates
    // to views that were torn down.
    target.refreshLayout = null;
    target.airportRmspListview = null;

    this.target = null;
  }
}
