/*
 * Connects SettingsActivity's fields to the views in its layout and routes row clicks to its
 * handler methods. The constructor looks up each id under source, failing with the quoted field
 * description when a view is missing or has the wrong type. Each clickable view is also kept in a
 * private field of this object so unbind can detach its listener. unbind nulls the activity's
 * fields, removes those listeners and clears target, so a second call throws.
 */
package com.talreto.activity.me;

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

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Each view* field keeps the clickable view whose listener unbind must remove, apart from the
   * nulled field on the activity.
   */
  private View viewImageBack;

  private View viewLlHead;

  private View viewLlNickname;

  private View viewLlSex;

  private View viewLlIdcard;

  private View viewLlPaypassword;

  private View viewLlLoginpassword;

  private View viewLlYhxy;

  private View viewLlLogout;

  /**
   * Views that have a click handler are found with findRequiredView and then cast, so the same
   * View object also receives the listener; views without a handler use findRequiredViewAsType in
   * one step.
   */
  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // DebouncingOnClickListener drops further clicks that arrive before the next frame, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageBackClicked();
      }
    });
    // title and meHead only receive values and have no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.meHead = Utils.findRequiredViewAsType(source, R.id.me_head, "field 'meHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onLlHeadClicked'");
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlHeadClicked();
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onLlNicknameClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    viewLlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlNicknameClicked();
      }
    });
    target.sexName = Utils.findRequiredViewAsType(source, R.id.sex_name, "field 'sexName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onLlSexClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlSexClicked();
      }
    });
    target.idcardName = Utils.findRequiredViewAsType(source, R.id.idcard_name, "field 'idcardName'", TextView.class);
    // check has no click handler; showUserInfo shows or hides it according to authFlag.
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard' and method 'onLlIdcardClicked'");
    target.llIdcard = Utils.castView(view, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    viewLlIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlIdcardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paypassword, "field 'llPaypassword' and method 'onLlPaypasswordClicked'");
    target.llPaypassword = Utils.castView(view, R.id.ll_paypassword, "field 'llPaypassword'", LinearLayout.class);
    viewLlPaypassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlPaypasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loginpassword, "field 'llLoginpassword' and method 'onLlLoginpasswordClicked'");
    target.llLoginpassword = Utils.castView(view, R.id.ll_loginpassword, "field 'llLoginpassword'", LinearLayout.class);
    viewLlLoginpassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlLoginpasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yhxy, "field 'llYhxy' and method 'onllYhxyClicked'");
    target.llYhxy = Utils.castView(view, R.id.ll_yhxy, "field 'llYhxy'", LinearLayout.class);
    viewLlYhxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllYhxyClicked();
      }
    });
    // Tapping the logout row runs onllogoutClicked, which clears the session and opens the login
    // screen.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onllogoutClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onllogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageBack = null;
    target.title = null;
    target.meHead = null;
    target.llHead = null;
    target.nickName = null;
    target.llNickname = null;
    target.sexName = null;
    target.llSex = null;
    target.idcardName = null;
    target.check = null;
    target.llIdcard = null;
    target.llPaypassword = null;
    target.llLoginpassword = null;
    target.llYhxy = null;
    target.llLogout = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reach the activity.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlNickname.setOnClickListener(null);
    viewLlNickname = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlIdcard.setOnClickListener(null);
    viewLlIdcard = null;
    viewLlPaypassword.setOnClickListener(null);
    viewLlPaypassword = null;
    viewLlLoginpassword.setOnClickListener(null);
    viewLlLoginpassword = null;
    viewLlYhxy.setOnClickListener(null);
    viewLlYhxy = null;
    viewLlLogout.setOnClickListener(null);
    viewLlLogout = null;

    // Cleared last, after every field and listener has been released.
    this.target = null;
  }
}
