package com.jalvotra.insurance.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response carrying reminders grouped by date. data is a list of groups, and each group holds its
 * own list of entries.
 */
public class ScheduleMessageBean extends BaseResponse implements Serializable {

    /**
     * Null until set, and an empty list is a different state from null. Check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of reminders. Its remindDate is stored apart from each entry's remindDate, and
     * nothing here checks that they match.
     */
    public static class DataBean implements Serializable {

        /**
         * Entries of this group, kept in the order the list was given. The list may be null or
         * empty.
         */
        private List<ListBean> list;
        private String remindDate;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getRemindDate() {
            return remindDate;
        }

        public void setRemindDate(String remindDate) {
            this.remindDate = remindDate;
        }

        /**
         * One reminder entry. Its fields mirror TodayRemindBean, but three types differ: id is
         * long here and int there, isFollow is int here and Object there, remindId is Object here
         * and String there. Copying between the two needs an explicit conversion for each of
         * these.
         */
        public static class ListBean implements Serializable {

            private Object clientId;
            private Object createDate;
            private Object createUserId;
            private Object date;
            private Object delDate;
            private Object delStatus;
            /**
             * difTime and times are free text. No parsing or arithmetic is done on them here.
             */
            private String difTime;
            /**
             * Because this is a long, ids above 2147483647 fit here. Narrowing to an int id
             * elsewhere wraps them.
             */
            private long id;
            /**
             * Primitive, so an unset isFollow reads 0, the same as an explicit 0.
             */
            private int isFollow;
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
            private Object time;
            private String times;
            private Object token;
            private Object updateDate;
            private Object updateUserId;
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

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getIsFollow() {
                return isFollow;
            }

            public void setIsFollow(int isFollow) {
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
    }
}
