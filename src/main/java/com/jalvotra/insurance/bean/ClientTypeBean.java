/*
 * Holds a list of client records in a response object. The outer class extends BaseResponse and
 * adds one list, and each element is a DataBean whose properties are reached through paired
 * getters and setters. Nothing is computed or validated here: every getter returns its field
 * exactly as the last assignment left it. Most properties are typed Object, so a reader gets
 * whatever value was stored and must check or cast it before use. A few properties are String,
 * long or int.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class ClientTypeBean extends BaseResponse {

    /**
     * Stays null until setData runs, so callers of getData should handle null as well as an empty
     * list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it are seen by every
     * other holder of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference with no copy. Passing null clears the data, and later
     * edits to the passed list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested type, so it can be created without an outer instance. Its simple name
     * DataBean repeats in other classes of this package, so code that uses more than one must
     * qualify it, as in ClientTypeBean.DataBean.
     */
    public static class DataBean {

        /**
         * Object-typed fields like this one accept any value, including a boxed number, a String
         * or null, and they start as null. Code reading them through the getters must test the
         * type with instanceof before casting, or a ClassCastException follows.
         */
        private Object birthday;
        /**
         * As a primitive long this starts at 0 and can't be null, so an unset client id and an id
         * of 0 look the same to a reader.
         */
        private long clientId;
        private Object createDate;
        private Object createTeamId;
        private Object createTeamName;
        private Object createUserId;
        private Object currentPage;
        private Object delDate;
        private Object delStatus;
        private Object educationKey;
        private Object educationName;
        private Object grade;
        /**
         * Also a long that defaults to 0. It is separate from clientId, so a record carries both
         * values and setting one leaves the other unchanged.
         */
        private long id;
        private Object income;
        private Object introducerId;
        private Object isFollow;
        private Object isWrite;
        private Object label;
        /**
         * Latitude and longitude are Object here, while other beans in this package give the same
         * names the String type. Copying between them needs a conversion, for example
         * String.valueOf applied to a non-null value.
         */
        private Object latitude;
        private Object longitude;
        private Object marriageStatus;
        /**
         * The String fields, this one and the remind and times ones below, default to null rather
         * than to any text. A reader that calls String methods on them must guard against null
         * first.
         */
        private String matter;
        /**
         * Held as a String rather than a number, so any numeric comparison needs a parse, and that
         * parse throws NumberFormatException on text that isn't a number.
         */
        private String matterId;
        private String name;
        private Object pageSize;
        private Object phone;
        private Object policyAmount;
        private Object policyCount;
        private Object remarks;
        private String remind;
        private Object remindId;
        private String remindName;
        private String remindTime;
        private Object residentialAddress;
        private Object saleId;
        private Object sex;
        private Object status;
        private Object teamId;
        /**
         * A primitive int starting at 0. The String field times just below is a separate value,
         * and setting one doesn't change the other.
         */
        private int time;
        private String times;
        private Object token;
        private Object updateDate;
        private Object updateUserId;
        private Object userId;
        private Object userLati;
        private Object userLongi;
        /**
         * Its accessors are getVMatter and setVMatter, with an upper-case V, so calling code must
         * use that capitalization.
         */
        private Object vMatter;
        /**
         * visitCount and visitTime are ints, so both read 0 when never set, unlike the Object
         * visit fields around them, which read null.
         */
        private int visitCount;
        private Object visitDate;
        private Object visitId;
        private Object visitStatus;
        private Object visitTepyKey;
        private Object visitTepyName;
        private int visitTime;
        private Object workLatitude;
        private Object workLongitude;
        private Object workingAddress;

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        /**
         * Returns the primitive, so there is no null to check, but a value of 0 may mean the id
         * was never set.
         */
        public long getClientId() {
            return clientId;
        }

        public void setClientId(long clientId) {
            this.clientId = clientId;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public void setCreateDate(Object createDate) {
            this.createDate = createDate;
        }

        public Object getCreateTeamId() {
            return createTeamId;
        }

        public void setCreateTeamId(Object createTeamId) {
            this.createTeamId = createTeamId;
        }

        public Object getCreateTeamName() {
            return createTeamName;
        }

        public void setCreateTeamName(Object createTeamName) {
            this.createTeamName = createTeamName;
        }

        public Object getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(Object createUserId) {
            this.createUserId = createUserId;
        }

        public Object getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(Object currentPage) {
            this.currentPage = currentPage;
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

        public Object getEducationKey() {
            return educationKey;
        }

        public void setEducationKey(Object educationKey) {
            this.educationKey = educationKey;
        }

        public Object getEducationName() {
            return educationName;
        }

        public void setEducationName(Object educationName) {
            this.educationName = educationName;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        /**
         * Returns 0 until setId is called, and it is independent of getClientId.
         */
        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public Object getIncome() {
            return income;
        }

        public void setIncome(Object income) {
            this.income = income;
        }

        public Object getIntroducerId() {
            return introducerId;
        }

        public void setIntroducerId(Object introducerId) {
            this.introducerId = introducerId;
        }

        public Object getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(Object isFollow) {
            this.isFollow = isFollow;
        }

        public Object getIsWrite() {
            return isWrite;
        }

        public void setIsWrite(Object isWrite) {
            this.isWrite = isWrite;
        }

        public Object getLabel() {
            return label;
        }

        public void setLabel(Object label) {
            this.label = label;
        }

        public Object getLatitude() {
            return latitude;
        }

        public void setLatitude(Object latitude) {
            this.latitude = latitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public void setLongitude(Object longitude) {
            this.longitude = longitude;
        }

        public Object getMarriageStatus() {
            return marriageStatus;
        }

        public void setMarriageStatus(Object marriageStatus) {
            this.marriageStatus = marriageStatus;
        }

        /**
         * May return null when matter was never set, so callers that display it need their own
         * fallback text.
         */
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

        public Object getPageSize() {
            return pageSize;
        }

        public void setPageSize(Object pageSize) {
            this.pageSize = pageSize;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public Object getPolicyAmount() {
            return policyAmount;
        }

        public void setPolicyAmount(Object policyAmount) {
            this.policyAmount = policyAmount;
        }

        public Object getPolicyCount() {
            return policyCount;
        }

        public void setPolicyCount(Object policyCount) {
            this.policyCount = policyCount;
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

        public Object getResidentialAddress() {
            return residentialAddress;
        }

        public void setResidentialAddress(Object residentialAddress) {
            this.residentialAddress = residentialAddress;
        }

        public Object getSaleId() {
            return saleId;
        }

        public void setSaleId(Object saleId) {
            this.saleId = saleId;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getTeamId() {
            return teamId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        /**
         * getTime returns an int while getTimes returns a String, and this class doesn't keep the
         * two in step.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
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

        public Object getUserLati() {
            return userLati;
        }

        public void setUserLati(Object userLati) {
            this.userLati = userLati;
        }

        public Object getUserLongi() {
            return userLongi;
        }

        public void setUserLongi(Object userLongi) {
            this.userLongi = userLongi;
        }

        /**
         * Returns Object, so a caller expecting text must check the type first. A call such as
         * (String) getVMatter() fails with ClassCastException when a number is stored.
         */
        public Object getVMatter() {
            return vMatter;
        }

        public void setVMatter(Object vMatter) {
            this.vMatter = vMatter;
        }

        /**
         * Returns 0 for a record whose count was never set, so 0 can't be told apart from unset.
         */
        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitId() {
            return visitId;
        }

        public void setVisitId(Object visitId) {
            this.visitId = visitId;
        }

        public Object getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(Object visitStatus) {
            this.visitStatus = visitStatus;
        }

        public Object getVisitTepyKey() {
            return visitTepyKey;
        }

        public void setVisitTepyKey(Object visitTepyKey) {
            this.visitTepyKey = visitTepyKey;
        }

        public Object getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(Object visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public int getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(int visitTime) {
            this.visitTime = visitTime;
        }

        public Object getWorkLatitude() {
            return workLatitude;
        }

        public void setWorkLatitude(Object workLatitude) {
            this.workLatitude = workLatitude;
        }

        public Object getWorkLongitude() {
            return workLongitude;
        }

        public void setWorkLongitude(Object workLongitude) {
            this.workLongitude = workLongitude;
        }

        public Object getWorkingAddress() {
            return workingAddress;
        }

        /**
         * Like every other setter in this type, it only assigns the field and runs no check, so a
         * null address is stored as given.
         */
        public void setWorkingAddress(Object workingAddress) {
            this.workingAddress = workingAddress;
        }
    }
}
