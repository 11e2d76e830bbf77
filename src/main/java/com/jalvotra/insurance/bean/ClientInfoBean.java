/*
 * Holds one client record as a flat set of mutable properties and has no behaviour beyond storing
 * and returning them. Each getter hands back its field exactly as stored, and each setter
 * overwrites it without checks, conversion or copying, so calls may come in any order and
 * instances share no state. Most fields are typed Object, so a reader has to test or cast a value
 * before using it. The int and long fields always hold some number, so they cannot show that a
 * value was never set.
 */
package com.jalvotra.insurance.bean;

/**
 * With no constructor declared, the implicit no-argument one leaves every Object and String field
 * null and every int and long field 0 until a setter runs, so on a fresh instance getName()
 * returns null and getPolicyCount() returns 0.
 */
public class ClientInfoBean {
    /**
     * Typed Object, so it may hold a number, a string or anything else; the int field id is a
     * separate value, and setting either one leaves the other unchanged.
     */
    private Object clientId;
    private String name;
    private Object phone;
    private Object sex;
    private Object remarks;
    private Object residentialAddress;
    private Object unitAddress;
    /**
     * A primitive, so an instance where this was never set reads 0, the same as one set to 0; code
     * that needs to spot a missing team cannot do so from this field alone.
     */
    private int createTeamId;
    private Object introducerId;
    /**
     * visitTime is an int that reads 0 when unset, while visitCount further down is an Object that
     * reads null; the two are held independently.
     */
    private int visitTime;
    private int delStatus;
    private int saleId;
    private Object visitId;
    /**
     * The getter and setter for this field are named getVMatter and setVMatter. Under the
     * JavaBeans naming rules a name whose first two letters are capitals keeps them, so bean-based
     * tools see the property as VMatter, not vMatter.
     */
    private Object vMatter;
    private Object visitDate;
    private Object remindName;
    private Object remindId;
    private Object isFollow;
    private Object remind;
    private Object remindTime;
    private Object matterId;
    /**
     * Held as int together with policyAmount, so the largest value either can store is 2147483647;
     * a long above that reaches the setter only through a narrowing cast, which wraps it, for
     * example (int) 2147483648L gives -2147483648.
     */
    private int policyCount;
    private int policyAmount;
    private Object visitCount;
    private Object createUserId;
    /**
     * A long that defaults to 0, while updateDate below is an Object, so comparing the two needs a
     * conversion the class does not provide; the class fixes no unit or epoch for either value.
     */
    private long createDate;
    private Object updateUserId;
    private Object updateDate;
    private Object matter;
    private Object latitude;
    private Object longitude;
    private int id;
    private Object isWrite;
    private Object marriageStatus;
    private Object educationKey;
    private Object educationName;
    /**
     * userLati and userLongi are stored apart from latitude/longitude and from
     * workLatitude/workLongitude; each pair is set on its own, so changing one pair leaves the
     * other two as they were.
     */
    private Object userLati;
    private Object userLongi;
    private Object status;
    private int teamId;
    /**
     * A String stored separately from the int createTeamId; setting either one never updates the
     * other, so the two can disagree.
     */
    private String createTeamName;
    private Object label;
    private Object income;
    private Object time;
    private Object grade;
    private Object birthday;
    private Object visitStatus;
    /**
     * The key and name pairs here and in educationKey/educationName are plain separate values; no
     * lookup maps one to the other.
     */
    private Object visitTepyKey;
    private Object visitTepyName;
    private Object userId;
    private Object token;
    private Object delDate;
    private Object workingAddress;
    /**
     * currentPage and pageSize are Object rather than int, so they may stay null, and any numeric
     * use has to cast or convert them first.
     */
    private Object currentPage;
    private Object pageSize;
    private Object times;
    private Object workUnitAddress;
    private Object workLatitude;
    private Object workLongitude;

    public Object getClientId() {
        return clientId;
    }

