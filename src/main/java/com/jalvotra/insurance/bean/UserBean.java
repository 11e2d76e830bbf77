/*
 * Holds one user as parsed from the server. Setters exist for the profile fields and the created
 * team, but not for id, token or the joined team. clone makes a field-by-field copy; every field
 * is a primitive or an immutable String, so editing the copy through its setters leaves the
 * original untouched.
 */
package com.jalvotra.insurance.bean;

import java.io.Serializable;

/**
 * The server's user record: profile, the team the user created (createTeam*) and the team the
 * user joined (addTeam*). A team id of 0 means none.
 */
public class UserBean implements Serializable, Cloneable {
    private long id;
    private String token;
    private String name;
    private String phone;
    private String sex;
    private String birthday;
    private String marriageStatus;
    private String signature;
    private String introduce;
    private long createTeamId;
    private String createTeamName;
    private int createTeamCount;
    private String createLogo;
    private long addTeamId;
    private String addTeamName;
    private String addName;
    private int addTeamCount;
    private String addLogo;

    /**
     * Returns Object, so callers cast the result to UserBean.
     */
    @Override
    public Object clone() {
        UserBean bean = null;
        try {
            // Cannot throw here because the class implements Cloneable, so the null return is not
            // reached in practice.
            bean = (UserBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(String marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public long getCreateTeamId() {
        return createTeamId;
    }

    public void setCreateTeamId(long createTeamId) {
        this.createTeamId = createTeamId;
    }

    public String getCreateTeamName() {
        return createTeamName;
    }

    public void setCreateTeamName(String createTeamName) {
        this.createTeamName = createTeamName;
    }

    public int getCreateTeamCount() {
        return createTeamCount;
    }

    public void setCreateTeamCount(int createTeamCount) {
        this.createTeamCount = createTeamCount;
    }

    public String getCreateLogo() {
        return createLogo;
    }

    public long getAddTeamId() {
        return addTeamId;
    }

    public String getAddTeamName() {
        return addTeamName;
    }

    public String getAddName() {
        return addName;
    }

    public int getAddTeamCount() {
        return addTeamCount;
    }

    public String getAddLogo() {
        return addLogo;
    }
}
