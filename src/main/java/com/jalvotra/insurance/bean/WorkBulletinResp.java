/*
 * Carries the day or month bulletin totals in data, which is null if the reply has no data field.
 */
package com.jalvotra.insurance.bean;

/**
 * Reply of aims/selectHomeTotalVisitToday.do and aims/selectHomeTotalVisitMonth.do.
 */
public class WorkBulletinResp extends BaseResponse {

    private WorkBulletinBean data;

    public WorkBulletinBean getData() {
        return data;
    }
}
