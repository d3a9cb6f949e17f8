/*
 * Holds only the banner list of the discover reply. LabelsBean is a nested id and name pair that
 * no field of this class uses.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*     发现 (getGuessItemBanner 轮播图)；LabelsBean 为资讯标签
* */
public class FindRes {

    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class LabelsBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
