/*
 * Home reply bundling the article list, the label list and the banner list; each list stays null
 * unless set.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*     首页 (getHome)：资讯、标签、轮播图
* */
public class GetHomeRes {

    private List<FindsBean> finds;
    private List<Label> labels;
    private List<BannersBean> banners;

    public List<FindsBean> getFinds() {
        return finds;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }
}
