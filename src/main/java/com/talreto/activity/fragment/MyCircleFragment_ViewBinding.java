/*
 * Binds and unbinds MyCircleFragment's list and refresh views. The constructor looks up each view
 * by id in the given root and stores it in the fragment's field. unbind sets those fields and the
 * target to null.
 */
package com.talreto.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talreto.R;
import com.talreto.widget.loadmoreview.ListView;

public class MyCircleFragment_ViewBinding<T extends MyCircleFragment> implements Unbinder {
	protected T target;

	@UiThread
	public MyCircleFragment_ViewBinding(T target, View source) {
		this.target = target;

		target.airportRmspListview = Utils.findRequiredViewAsType(source, R.id.airport_rmsp_listview, "field 'airportRmspListview'", ListView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second call to unbind throws, because the first call cleared target at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.airportRmspListview = null;
		target.refreshLayout = null;

		this.target = null;
	}
}
