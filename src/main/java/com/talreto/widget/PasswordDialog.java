package com.talreto.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talreto.R;

/**
 * Confirmation shown before a transfer or withdrawal: what is sent, from which account, to
 * where, and how much. Cancel reports index 0 and confirm index 1 to the listener, which closes
 * the dialog and goes on to the pay password.
 */
public class PasswordDialog implements View.OnClickListener {
    private final Dialog dialog;
    private final TextView typeView;
    private final TextView fromView;
    private final TextView toView;
    private final TextView amountView;

    private PasswordListener listener;

    public PasswordDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.password_dialog, null);
        typeView = (TextView) view.findViewById(R.id.password_dialog_type);
        fromView = (TextView) view.findViewById(R.id.password_dialog_from);
        toView = (TextView) view.findViewById(R.id.password_dialog_to);
        amountView = (TextView) view.findViewById(R.id.password_dialog_amount);
        view.findViewById(R.id.password_dialog_cancel).setOnClickListener(this);
        view.findViewById(R.id.password_dialog_confirm).setOnClickListener(this);
        dialog = TipDialog.wrapDialog(context, view);
    }

    /**
     * type is the coin name of a coin transfer, or for LME the screen's operation type: "tixian"
     * for a withdrawal, anything else for a transfer. The heading repeats the screen's title.
     */
    public void show(Activity activity, String type, String toAccount, String fromMobile, String amount) {
        if ("tixian".equals(type)) {
            typeView.setText("LME提现");
        } else if (type == null || "zhuanzhang".equals(type)) {
            typeView.setText("LME转账");
        } else {
            typeView.setText(type + "转出");
        }
        fromView.setText(fromMobile);
        toView.setText(toAccount);
        amountView.setText(amount);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.password_dialog_cancel:
                listener.onVerifyResult(v, 0);
                break;
            case R.id.password_dialog_confirm:
                listener.onVerifyResult(v, 1);
                break;
        }
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        /**
         * index 0 is cancel, 1 is confirm.
         */
        void onVerifyResult(View view, int index);
    }
}
