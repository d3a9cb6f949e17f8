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

/**
 * Binds the four views of PayPasswordActivity. The constructor throws if any id is missing or has
 * the wrong type.
 */
public class PayPasswordActivity_ViewBinding<T extends PayPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAccountAgain = Utils.findRequiredViewAsType(source, R.id.et_account_again, "field 'etAccountAgain'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.passwrodLogin = Utils.findRequiredViewAsType(source, R.id.passwrod_login, "field 'passwrodLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared so the activity no longer holds references to views after unbind.
    target.etAccount = null;
    target.etAccountAgain = null;
    target.btnLogin = null;
    target.passwrodLogin = null;

    this.target = null;
  }
}
