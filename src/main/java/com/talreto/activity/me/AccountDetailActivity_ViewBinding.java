/*
 * Wires AccountDetailActivity's @BindView fields and @OnClick handlers to views found under a
 * source view, and undoes that wiring again. The constructor looks up and casts each view. For the
 * back, tx and zz views it also keeps a reference and sets a debouncing listener that calls the
 * matching handler, while llZZ, the button row, is only bound. unbind nulls the target's fields,
 * removes the three listeners and drops the target, so a second call throws.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class AccountDetailActivity_ViewBinding<T extends AccountDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields so unbind can still reach these views to remove their
     * listeners.
     */
    private View viewImageBack;

    private View viewTxBtn;

    private View viewZzBtn;

    @UiThread
    public AccountDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        viewImageBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap finishes the
        // screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBackClicked();
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tx_btn, "field 'txBtn' and method 'onTxBtnClicked'");
        target.txBtn = Utils.castView(view, R.id.tx_btn, "field 'txBtn'", TextView.class);
        viewTxBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.zz_btn, "field 'zzBtn' and method 'onZzBtnClicked'");
        target.zzBtn = Utils.castView(view, R.id.zz_btn, "field 'zzBtn'", TextView.class);
        viewZzBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZzBtnClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
        // The button row has no click handler, so no listener is set and no reference is kept for
        // it.
        target.llZZ = Utils.findRequiredViewAsType(source, R.id.ll_zz, "field 'llZZ'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so calling it again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageBack = null;
        target.count = null;
        target.list = null;
        target.txBtn = null;
        target.zzBtn = null;
        target.title = null;
        target.subTitle = null;
        target.llZZ = null;

        // Clearing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewTxBtn.setOnClickListener(null);
        viewTxBtn = null;
        viewZzBtn.setOnClickListener(null);
        viewZzBtn = null;

        this.target = null;
    }
}
