package com.jalvotra.insurance.bean;

import com.u2bc.u2bb.u2bb.u780;

/**
 * 行动日志
 */

public class AimsDetailBean {

    /**
     * Each field carries u780 with its own name as 侤. Counts such as activityCount, visitCount and
     * id are ints. The figures baodan, jianyishu, jieqie, kehu, miantan, qiandan and zengyuan are
     * floats, the same set AimsTotalBean holds as Avg and Total pairs. This class does not
     * implement Serializable, so it cannot be written with Java serialization as it stands.
     */
    @u780(侤 = "activityCount")
    private int activityCount;
    /**
     * Date, user and progress fields are typed Object, so they keep whatever value is set; readers
     * must check the runtime type before casting.
     */
    @u780(侤 = "activityDate")
    private Object activityDate;
    /**
     * A float keeps about seven significant digits, so not all whole numbers above 16,777,216 can
     * be stored exactly.
     */
    @u780(侤 = "baodan")
    private float baodan;
    @u780(侤 = "createDate")
    private Object createDate;
    @u780(侤 = "createUserId")
    private Object createUserId;
    @u780(侤 = "delDate")
    private Object delDate;
    @u780(侤 = "delStatus")
    private int delStatus;
    @u780(侤 = "finishPer")
    private Object finishPer;
    @u780(侤 = "finishVisit")
    private Object finishVisit;
    @u780(侤 = "id")
    private int id;
    @u780(侤 = "jianyishu")
    private float jianyishu;
    @u780(侤 = "jieqie")
    private float jieqie;
    @u780(侤 = "kehu")
    private float kehu;
    @u780(侤 = "miantan")
    private float miantan;
    /**
     * Unset String and Object fields read as null and unset numbers read as 0, so a 0 cannot be
     * told apart from a missing value.
     */
    @u780(侤 = "name")
    private String name;
    @u780(侤 = "qiandan")
    private float qiandan;
    @u780(侤 = "remarks")
    private String remarks;
    @u780(侤 = "status")
    private int status;
    @u780(侤 = "teamId")
    private int teamId;
    @u780(侤 = "time")
    private Object time;
    @u780(侤 = "token")
    private String token;
    @u780(侤 = "updateDate")
    private Object updateDate;
    @u780(侤 = "updateUserId")
    private Object updateUserId;
    @u780(侤 = "userId")
    private int userId;
    @u780(侤 = "visitCount")
    private int visitCount;
    @u780(侤 = "visitTepyName")
    private Object visitTepyName;
    @u780(侤 = "zengyuan")
    private float zengyuan;

    /**
     * Getters and setters store and return values unchanged; no validation or conversion happens
     * here.
     */
    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public Object getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(Object activityDate) {
        this.activityDate = activityDate;
    }

    public float getBaodan() {
        return baodan;
    }

    public void setBaodan(float baodan) {
        this.baodan = baodan;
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

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public Object getFinishPer() {
        return finishPer;
    }

    public void setFinishPer(Object finishPer) {
        this.finishPer = finishPer;
    }

    public Object getFinishVisit() {
        return finishVisit;
    }

    public void setFinishVisit(Object finishVisit) {
        this.finishVisit = finishVisit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getJianyishu() {
        return jianyishu;
    }

    public void setJianyishu(float jianyishu) {
        this.jianyishu = jianyishu;
    }

    public float getJieqie() {
        return jieqie;
    }

    public void setJieqie(float jieqie) {
        this.jieqie = jieqie;
    }

    public float getKehu() {
        return kehu;
    }

    public void setKehu(float kehu) {
        this.kehu = kehu;
    }

    public float getMiantan() {
        return miantan;
    }

    public void setMiantan(float miantan) {
        this.miantan = miantan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getQiandan() {
        return qiandan;
    }

    public void setQiandan(float qiandan) {
        this.qiandan = qiandan;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public Object getTime() {
        return time;
    }

    public void setTime(Object time) {
        this.time = time;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public Object getVisitTepyName() {
        return visitTepyName;
    }

    public void setVisitTepyName(Object visitTepyName) {
        this.visitTepyName = visitTepyName;
    }

    public float getZengyuan() {
        return zengyuan;
    }

    public void setZengyuan(float zengyuan) {
        this.zengyuan = zengyuan;
    }
}
