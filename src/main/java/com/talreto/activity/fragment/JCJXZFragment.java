/*
 * Lists guess items fetched with the argument "20" and lets the user bet on one of up to three
 * options per item. Each row shows the seconds left until the item's close time, and a repeating
 * one-second timer redraws the list so the count falls. Tapping an option records the row position
 * and the option index, then opens JCPopupWindow. Choosing an amount there opens PayPasswordPopup,
 * and confirming it checks the password and calls setGuess with the returned pay token.
 * selectedItemPosition, selectedAmount and the bean's position field carry the choice from one
 * step to the next, so they must be set in that order.
 */
package com.talreto.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.me.JCActivity;
import com.talreto.netBean.homebean.JCBean;
import com.talreto.netBean.homebean.PayTokenBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.DateUtils;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ToastUtils;
import com.talreto.widget.JCPopupWindow;
import com.talreto.widget.PayPasswordPopup;
import com.talreto.widget.viewpagerandscrollview.ListHeightUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both popups: onPopupOptionSelected handles the amount step and
 * onPayPwdAction handles the password step.
 */
public class JCJXZFragment extends MosFragment implements JCPopupWindow.OnBetOptionListener, PayPasswordPopup.PayPasswordListener {

    Unbinder unbinder;

    @BindView(R.id.tip)
    TextView tip;

