/*
 * Generated ButterKnife binding that copies the tip and list views from JCMEFragment's layout into
 * its fields, each looked up by id and type-checked. unbind clears both fields and throws if it is
 * called a second time, because the first call drops the target.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;

public class JCMEFragment_ViewBinding<T extends JCMEFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JCMEFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.list = null;
  }
}
