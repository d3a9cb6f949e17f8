/*
 * Article list entry with author, counters and two page addresses. Only the like count and the
 * like flag have setters, so they are the only fields that change after parsing. The caller keeps
 * them consistent: for example, flag 0 to 1 goes with count 5 to 6.
 */
package com.talreto.netBean.homebean;

/*
* 描述：
*     资讯(文章)列表项
* */
public class FindsBean {

    private int id;             //文章ID
    private String title;       //标题
    private String realName;    //作者
    private String iconUrl;     //作者头像URL
    private int collectNum;     //点赞数
    private int isConcern;      //点赞 标识 1->已点 或 0->没点
    private int msgsNum;        //评论数
    private String h5ShowUrl;
    private String h5ShareUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRealName() {
        return realName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getIsConcern() {
        return isConcern;
    }

    /**
     * Accepts any int; the field comment gives meaning only to 1 and 0.
     */
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getMsgsNum() {
        return msgsNum;
    }

    public String getH5ShowUrl() {
        return h5ShowUrl;
    }

    public String getH5ShareUrl() {
        return h5ShareUrl;
    }
}
