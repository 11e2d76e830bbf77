/*
 * Wraps a list of remind entries in a type that extends BaseResponse, with each entry held in the
 * nested DataBean. The outer getter and setter pass the list through by reference, and each
 * DataBean is a standalone set of fields with plain accessors and no checks. Because
 * ClientInfoResp holds a list of these objects, a client response nests two levels deep: a list of
 * ClientRemindBean, each with its own data list of DataBean.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class ClientRemindBean extends BaseResponse {

    /**
     * Null until setData is called, so a caller iterating getData() on a fresh instance gets a
     * NullPointerException, while an empty list set here iterates zero times.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be created with new ClientRemindBean.DataBean() without any outer
     * instance, and it holds no reference to one.
     */
    public static class DataBean {
        private Object clientId;
        private Object createDate;
        private Object createUserId;
        private Object date;
        private Object delDate;
        private Object delStatus;
        /**
         * difTime, remindTime and times are Strings stored as given with no parsing, so their
         * format is whatever the caller supplies.
         */
        private String difTime;
        /**
         * A primitive long, unlike the int id in ClientInfoBean and ClientSpendBean, so it
         * defaults to 0, and copying it into those int fields needs a narrowing cast.
         */
        private long id;
        private Object isFollow;
        private String matter;
        /**
         * matter and matterId are Strings here, while ClientInfoBean keeps matter and matterId as
         * Object, so moving values between the two classes may need a cast or conversion.
         */
        private String matterId;
        private String name;
        private Object remarks;
        private String remind;
        private Object remindDate;
        private Object remindId;
        private String remindName;
        private String remindTime;
        private Object status;
        /**
         * time is an Object while times below is a String; they are separate fields, and setting
         * one leaves the other unchanged.
         */
        private Object time;
        private String times;
        private Object token;
        private Object updateDate;
        private Object updateUserId;
        private Object userId;

        public Object getClientId() {
            return clientId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public Object getDate() {
            return date;
        }

        public Object getDelDate() {
            return delDate;
        }

        public Object getDelStatus() {
            return delStatus;
        }

        public String getDifTime() {
            return difTime;
        }

        public long getId() {
            return id;
        }

        public Object getIsFollow() {
            return isFollow;
        }

        public String getMatter() {
            return matter;
        }

        public String getMatterId() {
            return matterId;
        }

        public String getName() {
            return name;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getRemind() {
            return remind;
        }

        public Object getRemindDate() {
            return remindDate;
        }

        public Object getRemindId() {
            return remindId;
        }

        public String getRemindName() {
            return remindName;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public Object getStatus() {
            return status;
        }

        public Object getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public Object getToken() {
            return token;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setClientId(Object clientId) {
            this.clientId = clientId;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setDate(Object date) {
            this.date = date;
        }

        public void setDelDate(Object delDate) {
            this.delDate = delDate;
        }

        public void setDelStatus(Object delStatus) {
            this.delStatus = delStatus;
        }

        public void setDifTime(String difTime) {
            this.difTime = difTime;
        }

        /**
         * Accepts any long, including 0, which is also the value read from an entry whose id was
         * never set.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }

        public void setMatter(String matter) {
            this.matter = matter;
        }

        public void setMatterId(String matterId) {
            this.matterId = matterId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setRemindDate(Object remindDate) {
            this.remindDate = remindDate;
        }

        public void setRemindId(Object remindId) {
            this.remindId = remindId;
        }

        public void setRemindName(String remindName) {
            this.remindName = remindName;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTime(Object time) {
            this.time = time;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }

        /**
         * As with the rest of DataBean, the value is stored without checks, and null is allowed.
         */
        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
