/*
 * Holds one schedule item in a single Serializable object that mixes client reminder fields (the
 * clientRemind prefix) with visit fields such as visit type, address, coordinates and remind time.
 * The all-argument constructor sets every field except wait, which starts false and changes only
 * through setWait. type and status are ints the class stores without interpreting, so their
 * meaning comes from callers. The getters and setters only read and write fields, and Java
 * serialization uses these field names and types for the stored form.
 */
package com.jalvotra.insurance.entity;

import java.io.Serializable;

/**
 * 日程entity
 */
public class ScheduleEntity implements Serializable{

    /**
     * No constants are defined here, so callers decide what each type value means.
     */
    private int type;
    private long clientRemindId;
    private String clientRemindMatter;
    private String clientName;
    private String clientRemindName;
    /**
     * clientRemindTimes and clientRemindTime differ by one letter, and the constructor takes Times
     * first, so a swapped argument is easy to miss.
     */
    private String clientRemindTimes;
    private String clientRemindTime;
    /**
     * Kept separate from clientRemindId, so one object can carry both ids.
     */
    private long scheduleId;
    private int status;
    /**
     * visitTime, visitDate and remindTime are independent strings; none is derived from another.
     */
    private String visitTime;
    /**
     * Not a constructor argument, so it is false in every new instance until setWait is called.
     */
    private boolean wait;
    private String visitTepyName;
    private String name;
    private String address;
    private String unitAddress;
    private String remarks;
    private String visitDate;
    private String remindTime;
    private String latitude;
    private String longitude;

    /**
     * Takes 19 positional arguments, many of them adjacent Strings, so the compiler cannot catch
     * transposed values; the order also differs from the field order at visitTime, which comes
     * before visitTepyName and skips wait.
     */
    public ScheduleEntity(int type, long clientRemindId, String clientRemindMatter, String clientName, String clientRemindName, String clientRemindTimes, String clientRemindTime, long scheduleId, int status, String visitTime, String visitTepyName, String name, String address, String unitAddress, String remarks, String visitDate, String remindTime, String latitude, String longitude) {
        this.type = type;
        this.clientRemindId = clientRemindId;
        this.clientRemindMatter = clientRemindMatter;
        this.clientName = clientName;
        this.clientRemindName = clientRemindName;
        this.clientRemindTimes = clientRemindTimes;
        this.clientRemindTime = clientRemindTime;
        this.scheduleId = scheduleId;
        this.status = status;
        this.visitTime = visitTime;
        this.visitTepyName = visitTepyName;
        this.name = name;
        this.address = address;
        this.unitAddress = unitAddress;
        this.remarks = remarks;
        this.visitDate = visitDate;
        this.remindTime = remindTime;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getClientName() {
        return clientName;
    }

    public long getClientRemindId() {
        return clientRemindId;
    }

    public String getClientRemindMatter() {
        return clientRemindMatter;
    }

    public String getClientRemindName() {
        return clientRemindName;
    }

    public String getClientRemindTime() {
        return clientRemindTime;
    }

    public String getClientRemindTimes() {
        return clientRemindTimes;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitTepyName() {
        return visitTepyName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public boolean isWait() {
        return wait;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientRemindId(long clientRemindId) {
        this.clientRemindId = clientRemindId;
    }

    public void setClientRemindMatter(String clientRemindMatter) {
        this.clientRemindMatter = clientRemindMatter;
    }

    public void setClientRemindName(String clientRemindName) {
        this.clientRemindName = clientRemindName;
    }

    public void setClientRemindTime(String clientRemindTime) {
        this.clientRemindTime = clientRemindTime;
    }

    public void setClientRemindTimes(String clientRemindTimes) {
        this.clientRemindTimes = clientRemindTimes;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setVisitTepyName(String visitTepyName) {
        this.visitTepyName = visitTepyName;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * The only way wait becomes true, since no constructor sets it.
     */
    public void setWait(boolean wait) {
        this.wait = wait;
    }
}
