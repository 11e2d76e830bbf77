/*
 * Holds an activity count, an id and the two amounts targetAmount and targetAmountTeam, filled by
 * Gson from JSON keys of the same names. It implements Serializable, so it can go where a
 * Serializable is required, and absent keys leave 0 or 0.0.
 */
package com.jalvotra.insurance.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AimsBean implements Serializable {

    @SerializedName(value = "activityCount")
    private int activityCount;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "targetAmount")
    private double targetAmount;
    @SerializedName(value = "targetAmountTeam")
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
