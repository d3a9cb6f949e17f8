/*
 * Lists guess entries fetched by getGuessItemList with the fixed code "99" each time onShow runs,
 * and keeps the host JCActivity's tab height matched to the content. Each reply refills the shared
 * beans list in place, and MatchAdapter renders it. refreshView switches between the empty tip and
 * the list, and in the empty case it reports the tip's height. A CountDownTimer inside the adapter
 * redraws every row once a second and starts a new round each minute until onDestroyView cancels
 * it. ButterKnife binds tip and list in onCreateView, and onDestroyView clears them.
 */
package com.talreto.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.DateUtils;
import com.talreto.utils.ImageLoader;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.widget.viewpagerandscrollview.ListHeightUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JCMEFragment extends MosFragment {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
    /**
     * Only cleared and refilled in place, never reassigned, so it stays the same object that
     * initViews passed to MatchAdapter.
     */
    private ArrayList<JCBean> beans = new ArrayList<>();
    private MatchAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jc;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // The adapter's constructor starts the redraw timer, so redrawing begins at view creation,
        // before any reply arrives.
        adapter = new MatchAdapter(context, beans);
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Shows the tip in place of the list when beans is empty. Only the empty case sets the tab
     * height here, because onShow sets it from the list after adding rows.
     */
    private void refreshView() {
        tip.setVisibility(beans == null || beans.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(beans == null || beans.isEmpty() ? View.GONE : View.VISIBLE);

        if (beans == null || beans.isEmpty()) {
            // A measure spec of 0 is UNSPECIFIED with size 0, so the tip reports its natural
            // height even if it was GONE. For example, a tip measured at 60 px sets the tab to
            // 260.
            tip.measure(0, 0);

            FragmentActivity activity = getActivity();
            if (activity instanceof JCActivity) {
                int height = tip.getMeasuredHeight() + 200;
                ((JCActivity) activity).setTabHeight(height);
            }
        }
    }

    int pageIndex = 0;

    @Override
    protected void onShow() {
        super.onShow();
        // beans is cleared before parsing, so an empty or unparsable reply leaves the screen in
        // its empty state instead of showing the previous rows.
        NetworkApi.RequestApi.getGuessItemList(context, "99", new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String json) {
                LogUtils.log(json);
                beans.clear();
                if (TextUtils.isEmpty(json)) {
                    refreshView();
                    return;
                }

                // The anonymous TypeToken subclass keeps the full generic type ArrayList<JCBean>,
                // so the parser builds JCBean elements.
                ArrayList<JCBean> data = JsonUtils.fromJson(json, new TypeToken<ArrayList<JCBean>>() {
                }.getType());
                if (data == null || data.isEmpty()) {
                    refreshView();
                    return;
                }
                beans.addAll(data);

                refreshView();

                // The adapter is notified before the height is read, so getListHeight works on the
                // new rows.
                adapter.notifyDataSetChanged();
                int height = ListHeightUtils.getListHeight(list);

                FragmentActivity activity = getActivity();
                if (activity instanceof JCActivity) {
                    ((JCActivity) activity).setTabHeight(height);
                }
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

    /**
     * Fills jc_me_item rows and owns the timer that redraws them. onFinish replaces the field with
     * each new round, so onDestroyView cancels whichever timer is currently running.
     */
    class MatchAdapter extends CommonAdapter<JCBean> {
        private CountDownTimer countDownTimer;

        public MatchAdapter(Context context, List<JCBean> beans) {
            super(context, R.layout.jc_me_item, beans);
            // 60000 ms with a 1000 ms interval gives about sixty onTick redraws per round.
            countDownTimer = new RefreshTimer(60000, 1000);
            countDownTimer.start();
        }

        @Override
        protected void convert(ViewHolder holder, JCBean bean, int position) {
            bindItem(holder, bean, position);
        }

        /**
         * Each view whose state differs between settled and unsettled rows is set in both
         * branches, because a recycled row view keeps whatever the last bound entry left on it.
         */
        protected void bindItem(ViewHolder holder, JCBean bean, int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.jc_left_img), bean.getGameAUrl());
            holder.setText(R.id.jc_left_name, bean.getGameAName());
            String guessTypeDesc = bean.getGuessTypeDesc();
            guessTypeDesc = TextUtils.isEmpty(guessTypeDesc) ? "" : guessTypeDesc;
            holder.setText(R.id.title, guessTypeDesc + " " + bean.getTitle());
            holder.setText(R.id.start_time, DateUtils.format(bean.getEventStartTime()));

            TextView djsTimeView = (TextView) holder.getView(R.id.jc_djs_time);
            TextView ztView = (TextView) holder.getView(R.id.zt);
            TextView tzView = (TextView) holder.getView(R.id.tzsl);
            TextView zjView = (TextView) holder.getView(R.id.zjsl);
            // Hidden first so that only a settled, winning entry shows the win amount. For
            // example, a betsNum of 50 prints a bet line ending in 50LME.
            zjView.setVisibility(View.GONE);
            tzView.setText("投注金额：" + bean.getBetsNum() + "LME");

            // Only an isSettle of exactly "1" counts as settled; null or any other value takes the
            // waiting branch. Settled rows also set isover on the bean itself.
            if ("1".equals(bean.getIsSettle())) {
                djsTimeView.setText("已结束");
                djsTimeView.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray2));
                bean.isover = true;
                if ("1".equals(bean.getIsWin())) {
                    ztView.setTextColor(Color.WHITE);
                    ztView.setText("投中");

                    zjView.setVisibility(View.VISIBLE);
                    zjView.setText("中奖金额：" + bean.getWinNum() + "LME");

                    ztView.setBackgroundColor(mContext.getResources().getColor(R.color.dark_blue));
                } else {
                    ztView.setText("未投中");
                    ztView.setTextColor(mContext.getResources().getColor(R.color.text_black));
                    ztView.setBackgroundColor(mContext.getResources().getColor(R.color.text_black_bg));
                }
            } else {
                djsTimeView.setText("等待结算");
                djsTimeView.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray2));

                ztView.setText("等待开奖");
                ztView.setTextColor(mContext.getResources().getColor(R.color.dark_blue));
                // Transparent clears a background left by a recycled settled row.
                ztView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.setText(R.id.jc_right_name, bean.getGameBName());
            ImageLoader.load((ImageView) holder.getView(R.id.jc_right_img), bean.getGameBUrl());
        }

        // Redraws the list every second and starts a new one-minute round when finished
        class RefreshTimer extends CountDownTimer {
            public RefreshTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                countDownTimer = new RefreshTimer(60000, 1000);
                countDownTimer.start();
            }
        }
    }

    Unbinder unbinder;

    /**
     * Binds tip and list onto the view built by the superclass, and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The redraw timer ends with the view it redraws.
        adapter.countDownTimer.cancel();
        // Sets tip and list to null through JCMEFragment_ViewBinding.
        unbinder.unbind();
    }
}
