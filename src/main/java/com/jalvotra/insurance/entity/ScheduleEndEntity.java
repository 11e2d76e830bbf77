/*
 * Holds the details recorded against a schedule entry (client, visit, location, reminder, policy
 * and follow-up flags) and moves them between Android components as a Parcelable. writeToParcel
 * writes every field in one fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two lists must always be changed together. Getters
 * and setters only store and return values; nothing is validated, converted or derived here.
 */
package com.jalvotra.insurance.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ScheduleEndEntity implements Parcelable {


    /**
     * The platform finds this public static field by name when rebuilding the object;
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<ScheduleEndEntity> CREATOR = new Creator<ScheduleEndEntity>() {
        @Override
        public ScheduleEndEntity createFromParcel(Parcel source) {
            return new ScheduleEndEntity(source);
        }

        @Override
        public ScheduleEndEntity[] newArray(int size) {
            return new ScheduleEndEntity[size];
        }
    };
    /**
     * First value in the parcel, so it is also the first value read back.
     */
    private String token;
    /**
     * Travels as a long through writeLong and readLong, unlike the text fields around it.
     */
    private long id;
    /**
     * 客户名字
     */
    private String name;
    /**
     * 外出行程类型
     */
    private String visitTepyName;
    /**
     * 外出时间
     */
    private String visitDate;
    /**
     * 地址
     */
    private String address;
    /**
     * 单位
     */
    private String unitAddress;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 经度
     */
    private String longitude;

    /**
     * 提醒日期
     */
    private String remindDate;
    /**
     * 提醒时间
     */
    private String remindTime;
    /**
     * 备注
     */
    private String remarks;
    /**
     * These four values are kept as raw strings, so amount, for example, is never parsed or
     * rounded by this class.
     */
    private String matter;
    private String policyNum;
    private String amount;
    private String heart;
    /**
     * Plain int with no constants defined here, so its meaning is set by whoever calls setStatus.
     */
    private int status;
    /**
     * 转介绍
     */
    private boolean referral;
    /**
     * 后续跟踪
     */
    private boolean subsequent;
    /**
     * 补充资料
     */
    private boolean supplement;
    /**
     * 重新提醒
     */
    private boolean remind;


    /**
     * Leaves every field at its Java default: null strings, 0 for id and status, false for the
     * four flags, until the setters fill them.
     */
    public ScheduleEndEntity() {
    }

    /**
     * Parcel data carries no field names, so these reads must follow writeToParcel exactly;
     * reading status before heart, for example, would take the int from string data and shift
     * every later value.
     */
    protected ScheduleEndEntity(Parcel in) {
        this.token = in.readString();
        this.id = in.readLong();
        this.name = in.readString();
        this.visitTepyName = in.readString();
        this.visitDate = in.readString();
        this.address = in.readString();
        this.unitAddress = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.remindDate = in.readString();
        this.remindTime = in.readString();
        this.remarks = in.readString();
        this.matter = in.readString();
        this.policyNum = in.readString();
        this.amount = in.readString();
        this.heart = in.readString();
        this.status = in.readInt();
        // Each flag arrives as one byte; any non-zero byte becomes true, which matches the 1 or 0
        // written by writeToParcel.
        this.referral = in.readByte() != 0;
        this.subsequent = in.readByte() != 0;
        this.supplement = in.readByte() != 0;
        this.remind = in.readByte() != 0;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getHeart() {
        return heart;
    }

    public long getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMatter() {
        return matter;
    }

    public String getName() {
        return name;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }


    public String getUnitAddress() {
        return unitAddress;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getVisitTepyName() {
        return visitTepyName;
    }




    public boolean isReferral() {
        return referral;
    }


    public boolean isRemind() {
        return remind;
    }

    public boolean isSubsequent() {
        return subsequent;
    }

    public boolean isSupplement() {
        return supplement;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setAmount(final String amount) {
        this.amount = amount;
    }

    public void setHeart(final String heart) {
        this.heart = heart;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setLatitude(final String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(final String longitude) {
        this.longitude = longitude;
    }

    public void setMatter(final String matter) {
        this.matter = matter;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPolicyNum(final String policyNum) {
        this.policyNum = policyNum;
    }

    public void setReferral(final boolean referral) {
        this.referral = referral;
    }

    public void setRemarks(final String remarks) {
        this.remarks = remarks;
    }

    public void setRemind(final boolean remind) {
        this.remind = remind;
    }

    public void setRemindDate(final String remindDate) {
        this.remindDate = remindDate;
    }

    public void setRemindTime(final String remindTime) {
        this.remindTime = remindTime;
    }


    public void setStatus(final int status) {
        this.status = status;
    }

    public void setSubsequent(final boolean subsequent) {
        this.subsequent = subsequent;
    }

    public void setSupplement(final boolean supplement) {
        this.supplement = supplement;
    }

    public void setToken(final String token) {
        this.token = token;
    }


    public void setUnitAddress(final String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public void setVisitDate(final String visitDate) {
        this.visitDate = visitDate;
    }

    public void setVisitTepyName(final String visitTepyName) {
        this.visitTepyName = visitTepyName;
    }

    /**
     * Null strings are allowed, since writeString records null and readString returns it, so an
     * unset field comes back as null rather than empty.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.token);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.visitTepyName);
        dest.writeString(this.visitDate);
        dest.writeString(this.address);
        dest.writeString(this.unitAddress);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.remindDate);
        dest.writeString(this.remindTime);
        dest.writeString(this.remarks);
        dest.writeString(this.matter);
        dest.writeString(this.policyNum);
        dest.writeString(this.amount);
        dest.writeString(this.heart);
        dest.writeInt(this.status);
        // true is stored as byte 1 and false as 0, four bytes for the four flags.
        dest.writeByte(this.referral ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subsequent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.supplement ? (byte) 1 : (byte) 0);
        dest.writeByte(this.remind ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
