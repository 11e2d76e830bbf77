package com.jalvotra.insurance.bean;

import java.io.Serializable;

/**
 * Team record. Implementing Cloneable lets clone() rely on Object.clone.
 */
public class TeamInfoBean implements Serializable, Cloneable {

    /**
     * completedAmount and targetAmount are Object here but float in
     * StatisticalBean.PolicyPersonBean. Converting between them needs an instanceof check and can
     * lose precision.
     */
    private Object completedAmount;
    private Object createDate;
    private Object createUserId;
    private Object delDate;
    private Object delStatus;
    /**
     * id is a long, while ownerId and userId in this class are ints.
     */
    private long id;
    private String label;
    private String logo;
    private String name;
    /**
     * TeamInfoResponse also has a num. The two are separate values, and nothing here keeps them
     * equal.
     */
    private int num;
    private Object oldName;
    private int ownerId;
    private String remarks;
    private Object status;
    private Object targetAmount;
    private int teamCount;
    private String teamName;
    private Object token;
    private Object updateDate;
    private Object updateUserId;
    private int userId;

    /**
     * Makes a shallow copy: the copy shares every Object-typed member with the original, so
     * changing such a value through one is seen through both. This class implements Cloneable, so
     * super.clone() does not throw here and the result is never null. The catch exists only
     * because the exception is checked.
     */
    @Override
    public Object clone() {
        TeamInfoBean bean = null;
        try {
            bean = (TeamInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return bean;
    }

    public Object getCompletedAmount() {
        return completedAmount;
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

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public Object getOldName() {
        return oldName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getRemarks() {
        return remarks;
    }

    public Object getStatus() {
        return status;
    }

    public Object getTargetAmount() {
        return targetAmount;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public String getTeamName() {
        return teamName;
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

    public int getUserId() {
        return userId;
    }

    public void setCompletedAmount(Object completedAmount) {
        this.completedAmount = completedAmount;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOldName(Object oldName) {
        this.oldName = oldName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setTargetAmount(Object targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
