/*
 * Holds two lists in one response that extends BaseResponse. clentRemindList carries reminder
 * entries of type ClentRemindListBean, and data carries schedule entries of type DataBean. The two
 * lists are independent fields with their own setters, so filling one leaves the other null until
 * it is set too. Each nested type is a plain holder of fields with getters and setters. Many
 * reminder fields are typed Object, and the schedule type keeps dates, times and coordinates as
 * String.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class ScheduleBean extends BaseResponse{

    /**
     * Null until setClentRemindList runs. The getter returns the stored reference, so edits made
     * through it change this object's list.
     */
    private List<ClentRemindListBean> clentRemindList;
    /**
     * Independent of clentRemindList, so an empty data list says nothing about the reminder list.
     */
    private List<DataBean> data;

    public List<ClentRemindListBean> getClentRemindList() {
        return clentRemindList;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setClentRemindList(List<ClentRemindListBean> clentRemindList) {
        this.clentRemindList = clentRemindList;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The accessors on the outer class use the same spelling, getClentRemindList and
     * setClentRemindList, so references to the type and its list must match it exactly.
     */
    public static class ClentRemindListBean {
        /**
         * clientId is Object here, whereas ClientTypeBean.DataBean keeps a long clientId. Moving a
         * value across needs a type check and a conversion, such as taking longValue() of a stored
         * Number.
         */
        private Object clientId;
        private Object createDate;
        private Object createUserId;
        private Object date;
        private Object delDate;
        private Object delStatus;
        /**
         * difTime, remind, remindDate, remindTime, time and times are all separate Strings.
         * Nothing in this class derives one from another, so code that changes a date must set
         * each related field itself.
         */
        private String difTime;
        /**
         * A primitive int id that reads 0 when unset, whereas the schedule DataBean below uses a
         * long id.
         */
        private int id;
        private Object isFollow;
        private String matter;
        private String matterId;
        private String name;
        private Object remarks;
        private String remind;
        private String remindDate;
        private Object remindId;
        private String remindName;
        private String remindTime;
        private Object status;
        /**
         * time is a String here but an int in ClientTypeBean.DataBean. Moving it across needs
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String time;
        private String times;
        private Object token;
        private Object updateDate;
        private Object updateUserId;
        private Object userId;

        /**
         * Returns Object, so a caller must check for null and for the stored type before casting.
         */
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

        public Object getRemindId() {
            return remindId;
        }

        public void setRemindId(Object remindId) {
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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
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

    /**
     * The schedule entry type. It shares the simple name DataBean with other beans in this
     * package, so outside code refers to it as ScheduleBean.DataBean when more than one is
     * imported.
     */
    public static class DataBean {

        private String address;
        /**
         * amount, heart, policyNum, isMatter, isReview and isSubmit are Object and start as null.
         * A caller wanting a number must test instanceof Number first, then read, for example,
         * ((Number) getAmount()).doubleValue() only after that test passes.
         */
        private Object amount;
        private Object commitDate;
        private Object delDate;
        private Object delStatus;
        private Object heart;
        /**
         * A long, unlike the int id of ClentRemindListBean. Passing this value to that type's
         * setId needs a cast that drops the high bits of values beyond the int range.
         */
        private long id;
        private Object isMatter;
        private Object isReview;
        private Object isSubmit;
        /**
         * Coordinates are Strings, and converting them with Double.parseDouble throws on null or
         * non-numeric text, so check both before use.
         */
        private String latitude;
        private String longitude;
        private String matter;
        private String name;
        private Object policyNum;
        private String remarks;
        private String remindDate;
        /**
         * remindDateMin is Object while remindDate is a String. The two are set separately, and
         * nothing here keeps them consistent.
         */
        private Object remindDateMin;
        private String remindTime;
        /**
         * status is a primitive int that reads 0 when never set, while the reminder type's status
         * is Object and reads null.
         */
        private int status;
        private String time;
        /**
         * token is a String in this type but Object in ClentRemindListBean and in
         * ClientTypeBean.DataBean.
         */
        private String token;
        private String unitAddress;
        private String visitDate;
        private String visitTepyKey;
        private String visitTepyName;
        /**
         * visitTime is a String here but an int in the other beans' DataBean types, so the same
         * name doesn't mean the same type.
         */
        private String visitTime;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getCommitDate() {
            return commitDate;
        }

        public void setCommitDate(Object commitDate) {
            this.commitDate = commitDate;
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

        public Object getHeart() {
            return heart;
        }

        public void setHeart(Object heart) {
            this.heart = heart;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getIsMatter() {
            return isMatter;
        }

        public void setIsMatter(Object isMatter) {
            this.isMatter = isMatter;
        }

        public Object getIsReview() {
            return isReview;
        }

        public void setIsReview(Object isReview) {
            this.isReview = isReview;
        }

        public Object getIsSubmit() {
            return isSubmit;
        }

        public void setIsSubmit(Object isSubmit) {
            this.isSubmit = isSubmit;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMatter() {
            return matter;
        }

        public void setMatter(String matter) {
            this.matter = matter;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(Object policyNum) {
            this.policyNum = policyNum;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemindDate() {
            return remindDate;
        }

        public void setRemindDate(String remindDate) {
            this.remindDate = remindDate;
        }

        public Object getRemindDateMin() {
            return remindDateMin;
        }

        public void setRemindDateMin(Object remindDateMin) {
            this.remindDateMin = remindDateMin;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        /**
         * Returns 0 for an entry whose status was never set, so 0 can't be told apart from unset.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public void setUnitAddress(String unitAddress) {
            this.unitAddress = unitAddress;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public String getVisitTepyKey() {
            return visitTepyKey;
        }

        public void setVisitTepyKey(String visitTepyKey) {
            this.visitTepyKey = visitTepyKey;
        }

        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        /**
         * Like the other setters, it stores the argument unchanged, including null, with no
         * parsing or check.
         */
        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }
}
