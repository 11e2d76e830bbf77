/*
 * Holds one spend entry as mutable properties, read and written through plain accessors with no
 * checks or conversion. Most fields are Object; id and spentMoney are int and default to 0, while
 * content and spentDate are String. ClientInfoResp keeps a list of these next to its own spendSum
 * field, which none of these setters update.
 */
package com.jalvotra.insurance.bean;

public class ClientSpendBean {
    private Object clientId;
    private String content;
    private Object createDate;
    private Object createUserId;
    private Object delDate;
    private Object delStatus;
    private int id;
    private Object name;
    private Object remarks;
    /**
     * Stored as a String with no parsing or format check, so any text is accepted, and comparing
     * dates means parsing it first.
     */
    private String spentDate;
    /**
     * An int, so the most it can hold is 2147483647, and an unset entry reads 0. Summing many
     * entries into another int can overflow: for example, 2 × 1500000000 wraps to -1294967296.
     */
    private int spentMoney;
    private Object status;
    private Object token;
    private Object updateDate;
    private Object updateUserId;

    public Object getClientId() {
        return clientId;
    }

    public String getContent() {
        return content;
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

    public int getId() {
        return id;
    }

    public Object getName() {
        return name;
    }

    public Object getRemarks() {
        return remarks;
    }

    public String getSpentDate() {
        return spentDate;
    }

    public int getSpentMoney() {
        return spentMoney;
    }

    public Object getStatus() {
        return status;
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

    public void setClientId(Object clientId) {
        this.clientId = clientId;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public void setSpentDate(String spentDate) {
        this.spentDate = spentDate;
    }

    /**
     * Any int is accepted, negatives included, with no range check.
     */
    public void setSpentMoney(int spentMoney) {
        this.spentMoney = spentMoney;
    }

    public void setStatus(Object status) {
        this.status = status;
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
}
