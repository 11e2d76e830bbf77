/*
 * Holds a list of client records together with the message and number fields inherited from
 * BaseResponse. Each record is a DataBean of plain fields with getters and setters, and nothing
 * here validates, converts or links those fields. DataBean also implements IndexData by routing
 * the index-key methods onto the same name and pinyin fields that the ordinary accessors use, so
 * both sets of methods read and write one shared value. Most fields are typed Object, so their
 * concrete type is whatever the code that fills the bean put there.
 */
package com.jalvotra.insurance.bean;

import com.jalvotra.insurance.widget.index.IndexData;

import java.util.List;

/**
 * Adds only the client list to the base response. The list is null until something assigns it, and
 * an empty list is kept exactly as given.
 */
public class AllClientBean extends BaseResponse {

    /**
     * The field is public and is also exposed through getData and setData, so direct field access
     * and the accessors reach the same reference. setData stores the caller's list as is, so later
     * changes to that list show through getData.
     */
    public List<DataBean> data;

    /**
     * Returns the stored list itself, so a caller that changes the returned list changes this
     * bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One client record. Fields keep their Java defaults until set: null for every String and
     * Object field, and 0 for the long and int fields. As a result, a zero id or a zero visit
     * count cannot be told apart from a value that was never set.
     */
    public static class DataBean implements IndexData {

        /**
         * Only birthday, isWrite, name, pinyin, remind, remindTime and times are typed String.
         * Callers that need any of these as numbers or dates must parse them themselves.
         */
        private String birthday;
        /**
         * clientId and id are separate longs, and no code here relates them; both read 0 until
         * set.
         */
        private long clientId;
        /**
         * Each field typed Object, like this one, keeps whatever instance was assigned, and its
         * getter returns it unconverted. A caller must therefore check for null and for the
         * runtime type before casting.
         */
        private Object createDate;
        private Object createUserId;
        private Object delDate;
        private Object delStatus;
        private Object educationKey;
        private Object educationName;
        private Object grade;
        private long id;
        private Object income;
        private Object introducerId;
        private String isWrite;
        private Object label;
        private Object marriageStatus;
        private Object matter;
        private Object matterId;
        /**
         * Shared by getName and setName and by the IndexData methods getFieldIndexBy and
         * setFieldIndexBy, so a change made through either path is visible through the other.
         */
        private String name;
        private Object phone;
        /**
         * Written by both setPinyin and setFieldPinyinIndexBy; whichever call runs last decides
         * the stored value.
         */
        private String pinyin;
        private Object policyAmount;
        private Object policyCount;
        private Object remarks;
        private String remind;
        private Object remindId;
        private Object remindName;
        private String remindTime;
        private Object residentialAddress;
        private Object saleId;
        private Object sex;
        private Object status;
        private Object teamId;
        private Object time;
        private String times;
        private Object token;
        private Object updateDate;
        private Object updateUserId;
        private Object userId;
        /**
         * visitCount and visitTime are the only int fields, and like the longs they read as 0 when
         * never set.
         */
        private int visitCount;
        private Object visitDate;
        private Object visitId;
        private Object visitStatus;
        private Object visitTepyKey;
        private Object visitTepyName;
        private int visitTime;
        private Object workingAddress;

        public String getBirthday() {
            return birthday;
        }

