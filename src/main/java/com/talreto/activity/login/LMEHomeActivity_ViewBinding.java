/*
 * Binds LMEHomeActivity's layout views to its fields and connects their clicks to its handler
 * methods. The constructor looks up each required view in the source hierarchy by id, assigns the
 * view to the target's field if there is one, and sets a debouncing click listener that calls the
 * matching handler. The binding keeps its own reference to each clickable view so that unbind can
 * detach the listeners. unbind nulls the fields and references and fails if it is called a second
 * time.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class LMEHomeActivity_ViewBinding<T extends LMEHomeActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View homeView;

  private View communityView;

  private View meView;

  private View circleView;

  private View wkCircleView;

  private View circleCreateView;

  /**
   * The message view has no field in the activity, so this reference is the only one unbind can
   * use to detach its listener.
   */
  private View messageView;

  @UiThread
  public LMEHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container and the bottom bar are bound as fields only and get no click listener.
    target.mFramelayoutHomeContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_home_container, "field 'mFramelayoutHomeContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome' and method 'onMLinearlayoutHomeClicked'");
    target.mLinearlayoutHome = Utils.castView(view, R.id.linearlayout_home_page_home, "field 'mLinearlayoutHome'", LinearLayout.class);
    homeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap runs the tab handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLinearlayoutHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity' and method 'onMLinearlayoutCommunityClicked'");
    target.mLinearlayoutCommunity = Utils.castView(view, R.id.linearlayout_home_page_community, "field 'mLinearlayoutCommunity'", LinearLayout.class);
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLinearlayoutCommunityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe' and method 'onMLinearlayoutMeClicked'");
    target.mLinearlayoutMe = Utils.castView(view, R.id.linearlayout_home_page_me, "field 'mLinearlayoutMe'", LinearLayout.class);
    meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLinearlayoutMeClicked();
      }
    });
    target.mLinearlayoutBottom = Utils.findRequiredViewAsType(source, R.id.linearlayout_home_page_bottom, "field 'mLinearlayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_home_page_circle, "field 'linearlayoutHomePageCircle' and method 'onLinearlayoutHomePageCircleClicked'");
    target.linearlayoutHomePageCircle = Utils.castView(view, R.id.linearlayout_home_page_circle, "field 'linearlayoutHomePageCircle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearlayoutHomePageCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linearlayout_home_wk_circle, "field 'linearlayoutHomeWkCircle' and method 'onLinearlayoutHomeWkCircleClicked'");
    target.linearlayoutHomeWkCircle = Utils.castView(view, R.id.linearlayout_home_wk_circle, "field 'linearlayoutHomeWkCircle'", LinearLayout.class);
    wkCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearlayoutHomeWkCircleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_create, "field 'circleCreateImageView' and method 'createCircle'");
    target.circleCreateImageView = Utils.castView(view, R.id.circle_create, "field 'circleCreateImageView'", ImageView.class);
    circleCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createCircle();
      }
    });
    // Bound for its click only: onMessageClick is called, and no activity field is set.
    view = Utils.findRequiredView(source, R.id.message, "method 'onMessageClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFramelayoutHomeContainer = null;
    target.mLinearlayoutHome = null;
    target.mLinearlayoutCommunity = null;
    target.mLinearlayoutMe = null;
    target.mLinearlayoutBottom = null;
    target.linearlayoutHomePageCircle = null;
    target.linearlayoutHomeWkCircle = null;
    target.circleCreateImageView = null;

    // Detaches the listeners so the views no longer hold anonymous classes that call back into the
    // activity.
    homeView.setOnClickListener(null);
    homeView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    meView.setOnClickListener(null);
    meView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    wkCircleView.setOnClickListener(null);
    wkCircleView = null;
    circleCreateView.setOnClickListener(null);
    circleCreateView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    // Cleared last; this marks the binding as unbound for the check above.
    this.target = null;
  }
}
