/*
 * Drives a TextView as a resend countdown: each tick shows the whole seconds left plus a suffix,
 * with the number drawn in red, and the finish step swaps in a final label. An optional JCBean
 * carries a shared isover flag, which onFinish can set and which makes later ticks leave the view
 * untouched.
 */
package com.talreto.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talreto.netBean.homebean.JCBean;

/**
 * 倒计时
 */
public class CaptchaCountDownTimer extends CountDownTimer {
    private TextView textView;

    private String tickSuffix;
    private String finishText;

    private JCBean jcBean;


    public CaptchaCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        this(textView, millisInFuture, countDownInterval, null, null, null);
    }

    public CaptchaCountDownTimer(TextView textView, long millisInFuture, long countDownInterval, String tickSuffix, String finishText, JCBean jcBean) {
        super(millisInFuture, countDownInterval);
        this.tickSuffix = tickSuffix;
        this.finishText = finishText;

        this.jcBean = jcBean;
        this.textView = textView;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Once the bean is flagged over, ticks stop rewriting the text, so the finish label stays
        // in place.
        if (jcBean != null && jcBean.isover) {
            return;
        }
        textView.setClickable(false);

        // Integer division drops the fraction, so 59999 ms left gives 59.
        long second = millisUntilFinished / 1000L;
        textView.setText(second + (TextUtils.isEmpty(tickSuffix) ? "秒后可重新发送" : tickSuffix));

        SpannableString coloredText = new SpannableString(textView.getText().toString());
        // The span covers only as many characters as the seconds have digits, so 59 colors the
        // first two. The text is read back from the view so the span indices match what was just
        // set.
        coloredText.setSpan(new ForegroundColorSpan(Color.RED), 0, (second + "").length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textView.setText(coloredText);
    }


    @Override
    public void onFinish() {
        // With a custom finish text, the bean (if any) is marked over and the view stays
        // unclickable. Only the default path makes it clickable again.
        if (!TextUtils.isEmpty(finishText)) {
            if (jcBean != null) jcBean.isover = true;
            textView.setText(finishText);
        } else {
            textView.setText("重新获取验证码");
            textView.setClickable(true);
        }
    }
}
