/*
 * Wires ZXWebActivity's eleven views into its package-private fields and sends clicks on the back,
 * comment-report, share, praise, comment and dasan views to their handler methods. Views that get
 * a listener are found with findRequiredView and then cast, and views without one are found and
 * cast in one step. Each clickable view is also kept in a private field so that unbind can remove
 * its listener after nulling the target's fields. unbind works once and then throws.
 */
package com.talreto.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class ZXWebActivity_ViewBinding<T extends ZXWebActivity> implements Unbinder {
  protected T target;

  /**
   * The private view fields mirror the six clickable views, so their listeners can be cleared in
   * unbind.
   */
  private View imageBackView;

  private View commentReportView;

  private View shareView;

  private View praiseView;

  private View commentView;

  private View dasanView;

  @UiThread
  public ZXWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops rapid repeat taps, so a handler such as onPraiseClicked isn't
    // fired twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_report, "field 'commentReport' and method 'onCommentReportClicked'");
    target.commentReport = Utils.castView(view, R.id.comment_report, "field 'commentReport'", TextView.class);
    commentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentReportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.praise, "field 'praise' and method 'onPraiseClicked'");
    target.praise = Utils.castView(view, R.id.praise, "field 'praise'", TextView.class);
    praiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPraiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onCommentClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dasan, "field 'dasan' and method 'onDasanClicked'");
    target.dasan = Utils.castView(view, R.id.dasan, "field 'dasan'", TextView.class);
    dasanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDasanClicked();
      }
    });
    target.llNotcomment = Utils.findRequiredViewAsType(source, R.id.ll_notcomment, "field 'llNotcomment'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.webview = null;
    target.etComment = null;
    target.commentReport = null;
    target.share = null;
    target.praise = null;
    target.comment = null;
    target.dasan = null;
    target.llNotcomment = null;
    target.llComment = null;

    // Listeners are removed through the saved views, because the target's fields are already null
    // at this point.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    commentReportView.setOnClickListener(null);
    commentReportView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    dasanView.setOnClickListener(null);
    dasanView = null;

    this.target = null;
  }
}
