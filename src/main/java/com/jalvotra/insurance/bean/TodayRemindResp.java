package com.jalvotra.insurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the list of today's reminders. data is null until set, which is different from an empty
 * list.
 */
public class TodayRemindResp extends BaseResponse implements Serializable {

    private List<TodayRemindBean> data;

    public List<TodayRemindBean> getData() {
        return data;
    }

    public void setData(List<TodayRemindBean> data) {
        this.data = data;
    }

}
