/*
 * Wraps a list of StatisticalResp.VisitTypeListBean in one object; the setter stores and the
 * getter returns the same list reference, null until set.
 */
package com.jalvotra.insurance.entity;

import com.jalvotra.insurance.bean.StatisticalResp;

import java.util.List;

public class StaVisitTypeEntity {
    private List<StatisticalResp.VisitTypeListBean> mVisitTypeListBeans;

    public List<StatisticalResp.VisitTypeListBean> getVisitTypeListBeans() {
        return mVisitTypeListBeans;
    }

    public void setVisitTypeListBeans(List<StatisticalResp.VisitTypeListBean> mVisitTypeListBeans) {
        this.mVisitTypeListBeans = mVisitTypeListBeans;
    }
}
