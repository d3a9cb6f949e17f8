/*
 * Crystal mining reply: a total, the planet's resident count and a list of bubbles, each with an
 * id, a crystal amount and a detail text.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*     界晶挖矿 (getWorldCrystalMining)：待领取的界晶气泡
* */
public class WorldMinBean {

    private double totalCrystal;
    private int starUserCount;  //当前星球入驻居民
    private List<ListBean> list;

    public double getTotalCrystal() {
        return totalCrystal;
    }

    public int getStarUserCount() {
        return starUserCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        /**
         * A double, so amounts such as 0.1 are approximate, and sums of them may show rounding.
         */
        private double crystal;
        private String detail;

        public int getId() {
            return id;
        }

        public double getCrystal() {
            return crystal;
        }

        public String getDetail() {
            return detail;
        }
    }
}
