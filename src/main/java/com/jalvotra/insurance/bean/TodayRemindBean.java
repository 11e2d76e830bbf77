package com.jalvotra.insurance.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reminder; this is the element type of TodayRemindResp.data.
 */
public class TodayRemindBean implements Serializable {

    /**
     * Each SerializedName annotation's value repeats its field's name exactly. Renaming a field does not
     * change that string, so keep the two in step.
     */
    @SerializedName(value = "clientId")
    private Object clientId;
    @SerializedName(value = "createDate")
    private Object createDate;
    @SerializedName(value = "createUserId")
    private Object createUserId;
    @SerializedName(value = "date")
    private Object date;
    @SerializedName(value = "delDate")
    private Object delDate;
    @SerializedName(value = "delStatus")
    private Object delStatus;
    @SerializedName(value = "difTime")
    private String difTime;
    /**
     * id is an int here, while ScheduleMessageBean's list entry uses a long, so values above
     * 2147483647 do not fit.
     */
    @SerializedName(value = "id")
    private int id;
    /**
     * isFollow is an Object here but an int in ScheduleMessageBean's entry. A null here has no
     * counterpart there, where an unset value reads 0.
     */
    @SerializedName(value = "isFollow")
    private Object isFollow;
    @SerializedName(value = "matter")
    private String matter;
    @SerializedName(value = "matterId")
    private String matterId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "remarks")
    private Object remarks;
    @SerializedName(value = "remind")
    private String remind;
    @SerializedName(value = "remindDate")
    private String remindDate;
    /**
     * remindId is a String here but an Object in ScheduleMessageBean's entry, so copying needs a
     * conversion.
     */
    @SerializedName(value = "remindId")
    private String remindId;
    @SerializedName(value = "remindName")
    private String remindName;
    @SerializedName(value = "remindTime")
    private String remindTime;
    @SerializedName(value = "status")
    private Object status;
    @SerializedName(value = "time")
    private Object time;
    @SerializedName(value = "times")
    private String times;
    @SerializedName(value = "token")
    private Object token;
    @SerializedName(value = "updateDate")
    private Object updateDate;
    @SerializedName(value = "updateUserId")
    private Object updateUserId;
    @SerializedName(value = "userId")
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
