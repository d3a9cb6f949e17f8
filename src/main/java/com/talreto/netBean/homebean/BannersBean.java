/*
 * Read-only carousel entry with an image address and a link address. It has no setters or
 * constructor, so its fields stay null unless filled reflectively, as JSON mappers do.
 */
package com.talreto.netBean.homebean;

/*
* 描述：
*     轮播图
*     {"image":"www.baidu.com/banner/bannerimgae","url":"www.baidu.com/banner/bannerurl"}
* */
public class BannersBean {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
