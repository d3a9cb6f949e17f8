/*
 * Static helpers that build dialogs in the app's dialog style, sized to 80% of the screen width,
 * and return them without showing them. wrapDialog holds the shared style, animation and width
 * setup, and showSingleButtonDialog builds on it. showTwoButtonDialog repeats the same setup
 * inline and adds its own button wiring. Callers must call show on the returned Dialog.
 */
package com.talreto.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Size;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.talreto.R;
import com.talreto.utils.ActivityWindowUtils;

/**
 * Title: TipDialog
 * Description: 提醒对话框，主要是两个按钮
 */

public class TipDialog {

    /**
     * 显示普通对话框
     *
     * @param context
     * @param tips     参数列表依次定义为  标题  内容   右边按钮 左边按钮
     * @param listener
     */
    public static Dialog showTwoButtonDialog(Context context, @Size(4) String[] tips, final TipDialogListener listener) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_normal_tip, null);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.title);
        TextView tvContent = (TextView) convertView.findViewById(R.id.message);
        Button btnLeft = (Button) convertView.findViewById(R.id.btn_left);
        Button btnRight = (Button) convertView.findViewById(R.id.btn_right);

        // The array needs at least four entries, or it throws ArrayIndexOutOfBoundsException. The
        // right button's label is index 2 and the left's is index 3, the reverse of screen order.
        tvTitle.setText(tips[0]);
        tvContent.setText(tips[1]);
        btnRight.setText(tips[2]);
        btnLeft.setText(tips[3]);

        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(convertView);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.AnimationPreview);
        WindowManager.LayoutParams params = win.getAttributes();
        // On a 1080 px wide screen this is 864.0, which the cast truncates to 864. A 1079 px
        // screen gives 863.2, which becomes 863.
        double width = ActivityWindowUtils.getScreenWidth(context) * 0.8;
        params.width = (int) width;

        // Touches outside do not close this dialog. The back key can still cancel it, since
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog first and then notifies the listener. With a
                // null listener the button just closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });

        return dialog;
    }

    /**
     * 用给定视图创建对话框
     */
    public static Dialog wrapDialog(Context context, View v) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(v);
        Window win = dialog.getWindow();
        win.setWindowAnimations(R.style.AnimationPreview);
        WindowManager.LayoutParams params = win.getAttributes();
        double width = ActivityWindowUtils.getScreenWidth(context) * 0.8;
        params.width = (int) width;

        return dialog;
    }

    /**
     * 显示只有单个按钮
     *
     * @param context       上下文对象
     * @param title         标题
     * @param message       内容
     * @param buttonName    button显示文本
     * @param clickListener 点击事件
     * @param cancelable    是否可以被取消
     * @return 对话框
     */
    public static Dialog showSingleButtonDialog(Context context, String title, String message, String buttonName, View.OnClickListener clickListener, boolean cancelable) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_only_sure_button, null);
        Dialog dialog = wrapDialog(context, v);

        TextView tvTitle = (TextView) v.findViewById(R.id.title);
        TextView tvMsg = (TextView) v.findViewById(R.id.message);
        Button btnSure = (Button) v.findViewById(R.id.button);

        // An empty or null title hides the title view instead of leaving a blank line.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvMsg.setText(message);
        btnSure.setText(buttonName);
        // The button does not dismiss the dialog itself, so clickListener must do that. A null
        // listener leaves the button without a click action.
        btnSure.setOnClickListener(clickListener);
        // cancelable governs both the back key and outside touches together.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        return dialog;
    }


    public interface TipDialogListener {
        void onLeftClick();

        void onRightClick();
    }
}
