package com.jalvotra.insurance.bean;

import java.io.Serializable;

/**
 * Wraps one TeamInfoBean, and data is null until set. applicationCount and num are primitives, so
 * unset values read 0.
 */
public class TeamInfoResponse extends BaseResponse implements Serializable{

    private int applicationCount;
    private TeamInfoBean data;
    private int num;

    public int getApplicationCount() {
        return applicationCount;
    }

    public TeamInfoBean getData() {
        return data;
    }

    public int getNum() {
        return num;
    }

    public void setApplicationCount(int applicationCount) {
        this.applicationCount = applicationCount;
    }

    public void setData(TeamInfoBean data) {
        this.data = data;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
