/*
 * Fills ReportActivity's seven bound fields from views found by id in source. Debouncing click
 * listeners forward taps on the back image to onImageBackClicked and taps on the start view to
 * onStartClicked. The two clickable views are also held in viewImageBack and viewStart, so unbind
 * can detach exactly those listeners. unbind nulls every field it set, removes both listeners and
 * clears target, and calling it twice throws IllegalStateException. If the layout lacks any of the
 * ids, the constructor throws and names the field.
 */
package com.talreto.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.loadmoreview.ListView;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  private View viewImageBack;

  private View viewStart;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // image_back and start are first looked up as plain views, because the same view object is
    // kept for its listener and then cast for the field.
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
    target.imageTxrz = Utils.findRequiredViewAsType(source, R.id.image_txrz, "field 'imageTxrz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llNoReport = Utils.findRequiredViewAsType(source, R.id.ll_no_report, "field 'llNoReport'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last, so a null target marks bindings that were already undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.imageTxrz = null;
    target.start = null;
    target.airportRmspListview = null;
    target.refreshLayout = null;
    target.llNoReport = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;

    this.target = null;
  }
}
