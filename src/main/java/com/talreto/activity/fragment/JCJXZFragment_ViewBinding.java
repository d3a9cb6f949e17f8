/*
 * Binds the tip and list fields of a JCJXZFragment to views found by id under the given root, and
 * clears them on unbind. The lookups fail if either view is missing or has another type, and a
 * second unbind throws IllegalStateException because target is already null.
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

public class JCJXZFragment_ViewBinding<T extends JCJXZFragment> implements Unbinder {
    protected T target;

    @UiThread
    public JCJXZFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tip = null;
        target.list = null;

        this.target = null;
    }
}
