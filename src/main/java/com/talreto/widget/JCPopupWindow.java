/*
 * The content view is inflated once in the constructor and reused. show fills it from the tapped
 * JCBean and wraps it in a new PopupWindow at the bottom of the activity, hide dismisses it, and
 * the two buttons report to the OnBetOptionListener. Neither button hides the popup itself, so the
 * listener decides when to call hide.
 */
package com.talreto.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.netBean.homebean.JCBean;
import com.talreto.utils.ToastUtils;

/**
 * Bottom popup for a guess bet: shows the item and the option chosen on its row, and takes the
 * LME amount to bet.
 */
public class JCPopupWindow extends PopupWindow implements View.OnClickListener {
    private View contentView;
    /**
     * The window now shown; null before the first show and after hide.
     */
    private PopupWindow popupWindow;
    private TextView titleView;
    private TextView optionView;
    private EditText amountEdit;

    /**
     * Kept for the empty-amount toast.
     */
    private final Context context;

    /**
     * May stay null; the buttons then report nothing.
     */
    private OnBetOptionListener listener;

    public JCPopupWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.jc_popup_window, null);
        titleView = (TextView) contentView.findViewById(R.id.jc_popup_title);
        optionView = (TextView) contentView.findViewById(R.id.jc_popup_option);
        amountEdit = (EditText) contentView.findViewById(R.id.jc_popup_amount);
        contentView.findViewById(R.id.jc_popup_close).setOnClickListener(this);
        contentView.findViewById(R.id.jc_popup_confirm).setOnClickListener(this);
    }

    /**
     * item.position must name the option tapped on the row.
     */
    public void show(Activity activity, JCBean item) {
        // The option is taken from the item's result list at item.position, so position 1 shows
        // the second option's name and odds.
        JCBean.TZBean option = item.getResultArr().get(item.position);
        titleView.setText(item.getGameAName() + " VS " + item.getGameBName() + "  " + item.getTitle());
        optionView.setText("投注: " + option.getName() + "  赔率 " + option.getBeiLv());
        // Cleared so an amount typed for an earlier bet does not carry over.
        amountEdit.setText("");

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Focusable so the amount field can take key input.
        popupWindow.setFocusable(true);
        // update applies the focus change to the window that is already showing.
        popupWindow.update();
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the field makes a second hide do nothing.
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jc_popup_confirm:
                String amount = amountEdit.getText().toString();
                // Only emptiness is checked here; the text goes to the listener as typed, e.g.
                // "50".
                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.show(context, "请输入投注数量");
                    // Returning here keeps the popup open and the listener uncalled.
                    return;
                }
                if (listener != null) {
                    listener.onPopupOptionSelected(v, amount, 1);
                }
                break;
            case R.id.jc_popup_close:
                if (listener != null) {
                    listener.onPopupOptionSelected(v, null, 0);
                }
                break;
        }
    }

    public interface OnBetOptionListener {
        /**
         * afterOpt 1 is confirm with the entered amount; 0 is close with a null amount.
         */
        void onPopupOptionSelected(View popupView, String amount, int afterOpt);
    }

    /**
     * Can be set before or after show, since onClick reads it at each tap.
     */
    public void setListener(OnBetOptionListener listener) {
        this.listener = listener;
    }
}
