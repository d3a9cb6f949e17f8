/*
 * Butter Knife binding for the home fragment, created by the ButterKnife.bind call in
 * onCreateView: it assigns the tab indicator and view pager from the inflated view and nulls them
 * when onDestroyView unbinds.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.viewpager.view.indicator.ScrollIndicatorView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabmainIndicator = Utils.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'tabmainIndicator'", ScrollIndicatorView.class);
    target.tabmainViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'tabmainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields means the indicator and pager cannot be used after the view is
    // destroyed.
    target.tabmainIndicator = null;
    target.tabmainViewPager = null;

    this.target = null;
  }
}
