/*
 * Connects MyCircleActivity to its layout. The constructor assigns the list view and the refresh
 * layout, and routes clicks on the back view to onViewClicked through a debouncing listener.
 * unbind clears those fields and removes the listener.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.loadmoreview.ListView;

public class MyCircleActivity_ViewBinding<T extends MyCircleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backView;

  @UiThread
  public MyCircleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the view is missing or has another type.
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.airportRmspListview = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
