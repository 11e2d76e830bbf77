/*
 * Pairs a policy-person bean and a visit-person bean from StatisticalResp in one Serializable
 * object. Both are stored by reference and stay null until set. If a set bean's type is not
 * Serializable, writing this object with Java serialization throws NotSerializableException.
 */
package com.jalvotra.insurance.entity;

import com.jalvotra.insurance.bean.StatisticalResp;

import java.io.Serializable;

public class StaMouthTargetEntity implements Serializable {
    private StatisticalResp.PolicyPersonBean mPolicyPersonBean;

    private StatisticalResp.VisitPersonBean mVisitPersonBean;

    public StatisticalResp.PolicyPersonBean getPolicyPersonBean() {
        return mPolicyPersonBean;
    }

    public StatisticalResp.VisitPersonBean getVisitPersonBean() {
        return mVisitPersonBean;
    }

    public void setPolicyPersonBean(StatisticalResp.PolicyPersonBean mPolicyPersonBean) {
        this.mPolicyPersonBean = mPolicyPersonBean;
    }

    public void setVisitPersonBean(StatisticalResp.VisitPersonBean mVisitPersonBean) {
        this.mVisitPersonBean = mVisitPersonBean;
    }
}
