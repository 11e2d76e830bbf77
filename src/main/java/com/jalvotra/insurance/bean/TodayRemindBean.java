package com.jalvotra.insurance.bean;

import com.u2bc.u2bb.u2bb.u780;

import java.io.Serializable;

/**
 * One reminder; this is the element type of TodayRemindResp.data.
 */
public class TodayRemindBean implements Serializable {

    /**
     * Each u780 annotation's 侤 value repeats its field's name exactly. Renaming a field does not
     * change that string, so keep the two in step.
     */
    @u780(侤 = "clientId")
    private Object clientId;
    @u780(侤 = "createDate")
    private Object createDate;
    @u780(侤 = "createUserId")
    private Object createUserId;
    @u780(侤 = "date")
    private Object date;
    @u780(侤 = "delDate")
    private Object delDate;
    @u780(侤 = "delStatus")
    private Object delStatus;
    @u780(侤 = "difTime")
    private String difTime;
    /**
     * id is an int here, while ScheduleMessageBean's list entry uses a long, so values above
     * 2147483647 do not fit.
     */
    @u780(侤 = "id")
    private int id;
    /**
     * isFollow is an Object here but an int in ScheduleMessageBean's entry. A null here has no
     * counterpart there, where an unset value reads 0.
     */
    @u780(侤 = "isFollow")
    private Object isFollow;
    @u780(侤 = "matter")
    private String matter;
    @u780(侤 = "matterId")
    private String matterId;
    @u780(侤 = "name")
    private String name;
    @u780(侤 = "remarks")
    private Object remarks;
    @u780(侤 = "remind")
    private String remind;
    @u780(侤 = "remindDate")
    private String remindDate;
    /**
     * remindId is a String here but an Object in ScheduleMessageBean's entry, so copying needs a
     * conversion.
     */
    @u780(侤 = "remindId")
    private String remindId;
    @u780(侤 = "remindName")
    private String remindName;
    @u780(侤 = "remindTime")
    private String remindTime;
    @u780(侤 = "status")
    private Object status;
    @u780(侤 = "time")
    private Object time;
    @u780(侤 = "times")
    private String times;
    @u780(侤 = "token")
    private Object token;
    @u780(侤 = "updateDate")
    private Object updateDate;
    @u780(侤 = "updateUserId")
    private Object updateUserId;
    @u780(侤 = "userId")
    private Object userId;

    public Object getClientId() {
        return clientId;
    }

    public void setClientId(Object clientId) {
        this.clientId = clientId;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getDelDate() {
        return delDate;
    }

    public void setDelDate(Object delDate) {
        this.delDate = delDate;
    }

    public Object getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(Object delStatus) {
        this.delStatus = delStatus;
    }

    public String getDifTime() {
        return difTime;
    }

    public void setDifTime(String difTime) {
        this.difTime = difTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Object isFollow) {
        this.isFollow = isFollow;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public String getRemindId() {
        return remindId;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public String getRemindName() {
        return remindName;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public Object getToken() {
        return token;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

}
