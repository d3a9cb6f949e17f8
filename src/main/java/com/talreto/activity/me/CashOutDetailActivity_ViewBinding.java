/*
 * Binds CashOutDetailActivity's five views and gives four of them debounced click listeners that
 * call the matching handler; imageTxrz is bound as a plain field. Each clickable view is also kept
 * in its own field, so unbind can clear the activity's fields and detach the listeners in one
 * pass.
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

public class CashOutDetailActivity_ViewBinding<T extends CashOutDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views only for unbind; the activity's own fields are
   * nulled separately.
   */
  private View imageBackView;

  private View txAddressView;

  private View txCountView;

  private View startView;

  @UiThread
  public CashOutDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given description if the id is missing, so binding fails at once
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    // No listener here, because this image has no @OnClick handler.
    target.imageTxrz = Utils.findRequiredViewAsType(source, R.id.image_txrz, "field 'imageTxrz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tx_address, "field 'txAddress' and method 'onTxAddressClicked'");
    target.txAddress = Utils.castView(view, R.id.tx_address, "field 'txAddress'", TextView.class);
    txAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxAddressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_count, "field 'txCount' and method 'onTxCountClicked'");
    target.txCount = Utils.castView(view, R.id.tx_count, "field 'txCount'", TextView.class);
    txCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxCountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onStartClicked'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", TextView.class);
    startView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.imageBack = null;
    target.imageTxrz = null;
    target.txAddress = null;
    target.txCount = null;
    target.start = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    txAddressView.setOnClickListener(null);
    txAddressView = null;
    txCountView.setOnClickListener(null);
    txCountView = null;
    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
