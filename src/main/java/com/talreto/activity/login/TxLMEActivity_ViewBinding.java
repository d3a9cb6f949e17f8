/*
 * Binds TxLMEActivity's views. The constructor fetches each required view from source, casts where
 * a typed field needs it, and assigns it to the target. The back arrow and the submit button also
 * get debounced click listeners that forward to onViewClicked, and those two views are kept so
 * unbind can detach them. unbind nulls every bound field, removes both listeners and clears the
 * target, so the binding works only once.
 */
package com.talreto.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class TxLMEActivity_ViewBinding<T extends TxLMEActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    protected T target;
    private View viewBtnLogin;

    private View viewImageBack;

    @UiThread
    public TxLMEActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back arrow is both a field and a click source, so the same lookup is cast and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        viewImageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageTx = Utils.findRequiredViewAsType(source, R.id.image_tx, "field 'imageTx'", ImageView.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        // Stored as a plain View, with no type cast.
        target.lineAccount = Utils.findRequiredView(source, R.id.line_account, "field 'lineAccount'");
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.lineIdentify = Utils.findRequiredView(source, R.id.line_identify, "field 'lineIdentify'");

        // The submit button also serves as a field and a click source, reusing the view variable
        // from the back arrow lookup.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Both tip labels are bound last; accountTip is later rewritten by showOperationTexts.
        target.accountTip = Utils.findRequiredViewAsType(source, R.id.account_tip, "field 'accountTip'", TextView.class);
        target.pwdTip = Utils.findRequiredViewAsType(source, R.id.pwd_tip, "field 'pwdTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Fails fast on a second call, because the target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.title = null;
        target.imageTx = null;
        target.etAccount = null;
        target.lineAccount = null;
        target.etPwd = null;
        target.lineIdentify = null;
        target.btnLogin = null;
        target.accountTip = null;
        target.pwdTip = null;

        // Detaching the listeners drops the views' references to the target before the target
        // itself is cleared.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;

        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        this.target = null;
    }
}
