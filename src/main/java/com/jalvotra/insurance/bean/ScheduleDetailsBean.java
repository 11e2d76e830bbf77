package com.jalvotra.insurance.bean;

/**
 * Response carrying one schedule entry in data. data stays null until setData runs, so callers
 * must check it before reading any field.
 */
public class ScheduleDetailsBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values for one schedule entry. Members typed Object accept any value with no type check, so
     * readers must test with instanceof before casting. They are null when never set.
     */
    public static class DataBean {

        private String address;
        private Object aimsTotalList;
        /**
         * amount, id, status and teamId are primitives. An entry that never had them set reads 0,
         * so a real 0 cannot be told apart from an absent value.
         */
        private int amount;
        private Object clientId;
        private Object commitDate;
        private Object createDate;
        private Object createUserId;
        private Object delDate;
        private Object delStatus;
        private String heart;
        /**
         * id is an int here, while the list entry in ScheduleMessageBean uses a long. Moving an id
         * from there to here needs a narrowing cast, which wraps values above 2147483647 to wrong
         * numbers.
         */
        private int id;
        private String isMatter;
        private Object isReview;
        private Object isSubmit;
        /**
         * latitude and longitude are kept as text. Any numeric use must parse them first and
         * handle null or non-numeric strings.
         */
        private String latitude;
        private String longitude;
        private String matter;
        private String name;
        private String policyNum;
        private String remarks;
        /**
         * Date and time are held as separate strings (remindDate/remindTime, visitDate/visitTime).
         * Nothing here joins or validates them, so their format is whatever the setter received.
         */
        private String remindDate;
        private Object remindDateMin;
        private String remindTime;
        private int status;
        private int teamId;
        private String time;
        private String token;
        private String unitAddress;
        private Object updateDate;
        private Object updateUserId;
        private Object userId;
        private String visitDate;
        /**
         * visitTepyKey is an Object and visitTepyName is a String, and each is set on its own.
         * Nothing keeps the pair consistent.
         */
        private Object visitTepyKey;
        private String visitTepyName;
        private String visitTime;

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAimsTotalList() {
            return aimsTotalList;
        }

        public void setAimsTotalList(Object aimsTotalList) {
            this.aimsTotalList = aimsTotalList;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public Object getClientId() {
            return clientId;
        }

        public void setClientId(Object clientId) {
            this.clientId = clientId;
        }

        public Object getCommitDate() {
            return commitDate;
        }

        public void setCommitDate(Object commitDate) {
            this.commitDate = commitDate;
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

        public String getHeart() {
            return heart;
        }

        public void setHeart(String heart) {
            this.heart = heart;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsMatter() {
            return isMatter;
        }

        public void setIsMatter(String isMatter) {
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

        public String getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(String policyNum) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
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

        public String getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(String visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitTepyKey() {
            return visitTepyKey;
        }

        public void setVisitTepyKey(Object visitTepyKey) {
            this.visitTepyKey = visitTepyKey;
        }

        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }
    }
}
