package com.talreto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.widget.TipDialog;

/**
 * Dialog with a title, one text field and cancel / confirm buttons. Confirm hands the entered
 * text to the listener, which closes the dialog with dismissDialog.
 */
public class InputDialog {
    private final Dialog dialog;
    private final TextView titleView;
    private final EditText inputView;
    private final Button confirmButton;

    public InputDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
        titleView = (TextView) view.findViewById(R.id.input_dialog_title);
        inputView = (EditText) view.findViewById(R.id.input_dialog_edit);
        confirmButton = (Button) view.findViewById(R.id.input_dialog_confirm);
        dialog = TipDialog.wrapDialog(context, view);
        view.findViewById(R.id.input_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void setup(String title, final OnInputListener listener) {
        titleView.setText(title);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInput(inputView.getText().toString());
            }
        });
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public interface OnInputListener {
        void onInput(String content);
    }
}
