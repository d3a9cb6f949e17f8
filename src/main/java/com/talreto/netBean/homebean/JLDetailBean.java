/*
 * Power detail reply: an int total plus entries, each with a date, a business type, a mobile
 * number and an int power amount.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*     界力明细 (getWorldPowerDetail)
* */
public class JLDetailBean {

    private int totalPower;
    private List<ItemBean> list;

    public int getTotalPower() {
        return totalPower;
    }

    public List<ItemBean> getList() {
        return list;
    }

    public static class ItemBean {

        private String createDate;
        private String busiType;
        private String mobile;
        /**
         * An int here, unlike JLBean's text power. Nothing in this class sums the entries into
         * totalPower; the total arrives separately.
         */
        private int power;

        public String getCreateDate() {
            return createDate;
        }

        public String getBusiType() {
            return busiType;
        }

        public String getMobile() {
            return mobile;
        }

        public int getPower() {
            return power;
        }
    }
}
