/*
 * Wires AccountActivity's @BindView fields and @OnClick handlers to views found under a source
 * view, and undoes that wiring again. ButterKnife.bind(this) in AccountActivity.onCreate reaches
 * this constructor. It looks up each id, casts the view, stores it on the target, and for the five
 * clickable views keeps its own reference and sets a debouncing listener that calls the matching
 * handler. unbind nulls the target's view fields, removes those listeners and then drops the
 * target, so a second call throws.
 */
package com.talreto.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talreto.R;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
    protected T target;

    /**
     * These references are kept apart from the target's fields so unbind can still remove the
     * listeners after nulling those fields.
     */
    private View viewImageBack;

    private View viewTxBtn;

    private View viewZzBtn;

    private View viewTixian;

    private View viewTixianKtbToLtb;

    @UiThread
    public AccountActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error thrown when the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onImageBackClicked'");
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        viewImageBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so the handler runs once for a
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageBackClicked();
            }
        });
        // Views without a click handler are looked up and cast in one step, and no separate
        // reference is kept.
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
        view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'ontixianViewClicked'");
        target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
        viewTixian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ontixianViewClicked();
            }
        });
        target.ktbcount = Utils.findRequiredViewAsType(source, R.id.ktbcount, "field 'ktbcount'", TextView.class);
        // This view's handler is onViewClicked, which shows the pay-password popup.
        view = Utils.findRequiredView(source, R.id.tixian_ktb_to_ltb, "field 'tixianKtbToLtb' and method 'onViewClicked'");
        target.tixianKtbToLtb = Utils.castView(view, R.id.tixian_ktb_to_ltb, "field 'tixianKtbToLtb'", TextView.class);
        viewTixianKtbToLtb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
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
        target.tixian = null;
        target.ktbcount = null;
        target.tixianKtbToLtb = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewTxBtn.setOnClickListener(null);
        viewTxBtn = null;
        viewZzBtn.setOnClickListener(null);
        viewZzBtn = null;
        viewTixian.setOnClickListener(null);
        viewTixian = null;
        viewTixianKtbToLtb.setOnClickListener(null);
        viewTixianKtbToLtb = null;

        this.target = null;
    }
}
