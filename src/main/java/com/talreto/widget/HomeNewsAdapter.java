package com.talreto.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.talreto.R;
import com.talreto.activity.common.ZXWebActivity;
import com.talreto.netBean.homebean.FindsBean;
import com.talreto.utils.ImageLoader;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * News rows of the home tabs and of a circle: author, title, praise and comment counts. A tap
 * opens the article with its praise, comment and reward bar.
 */
public class HomeNewsAdapter extends CommonAdapter<FindsBean> {

    public HomeNewsAdapter(Context context, List<FindsBean> datas) {
        super(context, R.layout.item_home_news, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final FindsBean news, int position) {
        ImageLoader.load((ImageView) holder.getView(R.id.news_head), news.getIconUrl(), R.drawable.head_default, R.drawable.head_default, mContext);
        holder.setText(R.id.news_author, news.getRealName());
        holder.setText(R.id.news_title, news.getTitle());
        holder.setText(R.id.news_praise, "赞 " + news.getCollectNum());
        holder.setText(R.id.news_comment, "评论 " + news.getMsgsNum());
        // Set on every bind, since rows are recycled.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZXWebActivity.start(mContext, news);
            }
        });
    }
}
