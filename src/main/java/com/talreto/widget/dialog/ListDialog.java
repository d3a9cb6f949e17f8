package com.talreto.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talreto.widget.TipDialog;

/**
 * Dialog listing text items; a tap goes to the item click listener, which closes the dialog with
 * dismissDialog.
 */
public class ListDialog {
    private final Context context;
    private final Dialog dialog;
    private final ListView listView;

    public ListDialog(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        dialog = TipDialog.wrapDialog(context, listView);
    }

    public void setItems(String[] items) {
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
