/*
 * Records one schedule log entry linking a schedule, through scheduleId, to a state value, with id
 * naming the entry itself. All three fields are 0 until set, and state is an int this class does
 * not interpret.
 */
package com.jalvotra.insurance.entity;

/**
 * 日程日志
 */
public class TabScheduleLogEntity {
    /**
     * id
     */
    private long id;
    /**
     * 日程id
     */
    private long scheduleId;
    /**
     * 日程状态
     */
    private int state;

    public long getId() {
        return id;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public int getState() {
        return state;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
