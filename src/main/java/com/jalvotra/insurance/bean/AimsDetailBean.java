/*
 * Carries one row of activity data as Gson reads it from JSON, with each field bound to the key in
 * its SerializedName. The class only stores and returns values: every getter returns its field and
 * every setter assigns it, with no checks, conversion or derived figures. AimsTeamDetailResp holds
 * a list of these rows next to one AimsTotalBean.
 */
package com.jalvotra.insurance.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 行动日志
 */

public class AimsDetailBean {

    /**
     * Each field carries SerializedName with its own name as value. Counts such as activityCount, visitCount and
     * id are ints. The figures baodan, jianyishu, jieqie, kehu, miantan, qiandan and zengyuan are
     * floats, the same set AimsTotalBean holds as Avg and Total pairs. This class does not
     * implement Serializable, so it cannot be written with Java serialization as it stands.
     */
    @SerializedName(value = "activityCount")
    private int activityCount;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a string stays a String, a number
     * becomes a Double, a nested object a map. A date sent as 1500 reads back as 1500.0, so
     * callers must check the type before casting.
     */
    @SerializedName(value = "activityDate")
    private Object activityDate;
    /**
     * A float keeps about seven significant digits, so a value such as 12345678.9 reads as
     * 12345679.0; small counts and one-decimal figures fit without loss.
     */
    @SerializedName(value = "baodan")
    private float baodan;
    @SerializedName(value = "createDate")
    private Object createDate;
    /**
     * Also Object: an id sent as the number 8 reads as the Double 8.0, not an Integer.
     */
    @SerializedName(value = "createUserId")
    private Object createUserId;
    @SerializedName(value = "delDate")
    private Object delDate;
    /**
     * A key missing from the JSON leaves an int field at 0, a float at 0.0 and a String or Object
     * at null, so 0 here may mean the key was absent.
     */
    @SerializedName(value = "delStatus")
    private int delStatus;
    @SerializedName(value = "finishPer")
    private Object finishPer;
    @SerializedName(value = "finishVisit")
    private Object finishVisit;
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "jianyishu")
    private float jianyishu;
    @SerializedName(value = "jieqie")
    private float jieqie;
    @SerializedName(value = "kehu")
    private float kehu;
    @SerializedName(value = "miantan")
    private float miantan;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "qiandan")
    private float qiandan;
    @SerializedName(value = "remarks")
    private String remarks;
    /**
     * Stored as sent; nothing in this class maps its values to meanings.
     */
    @SerializedName(value = "status")
    private int status;
    @SerializedName(value = "teamId")
    private int teamId;
    @SerializedName(value = "time")
    private Object time;
    /**
     * Plain String copied as received; the class neither reads nor checks it.
     */
    @SerializedName(value = "token")
    private String token;
    @SerializedName(value = "updateDate")
    private Object updateDate;
    @SerializedName(value = "updateUserId")
    private Object updateUserId;
    @SerializedName(value = "userId")
    private int userId;
    @SerializedName(value = "visitCount")
    private int visitCount;
    /**
     * Key and field keep the spelling visitTepyName, so the JSON must use that exact key for Gson
     * to fill it.
     */
    @SerializedName(value = "visitTepyName")
    private Object visitTepyName;
    @SerializedName(value = "zengyuan")
    private float zengyuan;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    /**
     * Returns the stored Object as is; no date parsing happens in this class.
     */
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

    /**
     * Null is accepted; there is no length or blank check.
     */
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

    /**
     * Returns the raw Object Gson stored, which is null when the key was absent.
     */
    public Object getVisitTepyName() {
        return visitTepyName;
    }

    public void setVisitTepyName(Object visitTepyName) {
        this.visitTepyName = visitTepyName;
    }

    public float getZengyuan() {
        return zengyuan;
    }

    /**
     * Assigns the value as given; nothing keeps it consistent with the zengyuan figures in
     * AimsTotalBean.
     */
    public void setZengyuan(float zengyuan) {
        this.zengyuan = zengyuan;
    }
}
