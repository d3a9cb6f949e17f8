/*
 * Shows the user's circles in a pull-to-refresh list with a load-more footer, and opens a circle's
 * detail screen when its row is tapped. loadData wires the list and adapter, shows any cached rows
 * at once, then calls onRefresh, which fetches page 0 and replaces the rows. onLoadMore fetches
 * the next page and appends to the rows. The circles list is shared by the adapter and both
 * callbacks, and both fetches rewrite the "myCircleBean" cache entry.
 */
package com.talreto.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.talreto.R;
import com.talreto.activity.common.MosFragment;
import com.talreto.activity.login.CircleDetailActivity;
import com.talreto.netBean.homebean.CircleBean;
import com.talreto.network.BaseRequestCallback;
import com.talreto.network.NetworkApi;
import com.talreto.utils.CacheManager;
import com.talreto.utils.JsonUtils;
import com.talreto.utils.LogUtils;
import com.talreto.utils.ImageLoader;
import com.talreto.widget.loadmoreview.ListView;
import com.talreto.widget.loadmoreview.LoadMoreFooter;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCircleFragment extends MosFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,LoadMoreFooter.OnLoadMoreListener {


	@BindView(R.id.airport_rmsp_listview)
	ListView airportRmspListview;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;

	/**
	 * Rows are only cleared or appended in place, never reassigned, and each change is followed by
	 * notifyDataSetChanged.
	 */
	private ArrayList<CircleBean> circles = new ArrayList<>();
	private CircleAdapter adapter;
	private LoadMoreFooter loadMoreFooter;
	/**
	 * The page last requested: onRefresh resets it to 0 and onLoadMore increments it before
	 * asking, so the first load-more after a refresh requests page 1.
	 */
	private int page;

	class CircleAdapter extends CommonAdapter<CircleBean> {
		public CircleAdapter(Context context, List<CircleBean> list) {
			super(context, R.layout.circle_item, list);
		}

		@Override
		protected void convert(ViewHolder holder, CircleBean bean, int position) {
			bindItem(holder, bean, position);
		}

		/**
		 * The click listener is set again on every bind and captures this row's bean, so a
		 * recycled row view opens the circle it now shows.
		 */
		protected void bindItem(ViewHolder holder, final CircleBean bean, int position) {
			ImageLoader.load((ImageView) holder.getView(R.id.image_message), bean.getDetailimage(), R.drawable.head_default,
					R.drawable.head_default, mContext);
			holder.setText(R.id.cirlce_title, bean.getName());
			holder.setText(R.id.circle_content, bean.getDetail());
			holder.setText(R.id.circle_ry_wz, "成员 " + bean.getUsercount() + "   文章 " + bean.getNewscount());
			holder.setText(R.id.cirlce_rd, " " + bean.getHot());
			holder.getConvertView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					CircleDetailActivity.start(mContext,bean);
				}
			});
		}
	}

	public MyCircleFragment() {
		super();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_home;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
	}

	/**
	 * Order matters here: the footer must exist before onRefresh, which sets its state, and the
	 * adapter must exist before cached rows are shown. onRefresh runs on every path, so the
	 * network result replaces any cached rows when it arrives.
	 */
	@Override
	protected void loadData() {
		refreshLayout.setColorSchemeResources(R.color.color_accent);
		refreshLayout.setOnRefreshListener(this);

		adapter = new CircleAdapter(context, circles);
		loadMoreFooter = new LoadMoreFooter(context, airportRmspListview, this);

		airportRmspListview.setAdapter(adapter);

		String cache = CacheManager.get(context, "FindCache").getAsString("myCircleBean");
		if (TextUtils.isEmpty(cache)) {
			onRefresh();
		} else {
			ArrayList<CircleBean> circleCache = JsonUtils.fromJson(cache,
					new TypeToken<ArrayList<CircleBean>>() {
					}.getType());
			// Cache that does not parse is handled the same way as no cache.
			if (circleCache == null) {
				onRefresh();
				return;
			}


			circles.clear();
			circles.addAll(circleCache);
			adapter.notifyDataSetChanged();
			onRefresh();
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onLoadMore() {
		// The footer takes state 1 while the request runs and 3 on any successful response. It
		// then takes 2 if that response is empty or holds no rows.
		loadMoreFooter.setState(1);
		page++;
		NetworkApi.RequestApi.getMyCommunityList(context, page, new BaseRequestCallback(this, false) {
			@Override
			public void onSuccess(String response) {
				loadMoreFooter.setState(3);
				LogUtils.log(response);
				if (TextUtils.isEmpty(response)) {
					loadMoreFooter.setState(2);
					return;
				}
				ArrayList<CircleBean> communities = JsonUtils.fromJson(response,
						new TypeToken<ArrayList<CircleBean>>() {
						}.getType());
				if (communities == null || communities.isEmpty()) {
					loadMoreFooter.setState(2);
					return;
				}
				circles.addAll(communities);
				// Written to the same key loadData reads, so the cache holds every row shown.
				CacheManager.get(context, "FindCache").put("myCircleBean", JsonUtils.toJson(circles));
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onRefresh() {
		loadMoreFooter.setState(3);
		page = 0;
		NetworkApi.RequestApi.getMyCommunityList(context, page, new BaseRequestCallback(this, false) {
			@Override
			public void onSuccess(String response) {
				// The view binding sets refreshLayout to null when it is cleared, so a response
				// that arrives after that returns before touching any view or the list.
				if (refreshLayout == null) {
					return;
				}
				refreshLayout.setRefreshing(false);
				LogUtils.log(response);
				if (TextUtils.isEmpty(response)) {
					return;
				}
				ArrayList<CircleBean> communities = JsonUtils.fromJson(response,
                        new TypeToken<ArrayList<CircleBean>>() {
                        }.getType());
				// A response that does not parse leaves the list and the cache as they were.
				if (communities == null) {
					return;
				}
				// The raw page-0 response replaces the cache, which drops any pages onLoadMore had
				// added to it.
				CacheManager.get(context, "FindCache").put("myCircleBean", response);
				circles.clear();
				circles.addAll(communities);
				adapter.notifyDataSetChanged();
			}
		});
	}
}
