package com.talreto.widget;

import android.content.Context;
import android.view.View;

import com.talreto.R;
import com.talreto.activity.common.ZXWebActivity;
import com.talreto.netBean.homebean.FindsBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * Rows of the user's own, followed and per-label article lists: title with praise and comment
 * counts. A tap opens the article.
 */
public class MyReportAdapter extends CommonAdapter<FindsBean> {

    public MyReportAdapter(Context context, List<FindsBean> datas) {
        super(context, R.layout.item_my_report, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final FindsBean news, int position) {
        holder.setText(R.id.report_title, news.getTitle());
        holder.setText(R.id.report_counts, "赞 " + news.getCollectNum() + "   评论 " + news.getMsgsNum());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZXWebActivity.start(mContext, news);
            }
        });
    }
}
