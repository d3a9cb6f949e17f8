/*
 * Connects a CircleDetailActivity to its layout: it finds the back button, article list, refresh
 * layout and action text, stores them in the activity's fields and sends clicks on back and on the
 * action text to onViewClicked. unbind reverses this by clearing the fields and both click
 * listeners, and it can run once per binding.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.loadmoreview.ListView;

public class CircleDetailActivity_ViewBinding<T extends CircleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set here after the activity's field has been
   * cleared.
   */
  private View backView;

  private View detailActionView;

  @UiThread
  public CircleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener makes a rapid double tap on back or on the action text
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_action, "field 'detailAction' and method 'onViewClicked'");
    target.detailAction = Utils.castView(view, R.id.detail_action, "field 'detailAction'", TextView.class);
    detailActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.airportRmspListview = null;
    target.refreshLayout = null;
    target.detailAction = null;

    backView.setOnClickListener(null);
    backView = null;
    detailActionView.setOnClickListener(null);
    detailActionView = null;

    this.target = null;
  }
}
