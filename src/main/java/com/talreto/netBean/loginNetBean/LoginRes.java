/*
 * User profile reply with the session token, identity, flags and balances. Most flags and amounts
 * are strings, so they are compared as text such as "2" or "20", not as numbers. Only usercode and
 * convertCoin have setters, so those two can be changed after parsing.
 */
package com.talreto.netBean.loginNetBean;

/*
* 描述：
*     登录用户信息 (login / register / user info reply, kept in UserSession)
* */
public class LoginRes {

    private String token;
    private String mobile;
    private String nickName;
    private String headImage;
    /**
     * The only int field in this class. An unset value stays 0, which is neither of the two
     * defined values.
     */
    private int sex;            //1:男 2:女
    private String realName;
    private String authFlag;    //实名认证 "2"->已认证
    private String loyalFlag;   //"1"->忠实粉丝标识
    private String userLevel;   //"1".."n"
    private String usercode;    //"20"、"30"->已入驻
    private String power;       //界力
    private String airCoin;     //空投币
    private String convertCoin; //LME 余额

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getSex() {
        return sex;
    }

    public String getRealName() {
        return realName;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public String getLoyalFlag() {
        return loyalFlag;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUsercode() {
        return usercode;
    }

    /**
     * Setting "20" or "30" marks the user as settled, going by the field comment.
     */
    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

    public String getPower() {
        return power;
    }

    public String getAirCoin() {
        return airCoin;
    }

    public String getConvertCoin() {
        return convertCoin;
    }

    public void setConvertCoin(String convertCoin) {
        this.convertCoin = convertCoin;
    }
}
