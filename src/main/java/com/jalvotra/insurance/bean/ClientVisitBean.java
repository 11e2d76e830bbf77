/*
 * Holds a list of spending entries on top of BaseResponse. Each entry has content text, an id, a
 * date string and an amount, and an overall spendSum int sits beside the list.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class ClientVisitBean extends BaseResponse{

    private List<DataBean> data;
    /**
     * spendSum is stored on its own and isn't computed from the list. Setting entries leaves it
     * unchanged, so it can differ from the sum of the spentMoney values.
     */
    private int spendSum;

    public List<DataBean> getData() {
        return data;
    }

    public int getSpendSum() {
        return spendSum;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setSpendSum(int spendSum) {
        this.spendSum = spendSum;
    }

    public static class DataBean {

        private String content;
        private int id;
        private String spentDate;
        private int spentMoney;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getSpentDate() {
            return spentDate;
        }

        public int getSpentMoney() {
            return spentMoney;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSpentDate(String spentDate) {
            this.spentDate = spentDate;
        }

        public void setSpentMoney(int spentMoney) {
            this.spentMoney = spentMoney;
        }
    }
}
