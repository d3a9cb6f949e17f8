/*
 * Binds TxCoinActivity's views. The constructor looks up each required view in source, assigns it
 * to the target's fields, and routes debounced clicks on the submit button and the back arrow to
 * onViewClicked. unbind reverses each step, and the binding can be used only once.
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

public class TxCoinActivity_ViewBinding<T extends TxCoinActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners after the target's fields are cleared.
     */
    private View viewBtnLogin;
    private View viewImageBack;

    @UiThread
    public TxCoinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);

        // One lookup serves both the btnLogin field and its click listener.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back arrow gets only a listener here, and no target field is assigned.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
        viewImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because the target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.etAccount = null;
        target.etPwd = null;
        target.btnLogin = null;

        // Listeners are removed so the views no longer hold a reference to the target.
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;

        this.target = null;
    }
}
