/*
 * Read-only circle list entry with identity, text, an image address and counters. Int fields left
 * unset stay 0, so isJoin is 0 unless the data gives it.
 */
package com.talreto.netBean.homebean;

/*
* 描述：
*     圈子列表项 (getCommunityList / getMyCommunityList)
* */
public class CircleBean {

    private int id;             //圈子ID
    private String name;        //圈子名称
    private String detail;      //圈子简介
    private String detailimage; //圈子头像URL
    private int usercount;      //成员数
    private int newscount;      //文章数
    private int hot;            //热度
    private int isJoin;         //1->已加入

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailimage() {
        return detailimage;
    }

    public int getUsercount() {
        return usercount;
    }

    public int getNewscount() {
        return newscount;
    }

    public int getHot() {
        return hot;
    }

    /**
     * Compare against 1; any other value, including the default 0, means not joined.
     */
    public int getIsJoin() {
        return isJoin;
    }
}
