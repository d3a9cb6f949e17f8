/*
 * Binds JCActivity's six views by id and casts each view to its field's type, including the two
 * ViewPagers and the two FixedIndicatorViews. The back arrow is the only view that gets a click
 * listener, which forwards to onImageBackClicked. unbind nulls the target's fields, detaches that
 * listener and throws if called again.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.viewpager.view.indicator.FixedIndicatorView;

public class JCActivity_ViewBinding<T extends JCActivity> implements Unbinder {
  protected T target;

  /**
   * The only view kept here, because it is the only one whose listener unbind has to remove.
   */
  private View viewImageBack;

  @UiThread
  public JCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicator'", FixedIndicatorView.class);
    // The IllegalStateException raised when `image_back` is absent, or is not an ImageView, names
    // both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // Debounced, so a rapid double tap calls onImageBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImageBackClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabmainIndicator = Utils.findRequiredViewAsType(source, R.id.tabmain_indicator, "field 'tabmainIndicator'", FixedIndicatorView.class);
    target.tabmainViewPager = Utils.findRequiredViewAsType(source, R.id.tabmain_viewPager, "field 'tabmainViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bannerViewPager = null;
    target.bannerIndicator = null;
    target.imageBack = null;
    target.title = null;
    target.tabmainIndicator = null;
    target.tabmainViewPager = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;

    this.target = null;
  }
}
