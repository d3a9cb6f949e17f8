/*
 * Shows a bottom prompt for a six-digit payment password. The constructor inflates the layout once
 * and wires the buttons. show builds a fresh PopupWindow around that same content view, anchored
 * to the activity's decor view. hide dismisses it and clears the typed digits, so the next show
 * starts empty. Confirm reports action 1 with the password to PayPasswordListener, and back
 * reports action 0 with null. The popup does not hide itself on either click, so the caller
 * decides when to call hide.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.activity.me.ResetPayActivity;
import com.talreto.utils.ToastUtils;

public class PayPasswordPopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    /**
     * Holds the window from the latest show. It is null before the first show and after hide, and
     * hide checks for that.
     */
    private PopupWindow popupWindow;
    private Button confirmButton;
    private PayPwdEditText payPwdEditText;
    private ImageView backImage;

    private final Context context;

    private PayPasswordListener listener;

    public PayPasswordPopup(final Context context) {
        super(context);
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_zfmm_selector, null);
        confirmButton = (Button) contentView.findViewById(R.id.btn_login);
        payPwdEditText = (PayPwdEditText) contentView.findViewById(R.id.ppe_pwd);
        TextView paypas=(TextView) contentView.findViewById(R.id.forget_paypas);
        paypas.setOnClickListener(new View.OnClickListener() {
            //去找回支付密码
            @Override
            public void onClick(View v) {
                ResetPayActivity.start(context);
            }
        });
        payPwdEditText.initStyle(R.drawable.tv_zf_bg, 6, 1, R.color.dark_blue, R.color.color_zf, 15);

        backImage = (ImageView) contentView.findViewById(R.id.image_back);

        confirmButton.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }

    public void show(Activity activity) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Focusability is changed after the window is shown, and update() applies it so the
        // password field can take keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
            payPwdEditText.clearText();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (payPwdEditText == null) {
                    return;
                }
                String pwdText = payPwdEditText.getPwdText();
                // Any input other than exactly six characters, including empty, only shows a toast
                // and never reaches the listener.
                if (TextUtils.isEmpty(pwdText) || pwdText.length() != 6) {
                    ToastUtils.show(context, "请输入完整的支付密码");
                    return;
                }
                if (listener != null) {
                    listener.onPayPwdAction(v, 1, pwdText);
                }
                break;
            case R.id.image_back:
                if (listener != null) {
                    // Back sends null as the password, so listeners must check actionValue before
                    // using pwd.
                    listener.onPayPwdAction(v, 0, null);
                }
                break;
        }
    }

    public interface PayPasswordListener {
        void onPayPwdAction(View v, int actionValue, String pwd);
    }

    public void setListener(PayPasswordListener listener) {
        this.listener = listener;
    }
}
