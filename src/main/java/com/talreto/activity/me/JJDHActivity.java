/*
 * Shows an exchange screen. On creation it requests the current exchange parameters and fills four
 * labels and the button from the reply; the button then sends the entered amount as an exchange
 * request. A successful exchange hides the loading message, sends two refresh broadcasts and shows
 * a toast. ButterKnife binds the views in onCreate before either request starts, and the button's
 * enabled state, background and text all come from the reply's quota flag.
 */
package com.talreto.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreto.R;
import com.talreto.activity.common.MosActivity;
import com.talreto.app.MosApplication;
import com.talreto.netBean.homebean.JJDHBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;

import java.text.DecimalFormat;

public class JJDHActivity extends MosActivity {


    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.jjz)
    TextView jjz;
    @BindView(R.id.lmb_dh)
    TextView lmbDh;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.btn_dh)
    Button btnDh;
    @BindView(R.id.dhsl)
    TextView dhsl;
    /**
     * Null until the parameter request succeeds and parses; only the onCreate callback writes it.
     */
    private JJDHBean exchangeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_jjdhaccount);

        ButterKnife.bind(this);

        // Limits the keyboard to digits with a decimal point, since the field's text is sent to
        // the exchange request as typed.
        etAccount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // 获取界晶兑换信息
        NetworkApi.RequestApi.getWorldCrystalExchangeParam(context, new BaseRequestCallback(this, false) {
            // This callback receives the response body in onSuccess. An empty body, or one that
            // does not parse, returns early and leaves the layout's default texts.
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                if (TextUtils.isEmpty(result)) return;
                exchangeInfo = JsonUtils.fromJson(result, JJDHBean.class);
                if (exchangeInfo == null) return;

                jjz.setText("当前界晶值 (" + formatAmount(exchangeInfo.getUserWorldCrystal()) + " )");
                lmbDh.setText("最多兑换 " + exchangeInfo.getExchangeLmeQuota() + " 龙猫币");

                tip.setText("界晶兑换龙猫币-" + exchangeInfo.getExchangeLmeRatio());

                dhsl.setText("龙猫娱乐每日兑换"+ exchangeInfo.getTodayExchangeLmeSum()+ "界晶,限量发售");

                // Flag "0" enables the button with the enabled background and the exchange label;
                // any other value disables it and shows the used-up text. The flag is read three
                // times, so these three settings always agree.
                btnDh.setEnabled(exchangeInfo.getExchangeLmeQuotaFlag().equals("0"));
                btnDh.setBackgroundResource(exchangeInfo.getExchangeLmeQuotaFlag().equals("0")
                        ? R.drawable.login_enable : R.drawable.login_unenable);
                btnDh.setText(exchangeInfo.getExchangeLmeQuotaFlag()
                        .equals("0") ? "马上兑换" : "今日额度已用完，明日兑换");
            }
        });
    }

    /**
     * Always gives two decimals, for example 1234.5 becomes "1234.50"; the decimal separator
     * follows the default locale.
     */
    public static String formatAmount(double amount){
        DecimalFormat df = new DecimalFormat("0.00");

        return df.format(amount);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, JJDHActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean shouldSetupStatusBar() {
        return false;
    }

    @Override
    protected int getStatusBarColorRes() {
        return 0;
    }

    @Override
    protected boolean usesWorkerThread() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        MosApplication.getInstance().getActivityManager().finishActivity(this);
    }

    @OnClick(R.id.btn_dh)
    public void onViewClicked() {
        // Only an empty field is rejected here; any other text goes to the request unchanged.
        String amount = etAccount.getText().toString();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.show(context, "请输入兑换数量");
            return;
        }

        showLoadingMessage("兑换中...");
        // 兑换
        NetworkApi.RequestApi.worldCrystalExchangeLme(context, amount, new BaseRequestCallback(this) {
            @Override
            public void onSuccess(String result) {
                LogUtils.log(result);
                hideLoading();
                sendRefreshBroadcasts();
                ToastUtils.show(context, "兑换成功");
            }
        });
    }

    /**
     * Sends both the "jiejin" and "jieli" actions so that receivers registered for either one can
     * refresh after an exchange.
     */
    private void sendRefreshBroadcasts() {
        // 发送广播通知刷新
        sendBroadcast(new Intent("jiejin"));
        sendBroadcast(new Intent("jieli"));
    }
}
