package com.jalvotra.insurance.bean;

/**
 * Totals of the work bulletin for today or this month. A new bean reads 0 everywhere, which is
 * what the bulletin shows while logged out or while a request runs.
 */
public class WorkBulletinBean {

    private double addClientTotal;
    private double zengYuanTotal;
    private double finishVisit;
    private double policyNum;

    public double getAddClientTotal() {
        return addClientTotal;
    }

    public double getZengYuanTotal() {
        return zengYuanTotal;
    }

    public double getFinishVisit() {
        return finishVisit;
    }

    public double getPolicyNum() {
        return policyNum;
    }
}