    @BindView(R.id.list)
    ListView list;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jc;
    }

    /**
     * The adapter reads this list directly; onShow clears and refills it in place, and row
     * positions index into it.
     */
    private ArrayList<JCBean> beans = new ArrayList<>();
    /**
     * Both popups are created once in initViews and reused for every bet.
     */
    private JCPopupWindow popupWindow;
    private JCAdapter adapter;
    private PayPasswordPopup passwordDialog;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Building the adapter starts its redraw timer at once, so the timer runs from view setup
        // until onDestroyView cancels it.
        adapter = new JCAdapter();
        list.setAdapter(adapter);
        popupWindow = new JCPopupWindow(context);
        popupWindow.setListener(this);
        passwordDialog = new PayPasswordPopup(context);
        passwordDialog.setListener(this);
    }

    /**
     * Same as JCDDJSFragment.refreshView: shows the tip only when beans is empty, and then reports
     * the tip's height plus 200 to JCActivity, measured with an unspecified size.
     */
    private void refreshView() {
        tip.setVisibility(beans == null || beans.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(beans == null || beans.isEmpty() ? View.GONE : View.VISIBLE);
        if (beans == null || beans.isEmpty()) {
            tip.measure(0,0);
            FragmentActivity activity = getActivity();
            if (activity instanceof JCActivity)
                ((JCActivity) activity).setTabHeight(tip.getMeasuredHeight() + 200);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onShow() {
        super.onShow();

        // Each time the fragment is shown the list is fetched again and the previous rows are
        // discarded.
        NetworkApi.RequestApi.getGuessItemList(context, "20", new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String msg) {
                LogUtils.log(msg);
                // Cleared first, so an empty response, or a null or empty parse result, leaves no
                // old rows and the tip is shown.
                beans.clear();
                if (TextUtils.isEmpty(msg)) {
                    refreshView();
                    return;
                }
                ArrayList<JCBean> list = JsonUtils.fromJson(msg, new TypeToken<ArrayList<JCBean>>(){}.getType());
                if (list == null || list.isEmpty()) {
                    refreshView();
                    return;
                }
                beans.addAll(list);
                refreshView();
                // Notified before measuring, so the height given to setTabHeight includes the new
                // rows.
                adapter.notifyDataSetChanged();
                int listHeight = ListHeightUtils.getListHeight(JCJXZFragment.this.list);
                FragmentActivity activity = getActivity();
                if (activity instanceof JCActivity)
                    ((JCActivity) activity).setTabHeight(listHeight);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The redraw timer ends with the view it redraws.
        adapter.timer.cancel();
        unbinder.unbind();
    }

    @Override
    public void onPopupOptionSelected(View popupView, String amount, int afterOpt) {
        // 0 only hides the popup. 1 keeps the amount in selectedAmount, which is later passed as the
        // third argument of setGuess, then opens the password dialog. Other values do nothing.
        switch (afterOpt) {
            case 0:
                popupWindow.hide();
                break;
            case 1:
                selectedAmount = amount;
                popupWindow.hide();
                passwordDialog.show(getActivity());
                break;
        }
    }

    /**
     * Action 0 only hides the dialog. Action 1 hides it and runs two chained requests, each behind
     * a loading indicator: first the password check, then the bet. Other actions do nothing.
     */
    @Override
    public void onPayPwdAction(View popupView, int action, String pwd) {
        switch (action) {
            case 0: // cancel
                passwordDialog.hide();
                break;
            case 1: // confirm
                passwordDialog.hide();

                // 校验支付密码
                showLoading("密码校验中...");
                NetworkApi.RequestApi.checkUserPayPassword(context, pwd, new BaseRequestCallback(this){
                    @Override
                    public void onSuccess(String msg) {
                        // Loading is dismissed before the null check, so a null response still
                        // closes the indicator and then stops without betting.
                        dismissLoading();
                        LogUtils.log(msg);
                        if (msg == null)
                            return;

                        // The pay token supplies the certificate and timestamp that setGuess sends
                        // with the bet.
                        PayTokenBean tokenBean = JsonUtils.fromJson(msg, PayTokenBean.class);

                        // selectedItemPosition and the bean's position were set by the option tap
                        // that opened the popup.
                        JCBean jcBean = beans.get(selectedItemPosition);
                        // position holds the option index 0, 1 or 2 written by the option tap, so
                        // this is the chosen option.
                        JCBean.TZBean tzBean = jcBean.getResultArr().get(jcBean.position);
                        showLoading("投注中...");
                        // Ids are turned into strings by concatenation, and the amount is the one
                        // saved by onPopupOptionSelected. On success only a toast is shown; the
                        // list is not reloaded.
                        NetworkApi.RequestApi.setGuess(context, "" + jcBean.getId(), "" + tzBean.getId(), selectedAmount, tokenBean.getPayCertificate(), tokenBean.getPayTimestamps(), new BaseRequestCallback(JCJXZFragment.this) {
                            @Override
                            public void onSuccess(String msg) {
                                dismissLoading();
                                ToastUtils.show(context, "投注成功");
                                LogUtils.log(msg);
                            }
                        });
                    }
                });

                break;
        }
    }

    /**
     * Written when an option is tapped and read when the password check succeeds.
     */
    private int selectedItemPosition;
    /**
     * Set when the popup reports option 1, and read as the amount for setGuess.
     */
    private String selectedAmount;

    /**
     * Adapter over the fragment's beans list that also owns the redraw timer. getCount and getItem
     * read beans directly, so the adapter must be notified after beans changes.
     */
    public class JCAdapter extends BaseAdapter {
        // The running redraw timer; onDestroyView cancels it.
        RefreshCountDownTimer timer;

        public JCAdapter() {
            // A 60-second run that ticks every second; onFinish starts a fresh one, so the redraws
            // go on until the timer is cancelled.
            timer = new RefreshCountDownTimer(60 * 1000, 1000);
            timer.start();
        }

        @Override
        public int getCount() {
            return beans.size();
        }

        @Override
        public JCBean getItem(int position) {
            return beans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change when rows move.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates the row and looks up its views only for a new view; recycled views reuse
            // the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.jc_item, parent, false);
                holder = new ViewHolder();
                holder.leftImage = (ImageView) convertView.findViewById(R.id.jc_left_img);
                holder.leftName = (TextView) convertView.findViewById(R.id.jc_left_name);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.djsTime = (TextView) convertView.findViewById(R.id.jc_djs_time);
                holder.rightName = (TextView) convertView.findViewById(R.id.jc_right_name);
                holder.rightImage = (ImageView) convertView.findViewById(R.id.jc_right_img);
                holder.startTime = (TextView) convertView.findViewById(R.id.start_time);
                holder.llShen = (LinearLayout) convertView.findViewById(R.id.ll_shen);
                holder.shenName = (TextView) convertView.findViewById(R.id.shen_name);
                holder.shenNum = (TextView) convertView.findViewById(R.id.shen_num);
                holder.llPing = (LinearLayout) convertView.findViewById(R.id.ll_ping);
                holder.pingName = (TextView) convertView.findViewById(R.id.ping_name);
                holder.pingNum = (TextView) convertView.findViewById(R.id.ping_num);
                holder.llFu = (LinearLayout) convertView.findViewById(R.id.ll_fu);
                holder.fuName = (TextView) convertView.findViewById(R.id.fu_name);
                holder.fuNum = (TextView) convertView.findViewById(R.id.fu_num);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JCBean item = getItem(position);
            ImageLoader.load(holder.leftImage, item.getGameAUrl());
            holder.leftName.setText(item.getGameAName());
            String guessTypeDesc = item.getGuessTypeDesc();
            holder.title.setText((TextUtils.isEmpty(guessTypeDesc) ? "" : guessTypeDesc) + " " + item.getTitle());

            holder.startTime.setText(DateUtils.format(item.getEventStartTime()));

            // The status is recomputed on every bind from the close time and the current clock.
            long closeTime = DateUtils.parse(item.getGuessCloseTime()).getTime();
            long now = System.currentTimeMillis();

            TextView tv = holder.djsTime;
            tv.setText("");

            // A close time at or before now marks the bean over. The flag stays on the bean, so
            // taps on its options are ignored from then on.
            if (closeTime <= now) {
                tv.setText("投注已结束");
                item.isover = true;
            } else {
                // A bean already marked over keeps the ended text even if a later bind finds the
                // close time still ahead.
                if (!item.isover) {
                    tv.setClickable(false);
                    // Integer division drops the fraction: 90,500 ms left shows 90.
                    long sec = (closeTime - now) / 1000;
                    tv.setText(sec + "秒后结束投注");
                    SpannableString sp = new SpannableString(tv.getText().toString());
                    // Colors only the digits red: for 125 the span covers characters 0 to 3, and
                    // the text after them keeps its default color.
                    sp.setSpan(new ForegroundColorSpan(Color.RED), 0, ("" + sec).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.setText(sp);
                } else {
                    tv.setText("投注已结束");
                }
            }

            holder.rightName.setText(item.getGameBName());
            ImageLoader.load(holder.rightImage, item.getGameBUrl());

            List<JCBean.TZBean> resultArr = item.getResultArr();
            // Only the first three options are shown, and any further entries are skipped. A slot
            // with no option is hidden, since a recycled view still carries another row's option.
            int options = resultArr == null ? 0 : resultArr.size();
            holder.llShen.setVisibility(options > 0 ? View.VISIBLE : View.GONE);
            holder.llPing.setVisibility(options > 1 ? View.VISIBLE : View.GONE);
            holder.llFu.setVisibility(options > 2 ? View.VISIBLE : View.GONE);
            if (resultArr != null && !resultArr.isEmpty()) {
                int i = 0;
                // Index i values 0, 1 and 2 fill the shen, ping and fu slots. Listeners are set
                // again on every bind, so a recycled slot always points at this row's item and
                // position.
                for (final JCBean.TZBean resultBean : resultArr) {
                    if (i == 0) {
                        shen = i;
                        holder.shenName.setText(resultBean.getName());
                        holder.shenNum.setText(resultBean.getJoinCount() + "人已投注");

                        holder.llShen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.isover) return;
                                // Records the option on the bean and the row in the fragment;
                                // onPayPwdAction reads both after the password check.
                                item.position = shen;
                                selectedItemPosition = position;
                                popupWindow.show(getActivity(), item);
                            }
                        });
                    }

                    if (i == 1) {
                        ping = 1;
                        holder.pingName.setText(resultBean.getName());
                        holder.pingNum.setText(resultBean.getJoinCount() + "人已投注");

                        holder.llPing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.isover) return;
                                item.position = ping;
                                selectedItemPosition = position;
                                popupWindow.show(getActivity(), item);
                            }
                        });
                    }
                    if (i == 2) {
                        fu = i;
                        holder.fuName.setText(resultBean.getName());
                        holder.fuNum.setText(resultBean.getJoinCount() + "人已投注");

                        holder.llFu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (item.isover) return;
                                item.position = fu;
                                selectedItemPosition = position;
                                popupWindow.show(getActivity(), item);
                            }
                        });
                    }
                    i++;
                }
            }


            return convertView;
        }

        /**
         * Option indices read by the click listeners when a tap happens; every bind sets them to
         * 0, 1 and 2, so each slot picks its matching option.
         */
        private int shen;
        private int ping;
        private int fu;
        /**
         * Cached child views of one row, stored in the row view's tag.
         */
        class ViewHolder {
            public ImageView leftImage;
            public TextView leftName;
            public TextView title;
            public TextView djsTime;
            public TextView rightName;
            public ImageView rightImage;
            public LinearLayout llShen;
            public TextView shenName;
            public TextView shenNum;
            public LinearLayout llPing;
            public TextView pingName;
            public TextView pingNum;
            public LinearLayout llFu;
            public TextView fuName;
            public TextView fuNum;
            public TextView startTime;
        }

        // Redraws the list every tick so the countdowns stay current, and restarts itself when done.
        class RefreshCountDownTimer extends CountDownTimer {
            public RefreshCountDownTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rebinds the visible rows, which recomputes their remaining seconds.
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // The field is replaced with the new timer, so onDestroyView cancels the one that
                // is running.
                timer = new RefreshCountDownTimer(60 * 1000, 1000);
                timer.start();
            }
        }
    }

}
