/*
 * Lists guess entries fetched by getGuessItemList with the fixed code "40" each time onShow runs,
 * and keeps the host JCActivity's tab height matched to the content. Each reply refills the beans
 * list in place, SettledAdapter renders it, and refreshView switches between the empty tip and the
 * list. The adapter runs no timer, so rows are redrawn only when a reply arrives.
 */
package com.talreto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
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

public class JCYJSFragment extends MosFragment {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.list)
    ListView list;
    /**
     * Cleared and refilled in place, never reassigned, so it stays the object passed to
     * SettledAdapter in initViews.
     */
    private ArrayList<JCBean> beans = new ArrayList<>();
    private SettledAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_jc;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        adapter = new SettledAdapter(context, beans);
        list.setAdapter(adapter);


    }

    @Override
    protected void loadData() {

    }

    /**
     * Only the empty case sets the tab height here; onShow sets it from the list when rows arrive.
     * The tip is measured with UNSPECIFIED specs and 200 px is added, so a 48 px tip gives 248.
     */
    private void refreshView() {
        tip.setVisibility(beans == null || beans.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(beans == null || beans.isEmpty() ? View.GONE : View.VISIBLE);


        if (beans == null || beans.isEmpty()) {
            tip.measure(0, 0);

            FragmentActivity activity = getActivity();
            if (activity instanceof JCActivity) {
                int height = tip.getMeasuredHeight()+200;
                ((JCActivity) activity).setTabHeight(height);
            }
        }
    }

    int pageIndex = 0;

    @Override
    protected void onShow() {
        super.onShow();
        NetworkApi.RequestApi.getGuessItemList(context, "40", new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String json) {
                LogUtils.log(json);
                // Cleared before parsing, so an empty or unparsable reply shows the tip instead of
                // keeping stale rows.
                beans.clear();
                if (TextUtils.isEmpty(json)) {
                    refreshView();
                    return;
                }
                ArrayList<JCBean> data = JsonUtils.fromJson(json, new TypeToken<ArrayList<JCBean>>() {
                }.getType());
                if (data == null || data.isEmpty()) {
                    refreshView();
                    return;
                }
                beans.addAll(data);

                refreshView();
                // Notified before getListHeight, so the measured height covers the new rows.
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
     * Binds jc_yjs_item rows. Every row gets the same ended label in light_gray2 text, whatever
     * the entry's settle fields hold.
     */
    class SettledAdapter extends CommonAdapter<JCBean> {

        public SettledAdapter(Context context, List<JCBean> beans) {
            super(context, R.layout.jc_yjs_item, beans);
        }

        @Override
        protected void convert(ViewHolder holder, JCBean bean, int position) {
            bindItem(holder, bean, position);
        }

        protected void bindItem(ViewHolder holder, JCBean bean, int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.jc_left_img), bean.getGameAUrl());
            holder.setText(R.id.jc_left_name, bean.getGameAName());
            String guessTypeDesc = bean.getGuessTypeDesc();
            // A null or empty description becomes "", so the title starts with a single space
            // followed by the title text.
            guessTypeDesc = TextUtils.isEmpty(guessTypeDesc) ? "" : guessTypeDesc;
            holder.setText(R.id.title, guessTypeDesc + " " + bean.getTitle());
            holder.setText(R.id.start_time, DateUtils.format(bean.getEventStartTime()));

            holder.setText(R.id.jc_right_name, bean.getGameBName());
            ImageLoader.load((ImageView) holder.getView(R.id.jc_right_img), bean.getGameBUrl());

            holder.setText(R.id.jc_djs_time, "已结束");
            holder.setTextColor(R.id.jc_djs_time, mContext.getResources().getColor(R.color.light_gray2));
        }
    }

    Unbinder unbinder;

    /**
     * Binds tip and list onto the view from the superclass; onDestroyView releases the Unbinder
     * kept here.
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
        unbinder.unbind();
    }
}
