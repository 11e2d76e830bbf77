/*
 * Wraps a list of StatisticalResp.ListPerBean in one object; the setter and getter pass the same
 * list reference, null until set.
 */
package com.jalvotra.insurance.entity;

import com.jalvotra.insurance.bean.StatisticalResp;

import java.util.List;

public class StaListPerEntity {
    private List<StatisticalResp.ListPerBean> mListPerBeans;

    public List<StatisticalResp.ListPerBean> getListPerBeans() {
        return mListPerBeans;
    }

    public void setListPerBeans(List<StatisticalResp.ListPerBean> mListPerBeans) {
        this.mListPerBeans = mListPerBeans;
    }
}