        public long getClientId() {
            return clientId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public Object getDelDate() {
            return delDate;
        }

        public Object getDelStatus() {
            return delStatus;
        }

        public Object getEducationKey() {
            return educationKey;
        }

        public Object getEducationName() {
            return educationName;
        }

        /**
         * Supplies the IndexData key from name, so it returns null while name is unset. After
         * setName("B"), the next call returns "B".
         */
        @Override
        public String getFieldIndexBy() {
            return name;
        }

        public Object getGrade() {
            return grade;
        }

        public long getId() {
            return id;
        }

        public Object getIncome() {
            return income;
        }

        public Object getIntroducerId() {
            return introducerId;
        }

        public String getIsWrite() {
            return isWrite;
        }

        public Object getLabel() {
            return label;
        }

        public Object getMarriageStatus() {
            return marriageStatus;
        }

        public Object getMatter() {
            return matter;
        }

        public Object getMatterId() {
            return matterId;
        }

        public String getName() {
            return name;
        }

        public Object getPhone() {
            return phone;
        }

        public String getPinyin() {
            return pinyin;
        }

        public Object getPolicyAmount() {
            return policyAmount;
        }

        public Object getPolicyCount() {
            return policyCount;
        }

        public Object getRemarks() {
            return remarks;
        }

        public String getRemind() {
            return remind;
        }

        public Object getRemindId() {
            return remindId;
        }

        public Object getRemindName() {
            return remindName;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public Object getResidentialAddress() {
            return residentialAddress;
        }

        public Object getSaleId() {
            return saleId;
        }

        public Object getSex() {
            return sex;
        }

        public Object getStatus() {
            return status;
        }

        public Object getTeamId() {
            return teamId;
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

        public int getVisitCount() {
            return visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public Object getVisitId() {
            return visitId;
        }

        public Object getVisitStatus() {
            return visitStatus;
        }

        public Object getVisitTepyKey() {
            return visitTepyKey;
        }

        public Object getVisitTepyName() {
            return visitTepyName;
        }

        public int getVisitTime() {
            return visitTime;
        }

        public Object getWorkingAddress() {
            return workingAddress;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public void setDelDate(Object delDate) {
            this.delDate = delDate;
        }

        public void setDelStatus(Object delStatus) {
            this.delStatus = delStatus;
        }

        public void setEducationKey(Object educationKey) {
            this.educationKey = educationKey;
        }

        public void setEducationName(Object educationName) {
            this.educationName = educationName;
        }

        /**
         * Writes name, the same field that setName writes, so for this class the two setters have
         * the same effect.
         */
        @Override
        public void setFieldIndexBy(String name) {
            this.name = name;
        }

        /**
         * Writes pinyin, the same field that setPinyin writes; the value is read back through
         * getPinyin.
         */
        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIncome(Object income) {
            this.income = income;
        }

        public void setIntroducerId(Object introducerId) {
            this.introducerId = introducerId;
        }

        public void setIsWrite(String isWrite) {
            this.isWrite = isWrite;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public void setMarriageStatus(Object marriageStatus) {
            this.marriageStatus = marriageStatus;
        }

        public void setMatter(Object matter) {
            this.matter = matter;
        }

        public void setMatterId(Object matterId) {
            this.matterId = matterId;
        }

        /**
         * Overwrites the field that setFieldIndexBy also writes. For example, setName("A")
         * followed by setFieldIndexBy("B") leaves getName and getFieldIndexBy both returning "B".
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        /**
         * Same effect as setFieldPinyinIndexBy, and the later of the two calls wins.
         */
        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setPolicyAmount(Object policyAmount) {
            this.policyAmount = policyAmount;
        }

        public void setPolicyCount(Object policyCount) {
            this.policyCount = policyCount;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public void setRemindId(Object remindId) {
            this.remindId = remindId;
        }

        public void setRemindName(Object remindName) {
            this.remindName = remindName;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setResidentialAddress(Object residentialAddress) {
            this.residentialAddress = residentialAddress;
        }

        public void setSaleId(Object saleId) {
            this.saleId = saleId;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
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

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Stores the count as given; there is no range check, so negative values are kept
         * unchanged.
         */
        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public void setVisitId(Object visitId) {
            this.visitId = visitId;
        }

        public void setVisitStatus(Object visitStatus) {
            this.visitStatus = visitStatus;
        }

        public void setVisitTepyKey(Object visitTepyKey) {
            this.visitTepyKey = visitTepyKey;
        }

        public void setVisitTepyName(Object visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public void setVisitTime(int visitTime) {
            this.visitTime = visitTime;
        }

        public void setWorkingAddress(Object workingAddress) {
            this.workingAddress = workingAddress;
        }
    }
}
