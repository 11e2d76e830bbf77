/*
 * Plain holder for one tab_schedule row: TabScheduleDao.query fills it column by column, and its
 * insert writes it back. The token ties the reminder to one user, and findPending filters rows by
 * it.
 */
package com.jalvotra.insurance.entity;

/**
 * 本地日程提醒（表 tab_schedule），id 为服务器的拜访 id
 */
public class TabScheduleEntity {
    /**
     * 日程id
     */
    private long id;
    /**
     * 所属用户的 token
     */
    private String token;
    /**
     * 通知标题
     */
    private String title;
    /**
     * 通知内容
     */
    private String summary;
    /**
     * 提醒时间（毫秒）
     */
    private long beginTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }
}
