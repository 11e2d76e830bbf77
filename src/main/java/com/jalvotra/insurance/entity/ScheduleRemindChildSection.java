/*
 * Holds one child row of the schedule reminder list: client name, reminder matter and name, count,
 * time difference and a follow flag. The seven-argument constructor fills every field, while the
 * name-only constructor leaves id and isFollow at 0 and the other strings null. Counts and time
 * differences are kept as text, so no arithmetic is done here.
 */
package com.jalvotra.insurance.entity;

/**
 * 日程提醒列表child对象
 */
public class ScheduleRemindChildSection {
    private long id;
    /**
     * 客户名字
     */
    private String name;
    /**
     * 客户提醒事项
     */
    private String matter;
    /**
     * 客户提醒名字
     */
    private String remindName;
    /**
     * 提醒次数
     */
    private String times;
    /**
     * 提醒时间差
     */
    private String difTime;
    /**
     * 是否有关注
     */
    private int isFollow;

    /**
     * Arguments are stored as given; isFollow is an int and is not limited to 0 or 1 here.
     */
    public ScheduleRemindChildSection(long id, String name, String matter, String remindName, String times, String difTime, int isFollow) {
        this.id = id;
        this.name = name;
        this.matter = matter;
        this.remindName = remindName;
        this.times = times;
        this.difTime = difTime;
        this.isFollow = isFollow;
    }

    public String getDifTime() {
        return difTime;
    }

    public long getId() {
        return id;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getMatter() {
        return matter;
    }

    public String getName() {
        return name;
    }

    public String getRemindName() {
        return remindName;
    }

    public String getTimes() {
        return times;
    }

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /**
     * Useful when only a name is known; every other getter then returns null or 0 until a setter
     * is called.
     */
    public ScheduleRemindChildSection(String name) {
        this.name = name;
    }



}
