/*
 * Connects RegisterActivity to its layout. The constructor assigns seven required, type-checked
 * views: three input fields, the SMS and agreement text views, the register button and the
 * passwrod_login view. unbind sets each one to null and marks the binding cleared. No listeners
 * are set here, because initViews in the activity registers the activity itself for clicks and
 * text changes.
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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
    target.obtainSms = Utils.findRequiredViewAsType(source, R.id.obtain_sms, "field 'obtainSms'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.passwrodLogin = Utils.findRequiredViewAsType(source, R.id.passwrod_login, "field 'passwrodLogin'", TextView.class);
    target.xieyi_check = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyi_check'", TextView.class);
    // etYqm is looked up last, but it is required just like the other views.
    target.etYqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'etYqm'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAccount = null;
    target.identifyCode = null;
    target.obtainSms = null;
    target.btnLogin = null;
    target.passwrodLogin = null;
    target.xieyi_check = null;
    target.etYqm = null;

    this.target = null;
  }
}
