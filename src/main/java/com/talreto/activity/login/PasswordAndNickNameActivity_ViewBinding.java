/*
 * Connects PasswordAndNickNameActivity to its layout. The constructor assigns the two input
 * fields, the submit button and the passwrod_login text view. Each lookup is required and
 * type-checked. unbind sets all four fields to null, and a second unbind throws. No click
 * listeners are wired here, because the activity registers itself in initViews.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;

public class PasswordAndNickNameActivity_ViewBinding<T extends PasswordAndNickNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PasswordAndNickNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.passwrodLogin = Utils.findRequiredViewAsType(source, R.id.passwrod_login, "field 'passwrodLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so repeated unbinds fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.identifyCode = null;
    target.btnLogin = null;
    target.passwrodLogin = null;

    this.target = null;
  }
}
