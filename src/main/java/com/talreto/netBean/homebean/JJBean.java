/*
 * Crystal income and expenditure reply: a total plus a list of dated entries, each with a detail
 * text and an amount.
 */
package com.talreto.netBean.homebean;

import java.util.List;

/*
* 描述：
*     界晶收支 (getWorldCrystalIncomeAndExpenditure)
* */
public class JJBean {

    private double totalCrystal;
    private List<ListBean> list;

    public double getTotalCrystal() {
        return totalCrystal;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String createDate;
        private String detail;
        /**
         * Held as a double, so decimal amounts are approximate. This class sets no sign convention
         * for income versus spending.
         */
        private double crystal;

        public String getCreateDate() {
            return createDate;
        }

        public String getDetail() {
            return detail;
        }

        public double getCrystal() {
            return crystal;
        }
    }
}
