package com.talreto.widget.loadmoreview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talreto.R;

/**
 * Footer row of a paged list. States: 1 loading, 2 no more data, 3 idle. When the list comes to
 * rest with its last row (the footer) in view while idle, the listener is asked for the next page.
 */
public class LoadMoreFooter implements AbsListView.OnScrollListener {
    private static final int STATE_LOADING = 1;
    private static final int STATE_NO_MORE = 2;
    private static final int STATE_IDLE = 3;

    private final ProgressBar progressBar;
    private final TextView textView;
    private final OnLoadMoreListener listener;

    private int state;

    public LoadMoreFooter(Context context, ListView listView, OnLoadMoreListener listener) {
        this.listener = listener;
        View footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, listView, false);
        progressBar = (ProgressBar) footer.findViewById(R.id.load_more_progress);
        textView = (TextView) footer.findViewById(R.id.load_more_text);
        listView.addFooterView(footer, null, false);
        listView.setOnScrollListener(this);
        setState(STATE_IDLE);
    }

    public void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                break;
            case STATE_NO_MORE:
                progressBar.setVisibility(View.GONE);
                textView.setText("没有更多了");
                break;
            case STATE_IDLE:
                progressBar.setVisibility(View.GONE);
                textView.setText("上拉加载更多");
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a scroll the user made counts, so a short list filled by a refresh does not page
        // on its own.
        if (scrollState == SCROLL_STATE_IDLE && state == STATE_IDLE
                && view.getLastVisiblePosition() == view.getCount() - 1 && listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
