/*
 * Power ranking entry with avatar address, nickname and power. Power is kept as text, so sorting
 * it as text puts "9" after "10".
 */
package com.talreto.netBean.homebean;

/*
* 描述：
*     界力排行 (getWorldPowerRanking)
* */
public class JLBean {

    private String headImage;
    private String nickName;
    private String power;

    public String getHeadImage() {
        return headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPower() {
        return power;
    }
}