    public String getName() {
        return name;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getSex() {
        return sex;
    }

    public Object getRemarks() {
        return remarks;
    }

    public Object getResidentialAddress() {
        return residentialAddress;
    }

    public Object getUnitAddress() {
        return unitAddress;
    }

    public int getCreateTeamId() {
        return createTeamId;
    }

    public Object getIntroducerId() {
        return introducerId;
    }

    public int getVisitTime() {
        return visitTime;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public int getSaleId() {
        return saleId;
    }

    public Object getVisitId() {
        return visitId;
    }

    public Object getVMatter() {
        return vMatter;
    }

    public Object getVisitDate() {
        return visitDate;
    }

    public Object getRemindName() {
        return remindName;
    }

    public Object getRemindId() {
        return remindId;
    }

    public Object getIsFollow() {
        return isFollow;
    }

    public Object getRemind() {
        return remind;
    }

    public Object getRemindTime() {
        return remindTime;
    }

    public Object getMatterId() {
        return matterId;
    }

    public int getPolicyCount() {
        return policyCount;
    }

    public int getPolicyAmount() {
        return policyAmount;
    }

    public Object getVisitCount() {
        return visitCount;
    }

    public Object getCreateUserId() {
        return createUserId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public Object getUpdateUserId() {
        return updateUserId;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public Object getMatter() {
        return matter;
    }

    public Object getLatitude() {
        return latitude;
    }

    public Object getLongitude() {
        return longitude;
    }

    public int getId() {
        return id;
    }

    public Object getIsWrite() {
        return isWrite;
    }

    public Object getMarriageStatus() {
        return marriageStatus;
    }

    public Object getEducationKey() {
        return educationKey;
    }

    public Object getEducationName() {
        return educationName;
    }

    public Object getUserLati() {
        return userLati;
    }

    public Object getUserLongi() {
        return userLongi;
    }

    public Object getStatus() {
        return status;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getCreateTeamName() {
        return createTeamName;
    }

    public Object getLabel() {
        return label;
    }

    public Object getIncome() {
        return income;
    }

    public Object getTime() {
        return time;
    }

    public Object getGrade() {
        return grade;
    }

    public Object getBirthday() {
        return birthday;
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

    public Object getUserId() {
        return userId;
    }

    public Object getToken() {
        return token;
    }

    public Object getDelDate() {
        return delDate;
    }

    public Object getWorkingAddress() {
        return workingAddress;
    }

    public Object getCurrentPage() {
        return currentPage;
    }

    public Object getPageSize() {
        return pageSize;
    }

    public Object getTimes() {
        return times;
    }

    public Object getWorkUnitAddress() {
        return workUnitAddress;
    }

    public Object getWorkLatitude() {
        return workLatitude;
    }

    public Object getWorkLongitude() {
        return workLongitude;
    }

    /**
     * Every setter assigns its argument as given. Null is accepted for each Object and String
     * field, and the stored reference is the caller's own object, so later changes to a mutable
     * argument show through the matching getter.
     */
    public void setClientId(Object clientId) {
        this.clientId = clientId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setResidentialAddress(Object residentialAddress) {
        this.residentialAddress = residentialAddress;
    }

    public void setUnitAddress(Object unitAddress) {
        this.unitAddress = unitAddress;
    }

    /**
     * Takes a primitive int, so a caller passing an Integer that is null gets a
     * NullPointerException from unboxing before this body runs; the same holds for the other int
     * and long setters.
     */
    public void setCreateTeamId(int createTeamId) {
        this.createTeamId = createTeamId;
    }

    public void setIntroducerId(Object introducerId) {
        this.introducerId = introducerId;
    }

    public void setVisitTime(int visitTime) {
        this.visitTime = visitTime;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public void setVisitId(Object visitId) {
        this.visitId = visitId;
    }

    public void setVMatter(Object vMatter) {
        this.vMatter = vMatter;
    }

    public void setVisitDate(Object visitDate) {
        this.visitDate = visitDate;
    }

    public void setRemindName(Object remindName) {
        this.remindName = remindName;
    }

    public void setRemindId(Object remindId) {
        this.remindId = remindId;
    }

    public void setIsFollow(Object isFollow) {
        this.isFollow = isFollow;
    }

    public void setRemind(Object remind) {
        this.remind = remind;
    }

    public void setRemindTime(Object remindTime) {
        this.remindTime = remindTime;
    }

    public void setMatterId(Object matterId) {
        this.matterId = matterId;
    }

    public void setPolicyCount(int policyCount) {
        this.policyCount = policyCount;
    }

    public void setPolicyAmount(int policyAmount) {
        this.policyAmount = policyAmount;
    }

    public void setVisitCount(Object visitCount) {
        this.visitCount = visitCount;
    }

    public void setCreateUserId(Object createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Any long is accepted, including 0 and negatives, since no range check is made.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setUpdateUserId(Object updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public void setMatter(Object matter) {
        this.matter = matter;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsWrite(Object isWrite) {
        this.isWrite = isWrite;
    }

    public void setMarriageStatus(Object marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public void setEducationKey(Object educationKey) {
        this.educationKey = educationKey;
    }

    public void setEducationName(Object educationName) {
        this.educationName = educationName;
    }

    public void setUserLati(Object userLati) {
        this.userLati = userLati;
    }

    public void setUserLongi(Object userLongi) {
        this.userLongi = userLongi;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setCreateTeamName(String createTeamName) {
        this.createTeamName = createTeamName;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public void setIncome(Object income) {
        this.income = income;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public void setGrade(Object grade) {
        this.grade = grade;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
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

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setDelDate(Object delDate) {
        this.delDate = delDate;
    }

    public void setWorkingAddress(Object workingAddress) {
        this.workingAddress = workingAddress;
    }

    public void setCurrentPage(Object currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(Object pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimes(Object times) {
        this.times = times;
    }

    public void setWorkUnitAddress(Object workUnitAddress) {
        this.workUnitAddress = workUnitAddress;
    }

    public void setWorkLatitude(Object workLatitude) {
        this.workLatitude = workLatitude;
    }

    /**
     * Like setWorkLatitude and the other coordinate setters, this takes an Object and stores it
     * with no range or type check, so a String and a Double are both accepted.
     */
    public void setWorkLongitude(Object workLongitude) {
        this.workLongitude = workLongitude;
    }
}
