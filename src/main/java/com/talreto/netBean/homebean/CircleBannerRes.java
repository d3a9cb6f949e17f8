/*
 * Response holder for a list of BannersBean entries under data, null until set.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*       首页圈子轮播图
* */
public class CircleBannerRes {


    /**
     * data : [{"image":"www.baidu.com/banner/bannerimgae","url":"www.baidu.com/banner/bannerurl"}]
     */


    private List<BannersBean> data;

    public List<BannersBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference as it is.
     */
    public void setData(List<BannersBean> data) {
        this.data = data;
    }

}
