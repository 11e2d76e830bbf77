/*
 * Response body adding one AimsTotalBean and a list of AimsDetailBean rows to what BaseResponse
 * holds; with a default Gson their keys are acTotal and data, and each stays null when absent.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

/**
 * 团队行动统计
 */

public class AimsTeamDetailResp extends BaseResponse {

    private AimsTotalBean acTotal;
    private List<AimsDetailBean> data;

    public AimsTotalBean getAcTotal() {
        return acTotal;
    }

    public void setAcTotal(AimsTotalBean acTotal) {
        this.acTotal = acTotal;
    }

    public List<AimsDetailBean> getData() {
        return data;
    }

    public void setData(List<AimsDetailBean> data) {
        this.data = data;
    }
}
