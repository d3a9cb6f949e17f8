/*
 * Shows a list of guess items that is fetched again each time the fragment is shown, and marks
 * every row with the same ended label in gray. onShow requests the list with the argument "30" and
 * refills the shared beans list from the parsed response. refreshView then switches between the
 * tip and the list. The hosting activity, when it is a JCActivity, is given a tab height: the
 * tip's measured height plus 200 when there are no items, or the list's full height otherwise. The
 * adapter wraps the same beans list, so rows update only when beans is changed and the adapter is
 * notified.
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

public class JCDDJSFragment extends MosFragment {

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
     * Shared with the adapter, which holds this same list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<JCBean> beans = new ArrayList<>();
    private DdjsItemAdapter adapter;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        adapter = new DdjsItemAdapter(context, beans);
        list.setAdapter(adapter);
    }

    int selectedIndex = 0;

    /**
     * Shows the tip only when beans is empty, and the list otherwise. In the empty case it
     * measures the tip with an unspecified size (measure(0,0)), so a height exists even before
     * layout, and reports that height plus 200 to JCActivity. The height for a non-empty list is
     * reported by onSuccess instead.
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

        NetworkApi.RequestApi.getGuessItemList(context, "30", new BaseRequestCallback(this, false) {
            @Override
            public void onSuccess(String msg) {
                LogUtils.log(msg);
                // Cleared first, so an empty response, or a null or empty parse result, leaves no
                // old rows and refreshView shows the tip.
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
                // The adapter is notified before measuring, so ListHeightUtils sees the new rows
                // when it computes the height passed to setTabHeight.
                adapter.notifyDataSetChanged();
                int listHeight = ListHeightUtils.getListHeight(JCDDJSFragment.this.list);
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
        // Binds tip and list to the inflated root; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Raw CommonAdapter over the fragment's beans list that inflates jc_ddkj_item for each row;
     * convert casts each item back to JCBean before binding it.
     */
    class DdjsItemAdapter extends CommonAdapter{

        public DdjsItemAdapter(Context context, List<JCBean> datas) {
            super(context, R.layout.jc_ddkj_item, datas);
        }

        @Override
        protected void convert(ViewHolder holder, Object item, int position) {
            JCBean bean = (JCBean) item;
            bindItem(holder, bean, position);
        }

        protected void bindItem(ViewHolder holder, JCBean bean, int position) {
            ImageLoader.load((ImageView) holder.getView(R.id.jc_left_img), bean.getGameAUrl());
            holder.setText(R.id.jc_left_name, bean.getGameAName());
            String guessTypeDesc = bean.getGuessTypeDesc();
            // A missing type description becomes an empty string, so the title still starts with a
            // space: a null description and the title "Final" give " Final".
            holder.setText(R.id.title, (TextUtils.isEmpty(guessTypeDesc) ? "" : guessTypeDesc) + " " + bean.getTitle());
            holder.setText(R.id.start_time, DateUtils.format(bean.getEventStartTime()));
            holder.setText(R.id.jc_right_name, bean.getGameBName());
            ImageLoader.load((ImageView) holder.getView(R.id.jc_right_img), bean.getGameBUrl());
            // The status cell always shows the same fixed ended text in light_gray2, with no
            // countdown, unlike the rows in JCJXZFragment.
            holder.setText(R.id.jc_djs_time, "已结束");
            holder.setTextColor(R.id.jc_djs_time, mContext.getResources().getColor(R.color.light_gray2));
        }
    }

}
