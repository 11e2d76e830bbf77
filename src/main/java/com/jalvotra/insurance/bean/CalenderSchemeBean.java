package com.jalvotra.insurance.bean;

import java.util.List;

/**
 * Reply of visit/selectVisitList.do for the schedule calendar: the dates that carry a marker.
 */
public class CalenderSchemeBean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * yyyy-MM-dd
         */
        private String time;

        public String getTime() {
            return time;
        }
    }
}
