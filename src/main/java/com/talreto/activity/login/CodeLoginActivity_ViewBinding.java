/*
 * Connects a CodeLoginActivity to its layout by finding seven views in the given root view and
 * storing them in the activity's fields. Click and text listeners are not set here; the activity
 * sets them itself. unbind clears the same seven fields and drops the target, so a second call
 * fails.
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

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CodeLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.identifyCode = Utils.findRequiredViewAsType(source, R.id.identify_code, "field 'identifyCode'", EditText.class);
    target.obtainSms = Utils.findRequiredViewAsType(source, R.id.obtain_sms, "field 'obtainSms'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.xieyiCheck = Utils.findRequiredViewAsType(source, R.id.xieyi_check, "field 'xieyiCheck'", TextView.class);
    target.passwrodLogin = Utils.findRequiredViewAsType(source, R.id.passwrod_login, "field 'passwrodLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind throw an IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.etAccount = null;
    target.identifyCode = null;
    target.obtainSms = null;
    target.btnLogin = null;
    target.xieyiCheck = null;
    target.passwrodLogin = null;

    this.target = null;
  }
}
