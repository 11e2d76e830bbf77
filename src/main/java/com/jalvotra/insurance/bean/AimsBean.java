package com.jalvotra.insurance.bean;

import com.u2bc.u2bb.u2bb.u780;

import java.io.Serializable;

/**
 * Holds an activity count and two targets, targetAmount and targetAmountTeam, as doubles. Every
 * field is primitive, so Serializable covers the whole object with no extra work.
 */
public class AimsBean implements Serializable {

    @u780(侤 = "activityCount")
    private int activityCount;
    @u780(侤 = "id")
    private int id;
    @u780(侤 = "targetAmount")
    private double targetAmount;
    @u780(侤 = "targetAmountTeam")
    private double targetAmountTeam;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(double targetAmount) {
        this.targetAmount = targetAmount;
    }

    public double getTargetAmountTeam() {
        return targetAmountTeam;
    }

    public void setTargetAmountTeam(double targetAmountTeam) {
        this.targetAmountTeam = targetAmountTeam;
    }
}
