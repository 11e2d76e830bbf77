/*
 * Groups one client record with lists of its spend, visit and remind entries plus two integer
 * totals, adding these fields to whatever BaseResponse supplies. Lists are stored and returned by
 * reference, so a caller that mutates a returned list changes what later getters return.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class ClientInfoResp extends BaseResponse {
    private ClientInfoBean client;
    /**
     * Not derived from visitList or listSpend. If visitList holds 3 entries, this still reads
     * whatever was last set, 0 by default, and spendSum likewise ignores each ClientSpendBean's
     * spentMoney.
     */
    private int visitListCount;
    private int spendSum;
    private List<ClientSpendBean> listSpend;
    private List<ClientVisitBean> visitList;
    private List<ClientRemindBean> listRemind;

    public ClientInfoBean getClient() {
        return client;
    }

    public int getVisitListCount() {
        return visitListCount;
    }

    public int getSpendSum() {
        return spendSum;
    }

    public List<ClientSpendBean> getListSpend() {
        return listSpend;
    }

    public List<ClientVisitBean> getVisitList() {
        return visitList;
    }

    public List<ClientRemindBean> getListRemind() {
        return listRemind;
    }

    public void setClient(ClientInfoBean client) {
        this.client = client;
    }

    public void setVisitListCount(int visitListCount) {
        this.visitListCount = visitListCount;
    }

    public void setSpendSum(int spendSum) {
        this.spendSum = spendSum;
    }

    public void setListSpend(List<ClientSpendBean> listSpend) {
        this.listSpend = listSpend;
    }

    public void setVisitList(List<ClientVisitBean> visitList) {
        this.visitList = visitList;
    }

    public void setListRemind(List<ClientRemindBean> listRemind) {
        this.listRemind = listRemind;
    }
}
