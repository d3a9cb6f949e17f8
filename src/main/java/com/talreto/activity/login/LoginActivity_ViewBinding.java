/*
 * Binds LoginActivity's two input fields and three clickable views from the layout. The login,
 * register and code-login views all forward their clicks to the single onClick(View) method, which
 * decides by view id. The references kept for those views let unbind remove the listeners, and
 * unbind throws if it is called twice.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View loginButtonView;

  private View registerView;

  private View codeLoginView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text fields are bound without click listeners; their edits reach LoginActivity through
    // the TextWatcher it registers itself.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    loginButtonView = view;
    // Passes the clicked view itself so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_check, "field 'registerTextView' and method 'onClick'");
    target.registerTextView = Utils.castView(view, R.id.xieyi_check, "field 'registerTextView'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.passwrod_login, "field 'codeLoginTextView' and method 'onClick'");
    target.codeLoginTextView = Utils.castView(view, R.id.passwrod_login, "field 'codeLoginTextView'", TextView.class);
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.registerTextView = null;
    target.codeLoginTextView = null;

    // Removes each listener so the views no longer call into the activity after unbind.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    codeLoginView.setOnClickListener(null);
    codeLoginView = null;
    this.target = null;
  }
}
