/*
 * Plain data holder for one circle record. It has private string and int fields, each with a
 * getter that returns it and a setter that replaces it, with no checks or conversions.
 */
package com.talreto.netBean.homebean;

/*
* 描述：
*     圈子实体类
* */
public class CircleDetailNewBean{

    /**
     * The date stays a string; nothing here parses or validates it.
     */
    private String date;
    private String loyalFlag;//点赞 标识 1->已点 或 0->没点
    /**
     * Int fields such as this default to 0 when never set, so a missing value reads the same as
     * zero.
     */
    private int collectNum;  //点赞数
    private String label;   //标签
    private String title;   //标题
    /**
     * Flags here use mixed types: hot and loyalFlag are strings, while isTop is an int.
     */
    private String hot;  //1:热门 、其他非热
    private int userId;
    private String resourceDesc;
    private String realName;
    private int msgsNum;
    private String userLevel;
    private String videoUrl;
    private int isTop;
    private String imageUrl; //圈子背景图URL
    private int sumReward;
    /**
     * h5ShowUrl and h5ShareUrl are separate string fields, each with its own accessors.
     */
    private String h5ShowUrl;
    /**
     * An int id reads 0 when unset, which a caller cannot tell apart from a real id of 0.
     */
    private int id;   //圈子ID
    private String iconUrl;  //圈子头像URL
    private String detail;  //圈子展示详情
    private String h5ShareUrl;
    private String newsCode;

    /**
     * String getters return null for fields that were never set.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLoyalFlag() {
        return loyalFlag;
    }

    public void setLoyalFlag(String loyalFlag) {
        this.loyalFlag = loyalFlag;
    }

    public int getCollectNum() {
        return collectNum;
    }

    /**
     * Stores the count as given; the class never derives it from loyalFlag.
     */
    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getResourceDesc() {
        return resourceDesc;
    }

    public void setResourceDesc(String resourceDesc) {
        this.resourceDesc = resourceDesc;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getMsgsNum() {
        return msgsNum;
    }

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setMsgsNum(int msgsNum) {
        this.msgsNum = msgsNum;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSumReward() {
        return sumReward;
    }

    /**
     * The same holds for sumReward: there is no range check.
     */
    public void setSumReward(int sumReward) {
        this.sumReward = sumReward;
    }

    public String getH5ShowUrl() {
        return h5ShowUrl;
    }

    public void setH5ShowUrl(String h5ShowUrl) {
        this.h5ShowUrl = h5ShowUrl;
    }

    public int getId() {
        return id;
    }

    /**
     * Replaces the id with no check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Stores the detail text as given, and null is allowed.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getH5ShareUrl() {
        return h5ShareUrl;
    }

    public void setH5ShareUrl(String h5ShareUrl) {
        this.h5ShareUrl = h5ShareUrl;
    }

    public String getNewsCode() {
        return newsCode;
    }

    /**
     * Replaces newsCode as given; getNewsCode returns null until this runs.
     */
    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }
}
