/*
 * Generated ButterKnife binding for MeFragment. The constructor finds each required view in the
 * inflated layout, assigns the display views and the two row layouts to the fragment, and attaches
 * debounced click listeners that all call onViewClicked. unbind reverses all of this in one pass
 * and can run only once per binding.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

/**
 * Binds MeFragment's views and sends nine rows to onViewClicked; each clickable view is kept in a
 * field so unbind can detach its listener.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds it null and throws.
   */
  protected T target;

  /**
   * Each clickable view is held here as well as in any fragment field, because rows such as
   * me_circle have no field on MeFragment.
   */
  private View collectionView;

  private View moreView;

  private View accountView;

  private View jcView;

  private View circleView;

  private View safeView;

  private View invitView;

  private View versionView;

  private View publishView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lmeCount = Utils.findRequiredViewAsType(source, R.id.lme_count, "field 'lmeCount'", TextView.class);
    target.lmeZJFSView = Utils.findRequiredViewAsType(source, R.id.lme_zjfs, "field 'lmeZJFSView'", ImageView.class);
    target.lmehydjView = Utils.findRequiredViewAsType(source, R.id.lme_hydj, "field 'lmehydjView'", TextView.class);
    target.lmedjnameView = Utils.findRequiredViewAsType(source, R.id.lme_djname, "field 'lmedjnameView'", TextView.class);
    // A row that is both a field and a click target is found once as a plain View, and castView
    // then checks its type before assignment, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.me_account, "field 'meAccountLL' and method 'onViewClicked'");
    target.meAccountLL = Utils.castView(view, R.id.me_account, "field 'meAccountLL'", LinearLayout.class);
    accountView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jc, "field 'meJcLL' and method 'onViewClicked'");
    target.meJcLL = Utils.castView(view, R.id.me_jc, "field 'meJcLL'", LinearLayout.class);
    jcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From me_circle on, rows exist only as click targets. The description string names the method
    // in the error that findRequiredView throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.me_circle, "method 'onViewClicked'");
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_invit, "method 'onViewClicked'");
    invitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_collection, "method 'onViewClicked'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_safe, "method 'onViewClicked'");
    safeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the fragment's fields are cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.lmeCount = null;
    target.lmeZJFSView = null;
    target.lmehydjView = null;
    target.lmedjnameView = null;
    target.meAccountLL = null;
    target.meJcLL = null;

    // Listeners are removed so the views no longer hold the fragment through the target their
    // listeners captured.
    accountView.setOnClickListener(null);
    accountView = null;
    jcView.setOnClickListener(null);
    jcView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    invitView.setOnClickListener(null);
    invitView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    safeView.setOnClickListener(null);
    safeView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
